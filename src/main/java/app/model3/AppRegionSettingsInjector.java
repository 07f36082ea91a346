/*
 * Assigns the preferences store to the package-private field of an AppRegionStore after
 * construction.
 */
package app.model3;

import preferences.AppPreferences;

public final class AppRegionSettingsInjector {
    public static void injectStore(AppRegionStore instance, AppPreferences store) {
        instance.store = store;
    }
}
