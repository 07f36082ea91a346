package app.icon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.maps.android.ui.RotationLayout;

import com.google.maps.android.R;

/**
 * IconGenerator creates marker bitmaps that show some content inside a tinted
 * bubble background.
 * <p>
 * To generate a marker, text can be supplied, in which case a text view will be
 * created with that text. Alternatively, a view can be supplied.
 */
public class IconGenerator {
	/**
	 * The layout that holds the content view.
	 */
	private RotationLayout rotationLayout;

	/**
	 * The view displayed inside the bubble.
	 */
	private View contentView;

	/**
	 * The tinted drawable used as the bubble background.
	 */
	private IconBackgroundDrawable backgroundDrawable;

	/**
	 * The text view inside the content, or null if the content has none.
	 */
	private TextView textView;

	private float anchorU = 0.5f;

	private float anchorV = 1;

	private ViewGroup container;

	private final Context context;

	/**
	 * Rotation applied when drawing the bitmap, as a Surface rotation value.
	 */
	private int orientation;

	/**
	 * Creates a new IconGenerator with the current context.
	 *
	 * @param context context used to retrieve layout inflater
	 */
	public IconGenerator(Context context) {
		this.context = context;
		backgroundDrawable = new IconBackgroundDrawable(context);
		// The container has no parent. makeBitmap measures, lays out and draws it directly.
		container = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.amu_text_bubble, null);
		rotationLayout = (RotationLayout) container.getChildAt(0);
		textView = (TextView) rotationLayout.findViewById(R.id.amu_text);
		contentView = textView;
		// Style 1 is not one of the colored styles 3 to 7, so this starts with a white bubble and
		// the default text appearance. It must run after textView is found, or the text appearance
		// is skipped.
		setStyle(1);
	}

	/**
	 * Returns the bubble tint color for a style number.
	 */
	private static int colorForStyle(final int style) {
		int color;
		// Styles 3 to 7 map to fixed colors. Any other number, including zero and negatives, gets
		// white.
		switch (style) {
		case 3:
			color = 0xffcc0000;
			break;
		case 4:
			color = 0xff0099cc;
			break;
		case 5:
			color = 0xff669900;
			break;
		case 6:
			color = 0xff9933cc;
			break;
		case 7:
			color = 0xffff8800;
			break;
		default:
			color = Color.WHITE;
			break;
		}
		return color;
	}

	/**
	 * Returns the text appearance for a style number; colored styles use their own.
	 */
	private static int textAppearanceForStyle(final int style) {
		int textAppearance;
		switch (style) {
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
			textAppearance = R.style.amu_Bubble_TextAppearance_Light;
			break;
		default:
			textAppearance = R.style.amu_Bubble_TextAppearance_Dark;
			break;
		}
		return textAppearance;
	}

	/**
	 * Renders the container at its natural size into a new ARGB bitmap, turned by orientation.
	 * createBitmap throws if the content plus padding measures zero in either direction.
	 */
	public Bitmap makeBitmap() {
		// With UNSPECIFIED on both axes, the container takes its wrap size with no upper limit.
		final int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		container.measure(measureSpec, measureSpec);
		int measuredWidth = container.getMeasuredWidth();
		int measuredHeight = container.getMeasuredHeight();
		container.layout(0, 0, measuredWidth, measuredHeight);
		// A quarter turn swaps the sides: content measuring 120 by 40 needs a 40 by 120 bitmap.
		if (orientation == Surface.ROTATION_90 || orientation == Surface.ROTATION_270) {
			measuredWidth = container.getMeasuredHeight();
			measuredHeight = container.getMeasuredWidth();
		}
		final Bitmap r = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
		r.eraseColor(Color.TRANSPARENT);
		final Canvas canvas = new Canvas(r);
		switch (orientation) {
		case Surface.ROTATION_90:
			// Rotating 90 degrees about the origin moves the content to negative x. Shifting right
			// by the new width brings it back into the bitmap.
			canvas.translate(measuredWidth, 0);
			canvas.rotate(90);
			break;
		case Surface.ROTATION_180:
			canvas.rotate(180, measuredWidth / 2, measuredHeight / 2);
			break;
		case Surface.ROTATION_270:
			// Rotating 270 degrees moves the content to negative y. Shifting down by the new
			// height brings it back into the bitmap.
			canvas.translate(0, measuredHeight);
			canvas.rotate(270);
			break;
		}
		container.draw(canvas);
		return r;
	}

	/**
	 * Creates an icon with the specified text.
	 *
	 * @param text the text to display in the bubble
	 * @return a bitmap of the bubble
	 */
	public Bitmap makeIcon(final CharSequence text) {
		// If the content has no text view, the text is dropped and the current content is drawn as
		// it is.
		if (textView != null) {
			textView.setText(text);
		}
		return makeBitmap();
	}

	public void setBackground(final Drawable drawable) {
		container.setBackgroundDrawable(drawable);
		// Padding is copied from the drawable so the content sits inside the bubble's inset.
		// Removing the background also removes the padding.
		if (drawable != null) {
			final Rect rect = new Rect();
			drawable.getPadding(rect);
			container.setPadding(rect.left, rect.top, rect.right, rect.bottom);
		} else {
			container.setPadding(0, 0, 0, 0);
		}
	}

	public void setBackgroundColor(final int color) {
		backgroundDrawable.setTintColor(color);
		// Setting the same drawable instance again reapplies its padding after the tint change.
		setBackground(backgroundDrawable);
	}

	/**
	 * Assigns a content view to this IconGenerator. This view will be used when
	 * making the bitmap for an icon.
	 *
	 * @param contentView the content view
	 */
	public void setContentView(final View contentView) {
		rotationLayout.removeAllViews();
		rotationLayout.addView(contentView);
		this.contentView = contentView;
		// The text view is looked up again because the old one went out with the removed views. It
		// stays null when the new content has no TextView with the text id.
		final View textView = rotationLayout.findViewById(R.id.amu_text);
		this.textView = (textView instanceof TextView) ? (TextView) textView : null;
	}

	/**
	 * Sets the style of the IconGenerator. Calling this methods resets the color
	 * and text appearance previously set to correspond to the pre-defined
	 * options.
	 *
	 * @param style the style to set
	 */
	public void setStyle(final int style) {
		setBackgroundColor(colorForStyle(style));
		applyTextAppearance(context, textAppearanceForStyle(style));
	}

	/**
	 * Convenience method for setting the text appearance of the text within the
	 * content view.
	 *
	 * @param resid resource id of the text appearance
	 */
	public void setTextAppearance(final int resid) {
		applyTextAppearance(context, resid);
	}

	/**
	 * Does nothing when the content has no text view.
	 */
	public void applyTextAppearance(final Context context, final int resId) {
		if (textView != null) {
			textView.setTextAppearance(context, resId);
		}
	}

}
