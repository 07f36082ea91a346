/*
 * Creates AppRegionSettings for injection. Each call to get builds a new instance and injects the
 * AppPreferences obtained from the supplied provider, so callers receive separate settings objects
 * that share whatever store that provider returns.
 */
package app.model3;

import preferences.AppPreferences;

public final class AppRegionSettingsProvider implements javax.inject.Provider {
    private final javax.inject.Provider<AppPreferences> storeProvider;

    public AppRegionSettingsProvider(javax.inject.Provider<AppPreferences> storeProvider) {
        this.storeProvider = storeProvider;
    }

    @Override
    public AppRegionSettings get() {
        AppRegionSettings instance = newSettings();
        AppRegionSettingsInjector.injectStore(instance, storeProvider.get());
        return instance;
    }

    public static AppRegionSettingsProvider create(javax.inject.Provider<AppPreferences> storeProvider) {
        return new AppRegionSettingsProvider(storeProvider);
    }

    public static AppRegionSettings newSettings() {
        return new AppRegionSettings();
    }
}
