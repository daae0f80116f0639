/*
 * Entry screen whose only job is to open the template grid from its button.
 */
package birthday.specials.birthdaygreetingcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Start screen. Its one button opens the template grid, whose tap then opens the editor.
 */
public class Alvina_StartActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);

		findViewById(R.id.btn_start).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// No "okk" extra is set, so the grid starts the editor itself instead of returning
				// a result.
				startActivity(new Intent(Alvina_StartActivity.this, Alvina_GreetingsGridAcivity.class));
			}
		});
	}
}
