package app.model3;

import preferences.AppPreferences;

/**
 * Sets the package-private store field, which code outside this package cannot reach directly.
 */
public final class AppRegionSettingsInjector implements dagger.MembersInjector<AppRegionStore> {
    public static void injectStore(AppRegionStore instance, AppPreferences store) {
        instance.store = store;
    }
}
