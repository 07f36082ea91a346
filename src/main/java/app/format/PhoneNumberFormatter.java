package app.format;

public class PhoneNumberFormatter {
    /**
     * Entfernt aus einer Telefonnummer alle Zeichen außer Ziffern und + und ersetzt ein
     * führendes + durch 00.
     *
     * @param rawNumber ungefilterte Nummer mit möglichen Leerzeichen, Slashes oder Klammern
     * @return normalisierte Nummer
     */
    public static String normalizePhoneNumber(String rawNumber) {
        // Keeps only digits and '+', wherever they appear in the input.
        String phoneNumber = rawNumber.replaceAll("[^0-9+]", "");
        // Only a leading '+' becomes "00". For example, "+49 (30) 1" gives "004930 1" with the
        // space removed, that is "0049301".
        if(phoneNumber.startsWith("+")) {
            phoneNumber = phoneNumber.replaceFirst("\\+", "00");
        }
        return phoneNumber;
    }

    /**
     * Normalisiert eine Telefonnummer und ersetzt ein führendes 00 durch das internationale + Präfix
     */
    public static String toInternationalNumber(String rawNumber) {
        String phoneNumber = normalizePhoneNumber(rawNumber);
        // Reverses the "00" form after normalizing, so "+49…" and "0049…" inputs produce the same
        // output.
        if(phoneNumber.startsWith("00")) {
            phoneNumber = "+" + phoneNumber.substring(2);
        }

        return phoneNumber;
    }
}
