package app.text;

/**
 * Cleans free text typed by the user before it is checked or put into a record: control
 * characters (line breaks, tabs) become spaces.
 */
public final class TextCleaner {

    private TextCleaner() {
    }

    public static String clean(final String text) {
        if (text == null) {
            return null;
        }
        // Each control character becomes one space, so the length is kept: "a\r\nb" becomes "a
        // b".
        return text.replaceAll("\\p{Cntrl}", " ");
    }
}
