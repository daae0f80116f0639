/*
 * Displays the card by decoding the path held in the editor's static savedImagePath, so the editor
 * must set that path before starting this screen.
 */
package birthday.specials.birthdaygreetingcard;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Final screen that shows the card the editor has just saved.
 */
public class Alvina_FinalGreetingPhoto extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_final_greeting_photo);

		ImageView finalImage = (ImageView) findViewById(R.id.iv_final);
		// A file that can't be decoded gives null, which leaves the view empty.
		finalImage.setImageBitmap(BitmapFactory.decodeFile(Alvina_GreetingPhotoActivity.savedImagePath));
	}
}
