/*
 * Text view that reports a square size equal to its larger measured side and, when drawing, shifts
 * its content by half the added space so it sits centered. For a 40 by 20 text, onMeasure gives 40
 * by 40 with offsetY 20, and draw translates by 0 and 10.
 */
package app.icon;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class SquareTextView extends TextView {
	private int offsetX = 0;
	private int offsetY = 0;

	public SquareTextView(final Context context) {
		super(context);
	}

	@Override
	public void draw(final Canvas canvas) {
		canvas.translate(offsetX / 2, offsetY / 2);
		super.draw(canvas);
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		final int width = getMeasuredWidth();
		final int height = getMeasuredHeight();
		final int dimension = Math.max(width, height);

		if (width > height) {
			offsetY = width - height;
			offsetX = 0;
		} else {
			offsetX = height - width;
			offsetY = 0;
		}

		setMeasuredDimension(dimension, dimension);
	}
}
