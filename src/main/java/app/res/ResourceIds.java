package app.res;

/**
 * Resource ids kept as raw values.
 */
public final class ResourceIds {

    /**
     * These are literal ints, so they stay the same if resource ids are regenerated.
     */
    public static final int firstResourceId = 2131296560;
    public static final int secondResourceId = 2131297149;
    public static final int thirdResourceId = 2131297436;
}
