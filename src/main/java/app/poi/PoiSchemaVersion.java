package app.poi;

/**
 * Schema versions of the point-of-interest database, each with an increasing version code
 * starting at 1.
 */
public enum PoiSchemaVersion {
    INITIAL(1),

    POI_CREATED_REQUIRED(2),

    UKRAINIAN_TRANSLATION(3),
    ;

    /**
     * The code is stored explicitly, so reordering the constants changes ordinals but not version
     * codes.
     */
    private final long versionCode;

    PoiSchemaVersion(final long ver) {
        versionCode = ver;
    }

    /**
     * Must be updated by hand when a constant is added after UKRAINIAN_TRANSLATION.
     */
    public static PoiSchemaVersion latest() {
        return UKRAINIAN_TRANSLATION;
    }

    public long getVersionCode() {
        return versionCode;
    }
}
