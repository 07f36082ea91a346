package app.text;

/**
 * Cleans user text before it is put into an XML message: characters that XML does not allow are
 * removed, the CDATA end marker is broken up, and surrounding whitespace is trimmed. Null stays
 * null.
 */
public final class TextSanitizer {

    private TextSanitizer() {
    }

    public static String sanitize(String text) {
        if (text == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // XML 1.0 allows tab, line feed, carriage return and the characters from space upward,
            // except the two non-characters at the end of the basic plane.
            if (c == '\t' || c == '\n' || c == '\r' || (c >= 0x20 && c != 0xFFFE && c != 0xFFFF)) {
                builder.append(c);
            }
        }

        // Replaced after filtering, since a removed control character between "]]" and ">" would
        // otherwise leave "]]>". Trim runs last and also drops tabs and line breaks at the ends.
        return builder.toString().replace("]]>", "]] >").trim();
    }
}
