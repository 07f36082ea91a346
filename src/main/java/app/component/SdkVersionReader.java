/*
 * Returns the Kotlin runtime's version string, or null if those classes are absent.
 */
package app.component;

public final class SdkVersionReader {
    public static String readSdkVersion() {
        try {
            return kotlin.KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError ignored) {
            return null;
        }
    }
}
