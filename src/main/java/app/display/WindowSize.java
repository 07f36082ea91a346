/*
 * Reports the pixel height and width of the window for the stored Context, looking up the system
 * window service on every call. On API level R and later both methods measure the bounds of the
 * current window metrics. On older levels they fill a DisplayMetrics from the default display.
 * Either method returns 0 when the window service or the default display is unavailable.
 */
package app.display;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class WindowSize {

  private final Context context;

  public WindowSize(Context context) {
    this.context = context;
  }

  public int getHeight() {
    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    if (windowManager != null) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
        // Height is bottom minus top, so bounds with top 0 and bottom 2400 give 2400.
        return bounds.bottom - bounds.top;
      } else {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (windowManager.getDefaultDisplay() != null) {
          windowManager.getDefaultDisplay().getMetrics(displayMetrics);
          return displayMetrics.heightPixels;
        }
      }
    }
    return 0;
  }

  public int getWidth() {
    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    if (windowManager != null) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
        return bounds.right - bounds.left;
      } else {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (windowManager.getDefaultDisplay() != null) {
          windowManager.getDefaultDisplay().getMetrics(displayMetrics);
          return displayMetrics.widthPixels;
        }
      }
    }
    return 0;
  }

}
