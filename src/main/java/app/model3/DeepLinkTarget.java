/*
 * Lists the screens a deep link can open, each with a numeric value; fromUri picks one from the
 * URI host, so a URI whose host is locator gives LOCATOR.
 */
package app.model3;

import android.net.Uri;

public enum DeepLinkTarget {
    FIRST_AID(0),
    LOCATOR(1),
    ALARM(2),
    INFO(3),
    PROFILE(4),
    CHAT(5),
    NOTIFICATION_DETAIL(6),
    MAINTENANCE(7),
    FIRST_AID_METRONOME(8),
    FIRST_AID_PROCEDURE(9);

    private final int value;

    DeepLinkTarget(int value) {
        this.value = value;
    }

    public static DeepLinkTarget getDefault() {
        return ALARM;
    }

    /**
     * Recognises only five hosts and returns null for any other; a URI with no host makes the
     * string switch throw a NullPointerException.
     */
    public static DeepLinkTarget fromUri(Uri uri) {
        switch (uri.getHost()) {
            case "firstAid":
                return FIRST_AID;
            case "locator":
                return LOCATOR;
            case "alarm":
                return ALARM;
            case "info":
                return INFO;
            case "profile":
                return PROFILE;
        }
        return null;
    }

}
