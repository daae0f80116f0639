/*
 * An ImageView subclass that adds no behaviour; its only constructor is the
 * Context-plus-AttributeSet one that layout inflation calls.
 */
package alvina.myname.customImageView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image layer of the editor frame that a folder template sizes over the canvas.
 */
public class Alvina_CustomZoomableImageView extends ImageView {

	public Alvina_CustomZoomableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
