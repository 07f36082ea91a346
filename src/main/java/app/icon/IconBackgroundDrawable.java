/*
 * Draws a bubble icon background in three layers: a mask drawable, then a solid tint painted with
 * SRC_IN so it shows only where the mask left pixels, then a shadow drawable on top. Bounds are
 * passed to both layers, padding comes from the mask, and IconGenerator reads that padding to pad
 * its container.
 */
package app.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.google.maps.android.R;

class IconBackgroundDrawable extends Drawable {
	private final Drawable background;
	private final Drawable foreground;
	/**
	 * White until setTintColor is called; the value is read again on every draw.
	 */
	private int tintColor = Color.WHITE;

	public IconBackgroundDrawable(Context context) {
		background = ContextCompat.getDrawable(context, R.drawable.amu_bubble_mask);
		foreground = ContextCompat.getDrawable(context, R.drawable.amu_bubble_shadow);
	}

	public void setTintColor(int tintColor) {
		this.tintColor = tintColor;
	}

	@Override
	public void draw(Canvas canvas) {
		background.draw(canvas);
		canvas.drawColor(tintColor, PorterDuff.Mode.SRC_IN);
		foreground.draw(canvas);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public boolean getPadding(Rect padding) {
		return background.getPadding(padding);
	}

	/**
	 * Alpha and color filters are not supported, and calling either setter throws.
	 */
	@Override
	public void setAlpha(int alpha) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setBounds(int left, int top, int right, int bottom) {
		background.setBounds(left, top, right, bottom);
		foreground.setBounds(left, top, right, bottom);
	}

	@Override
	public void setBounds(Rect bounds) {
		background.setBounds(bounds);
		foreground.setBounds(bounds);
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		throw new UnsupportedOperationException();
	}

}
