/*
 * Holds one int constant assigned in a static initializer, so callers read it at runtime instead
 * of having it inlined.
 */
package resources;

public final class ResourceIds {
    public static final int resourceId;

    static {
        resourceId = 2131297433;
    }
}
