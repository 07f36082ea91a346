package app.model3;

import preferences.AppPreferences;

/**
 * Builds AppRegionSettings and fills its store field on each get call; no instance is cached.
 */
public final class AppRegionSettingsProvider implements dh.a_2 {
    private final dh.a_2<AppPreferences> storeProvider;

    public AppRegionSettingsProvider(dh.a_2<AppPreferences> storeProvider) {
        this.storeProvider = storeProvider;
    }

    @Override
    public AppRegionSettings get() {
        AppRegionSettings instance = newSettings();
        // The store must be set before the instance is used, since AppRegionStore reads it without
        // a null check.
        AppRegionSettingsInjector.injectStore(instance, storeProvider.get());
        return instance;
    }

    public static AppRegionSettingsProvider create(dh.a_2<AppPreferences> storeProvider) {
        return new AppRegionSettingsProvider(storeProvider);
    }

    public static AppRegionSettings newSettings() {
        return new AppRegionSettings();
    }
}
