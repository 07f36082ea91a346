package fonts;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the app's fonts from assets. A font is named by a string resource that holds its asset
 * path; each font is read once and then served from the cache.
 */
public final class FontLoader {

    /**
     * Keyed by asset path, so two resources naming the same path share one Typeface; entries are
     * kept for the life of the process.
     */
    private static final Map<String, Typeface> cache = new HashMap<>();

    private FontLoader() {
    }

    public static synchronized Typeface load(Context context, int fontPathResId) {
        String path = context.getString(fontPathResId);
        Typeface typeface = cache.get(path);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), path);
            } catch (RuntimeException e) {
                // The asset is missing from this build: text keeps the system font.
                typeface = Typeface.DEFAULT;
            }
            // The fallback is cached as well, so a missing asset is tried only once.
            cache.put(path, typeface);
        }
        return typeface;
    }
}
