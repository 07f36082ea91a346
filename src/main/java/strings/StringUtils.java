package strings;

/**
 * Small helpers for texts that may be missing.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * The text itself, or an empty text when it is null.
     */
    public static String orEmpty(String text) {
        // Never returns null, so callers can concatenate or compare without a check.
        return text != null ? text : "";
    }
}
