/*
 * Looks up a theme attribute in the context's theme, following references, and returns the raw
 * data word of the result.
 */
package app.theme;

import android.content.Context;
import android.util.TypedValue;

public class ThemeAttributes {
    public static int resolveThemeAttribute(Context c, int attribute) {
        TypedValue value = new TypedValue();
        c.getTheme().resolveAttribute(attribute, value, true);
        return value.data;
    }
}
