package util;

import android.content.Context;

import androidx.annotation.StringRes;

/**
 * Helpers for texts taken from the string resources.
 */
public final class ResourceText {

    private ResourceText() {
    }

    /**
     * A text counts as empty when it is missing or holds only white space (a resource that is left
     * blank on purpose).
     */
    public static boolean isEmpty(CharSequence text) {
        // trim removes spaces and control characters at both ends, so " " and "\n" count as empty.
        return text == null || text.toString().trim().isEmpty();
    }

    /**
     * The resource's text, with its styling kept.
     */
    public static CharSequence getText(Context context, @StringRes int resId) {
        // getText keeps spans, which getString would drop.
        return context.getResources().getText(resId);
    }
}
