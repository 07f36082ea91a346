package app.install;

public enum InstallSource {

    DEVELOPER(1),

    USER_SIDELOAD(2),

    TEST_DISTRIBUTION(3),

    APP_STORE(4);

    private final int code;

    InstallSource(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // The string form is the numeric code, not the constant name, so "4" for APP_STORE;
        // callers printing it get a number.
        return Integer.toString(code);
    }

    /**
     * How are we installed?
     *
     * @param installStore the store name, or null
     * @return {@link #DEVELOPER} for null, {@link #APP_STORE} otherwise
     */
    public static InstallSource fromStoreName(String installStore) {
        // Any non-null name, even an empty one, counts as a store install.
        return installStore != null ? APP_STORE : DEVELOPER;
    }
}
