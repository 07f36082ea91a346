package resources;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Looks up strings, colours, dimensions and drawables through the Context it was built with, so
 * presenters and adapters read resources without holding a view.
 */
public class ResourceProvider {

    /**
     * The Context is kept as long as the provider lives, so a provider built with an Activity
     * keeps that Activity reachable.
     */
    private final Context context;

    public ResourceProvider(Context context) {
        this.context = context;
    }

    public Resources getResources() {
        return context.getResources();
    }

    public String getString(int resId) {
        return context.getString(resId);
    }

    /**
     * The string with its styling kept, for content descriptions.
     */
    public CharSequence getText(int resId) {
        return context.getText(resId);
    }

    /**
     * The string with its format arguments filled in.
     */
    public String getFormattedString(int resId, Object... formatArgs) {
        return context.getString(resId, formatArgs);
    }

    public int getColor(int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public float getDimension(int resId) {
        // A raw float in pixels; getDimensionPixelSize rounds it to an int and gives at least 1
        // for a non-zero size.
        return getResources().getDimension(resId);
    }

    public int getDimensionPixelSize(int resId) {
        return getResources().getDimensionPixelSize(resId);
    }

    public Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    /**
     * A copy of the drawable tinted with the colour (a colour value, not a resource id), so the
     * shared drawable stays untouched.
     */
    public Drawable getTintedDrawable(int resId, int color) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // ContextCompat.getDrawable may return null.
        if (drawable == null) {
            return null;
        }
        // mutate() gives this drawable its own state, so the tint does not spread to other
        // drawables loaded from the same resource.
        Drawable tinted = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(tinted, color);
        return tinted;
    }

    /**
     * The user's font scale from the system settings, 1.0 by default.
     */
    public float getFontScale() {
        return getResources().getConfiguration().fontScale;
    }

    /**
     * Pixels per dp of the screen.
     */
    public float getDensity() {
        // For example, 2.0 turns 16 dp into 32 px.
        return getResources().getDisplayMetrics().density;
    }

    /**
     * Turns text for a content description: line breaks read as pauses instead of being dropped.
     */
    public String formatForAccessibility(String text) {
        if (text == null) {
            return null;
        }
        // Any run of line breaks with the spaces around them becomes one ", ": "Line one\n\n  Line
        // two " gives "Line one, Line two".
        return text.replaceAll("\\s*\\n+\\s*", ", ").trim();
    }

    public String getAccessibleString(int resId) {
        return formatForAccessibility(getString(resId));
    }
}
