/*
 * Applies a typeface to a TextView from one of two sources: an app asset path or the first .ttf or
 * .otf file found in a folder. Both routes call setTypeface, so whichever runs last decides the
 * font.
 */
package alvina.myname.customImageView;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import java.io.File;
import java.util.Locale;

/**
 * Editor text view whose font comes from the app's assets or from a folder template's font file.
 */
public class Alvina_CustomTextView extends TextView {

	public Alvina_CustomTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Sets the font from an asset path such as "fonts/01_comic_5.ttf". The editor names both of its
	 * texts "first", so the name does not change the font.
	 */
	public void applyFont(String assetPath, String textName) {
		setTypeface(Typeface.createFromAsset(getContext().getAssets(), assetPath));
	}

	/**
	 * Sets the font from the .ttf or .otf file in a folder template. A folder without one keeps
	 * the current font.
	 */
	public void setTextFont(String dir) {
		// listFiles gives null when the path is missing or is not a folder, and the current font
		// is then left unchanged.
		File[] files = new File(dir).listFiles();
		if (files == null)
			return;
		for (File file : files) {
			// Lowercasing with Locale.US lets FACE.TTF match as well and keeps the match
			// independent of the device language.
			String name = file.getName().toLowerCase(Locale.US);
			if (name.endsWith(".ttf") || name.endsWith(".otf")) {
				setTypeface(Typeface.createFromFile(file));
				return;
			}
		}
	}
}
