/*
 * Builds one run of grid positions from two sources: indexes below magazineAssets.length are asset
 * images, and the rest, minus that length, index templateDirs. onCreate fills both before the
 * adapter is set, and getView and onItemClick both rely on this split. When started with "okk"
 * true, a tap finishes with the choice as a result; otherwise it starts the editor carrying only
 * position or dirPath.
 */
package birthday.specials.birthdaygreetingcard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Grid of the bundled templates (assets/Magazine, whose index is also the NameTemplates preset)
 * followed by the folder templates, the folders in the app's storage folder that hold canvas.jpg.
 * Opened with "okk" it hands the choice back to the editor; otherwise it opens the editor.
 */
public class Alvina_GreetingsGridAcivity extends Activity implements OnItemClickListener {
	/**
	 * Starts empty so a failed asset listing yields no asset cells instead of a null array.
	 */
	String[] magazineAssets = new String[0];
	ArrayList<File> templateDirs = new ArrayList<File>();
	boolean forResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_greetings_grid);
		forResult = getIntent().getBooleanExtra("okk", false);

		try {
			magazineAssets = getAssets().list("Magazine");
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		File[] dirs = new File(Environment.getExternalStorageDirectory(),
				getResources().getString(R.string.app_name)).listFiles();
		if (dirs != null) {
			// listFiles returns files in no set order; sorting by path keeps grid positions the
			// same between runs.
			Arrays.sort(dirs);
			for (File dir : dirs) {
				// Plain files and folders lacking canvas.jpg are skipped, because isFile is false
				// for them.
				if (new File(dir, "canvas.jpg").isFile())
					templateDirs.add(dir);
			}
		}

		GridView grid = (GridView) findViewById(R.id.gv_templates);
		grid.setAdapter(new TemplateAdapter());
		grid.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Example: with 76 assets, position 75 is the last asset and position 76 is
		// templateDirs.get(0).
		boolean fromAsset = position < magazineAssets.length;
		Intent data = forResult ? new Intent()
				: new Intent(this, Alvina_GreetingPhotoActivity.class);
		if (fromAsset)
			data.putExtra("position", position);
		else
			data.putExtra("dirPath", templateDirs.get(position - magazineAssets.length).getPath());

		if (forResult) {
			// fromAsset is sent back only in result mode; a started editor gets just one of
			// position or dirPath.
			data.putExtra("fromAsset", fromAsset);
			setResult(RESULT_OK, data);
			finish();
		} else {
			startActivity(data);
		}
	}

	class TemplateAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return magazineAssets.length + templateDirs.size();
		}

		@Override
		public Object getItem(int position) {
			// The item is just its position; callers read the template through the two arrays.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView thumb = (ImageView) convertView;
			if (thumb == null) {
				// New cells are squares one third of the screen width, for example 360 px on a
				// 1080-px screen; recycled cells keep the size they already have.
				int side = getResources().getDisplayMetrics().widthPixels / 3;
				thumb = new ImageView(Alvina_GreetingsGridAcivity.this);
				thumb.setLayoutParams(new GridView.LayoutParams(side, side));
				thumb.setScaleType(ScaleType.CENTER_CROP);
			}
			// Thumbnails are decoded at a quarter of the template's size.
			BitmapFactory.Options options = new BitmapFactory.Options();
			// Each side is divided by 4, so a decoded thumbnail holds a sixteenth of the pixels.
			options.inSampleSize = 4;
			if (position >= magazineAssets.length) {
				// An unreadable canvas.jpg decodes to null and leaves the cell blank.
				thumb.setImageBitmap(BitmapFactory.decodeFile(new File(templateDirs.get(
						position - magazineAssets.length), "canvas.jpg").getPath(), options));
				return thumb;
			}
			try (InputStream in = getAssets().open("Magazine/" + magazineAssets[position])) {
				thumb.setImageBitmap(BitmapFactory.decodeStream(in, null, options));
			} catch (IOException ex) {
				ex.printStackTrace();
			}
			return thumb;
		}
	}
}
