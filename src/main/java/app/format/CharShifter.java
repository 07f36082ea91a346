package app.format;

public class CharShifter {
    /**
     * Erhöht den Ordinalwert von Buchstaben in einem Text.
     *
     * @param shift Schritte, um die jeder Buchstabe (jede sichtbare ASCII Zeichen) im alfabeth
     *              verschoben werden soll.
     */
    public static String shiftChars(String allocId, int shift) {
        // A shift of zero returns the same instance unchanged.
        if (shift == 0) {
            return allocId;
        } else {
            StringBuilder result = new StringBuilder();
            for (int i = 0; i < allocId.length(); i++) {
                int c = allocId.charAt(i) + shift;
                // Values above 126 wrap back toward the printable range. With a shift of 2, 126
                // gives 128, and 128 % 126 + 31 = 33. Negative shifts are not wrapped.
                if (c > 126) {
                    result.append(((char) ((c % 126) + 32 - 1)));
                } else {
                    result.append(((char) c));
                }
            }
            return result.toString();
        }
    }
}
