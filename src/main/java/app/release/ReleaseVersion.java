/*
 * Release milestones whose version codes rise by one per constant; latest is fixed to
 * EXTENDED_AREA rather than taken from the constant order.
 */
package app.release;

public enum ReleaseVersion {
    INITIAL(1),

    MULTIPLE_AREAS(2),

    NOTIFICATION_INFO_FIREDATE_REQUIRED(3),

    NOTIFICATION_REPETITION(4),

    UKRAINIAN_TRANSLATION(5),

    EXTENDED_AREA(6),
    ;

    private final long versionCode;

    ReleaseVersion(final long ver) {
        versionCode = ver;
    }

    public static ReleaseVersion latest() {
        return EXTENDED_AREA;
    }

    public long getVersionCode() {
        return versionCode;
    }
}
