/*
 * Forwards drawing, bounds, size and state to its own mutated copy of the wrapped drawable, and
 * registers as that copy's callback so its invalidate and schedule requests pass up to this
 * wrapper's host. Tint colour, disabled flag and the outer alpha are kept in fields and pushed
 * into the inner drawable together by apply whenever one of them changes. A null drawable is
 * allowed: the methods then do nothing or report a transparent drawable without intrinsic size.
 */
package drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Wraps a drawable and draws it in one tint colour (a transparent colour leaves it as it is) and,
 * when visually disabled, faded out so that the control looks inactive.
 */
public class TintedDrawable extends Drawable implements Drawable.Callback {

    /** Opacity of a visually disabled drawable. */
    private static final float DISABLED_ALPHA = 0.4f;

    private final Drawable drawable;
    private int tintColor;
    private boolean visuallyDisabled;
    /**
     * The host's requested alpha, 0 to 255; apply scales it rather than storing the faded value,
     * so re-enabling restores it.
     */
    private int alpha = 255;

    public TintedDrawable(@Nullable Drawable drawable, int tintColor, boolean visuallyDisabled) {
        // mutate keeps the filter and alpha set here from reaching other drawables that share this
        // one's constant state.
        this.drawable = drawable != null ? drawable.mutate() : null;
        this.tintColor = tintColor;
        this.visuallyDisabled = visuallyDisabled;
        if (this.drawable != null) {
            this.drawable.setCallback(this);
        }
        apply();
    }

    public void setTintColor(int tintColor) {
        this.tintColor = tintColor;
        apply();
    }

    public void setVisuallyDisabled(boolean visuallyDisabled) {
        this.visuallyDisabled = visuallyDisabled;
        apply();
    }

    private void apply() {
        if (drawable == null) {
            return;
        }
        // SRC_IN keeps the inner drawable's shape and paints it in the tint colour; any colour
        // with zero alpha removes the filter.
        drawable.setColorFilter(Color.alpha(tintColor) == 0 ? null : new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN));
        // For example, alpha 255 while disabled gives round(255 * 0.4) = 102.
        drawable.setAlpha(visuallyDisabled ? Math.round(alpha * DISABLED_ALPHA) : alpha);
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (drawable != null) {
            drawable.setBounds(bounds);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        // -1 tells the layout that there is no intrinsic width.
        return drawable != null ? drawable.getIntrinsicWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return drawable != null ? drawable.getIntrinsicHeight() : -1;
    }

    @Override
    public boolean isStateful() {
        return drawable != null && drawable.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        return drawable != null && drawable.setState(state);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        apply();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        // This replaces the tint filter set by apply until the next call to apply.
        if (drawable != null) {
            drawable.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return drawable != null ? PixelFormat.TRANSLUCENT : PixelFormat.TRANSPARENT;
    }

    @Override
    public void invalidateDrawable(@NonNull Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {
        unscheduleSelf(what);
    }
}
