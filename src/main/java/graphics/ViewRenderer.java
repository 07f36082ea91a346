package graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws a view that is not on screen into a bitmap, e.g. for a home-screen widget.
 */
public final class ViewRenderer {

    private ViewRenderer() {
    }

    /**
     * Lays the view out at exactly width x height pixels and returns its drawing.
     */
    public static Bitmap toBitmap(View view, int width, int height) {
        // Bitmap.createBitmap rejects sizes of zero or less, so each side is at least one pixel.
        int w = Math.max(width, 1);
        int h = Math.max(height, 1);
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        // Layout comes after measure; without it the view would draw with no size.
        view.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
