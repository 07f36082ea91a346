package app.format;

import java.util.Locale;

public class DistanceFormatter {
    public DistanceFormatter() {
    }

    /**
     * Formatiert einen Abstand für den Nutzer lesbar.
     *
     * @param distance Der Abstand in Metern
     * @return Abstand als Text.
     */
    public String formatDistance(float distance) {
        // Kilometres are used only strictly above 1000 m, so 1000 shows as "1000 m".
        // Locale.ENGLISH fixes the decimal point, giving "1.5 km" and never "1,5 km".
        final String formatted;

        if (distance > 1000) {
            formatted = String.format(Locale.ENGLISH, "%.1f km", distance / 1000);
        } else {
            formatted = String.format(Locale.ENGLISH, "%.0f m", distance);
        }

        return formatted;
    }
}
