/*
 * Dagger-style provider that builds a new SettingsPresenter on each get call and injects all ten
 * dependencies before returning it. Two providers give LocationTracker: apiServiceProvider feeds
 * the styler of the base StyledPresenter, while cacheApiServiceProvider feeds the apiService field
 * used by PermissionManager. create and the constructor take the same arguments in the same order
 * and must be kept in step when dependencies change. newPresenter builds a bare instance whose
 * injected fields are still null.
 */
package settings;

import app.alerts.DeviceInfo;
import app.alerts.PoiRepository;
import app.areaitems.AreaItemsLoader;
import app.notification.NotificationHelper;

import areaselection.SelectableItemsLoader;

import javax.inject.Provider;

import preferences.AppPreferences;

import resources.ResourceProvider;

import location2.LocationTracker;

import presenter.StyledPresenterInjector;

public final class SettingsPresenterFactory implements Provider {
  /**
   * Source for the styler in StyledPresenter, not for apiService.
   */
  private final Provider<LocationTracker> apiServiceProvider;

  private final Provider<android.content.Context> appContextProvider;

  private final Provider<ResourceProvider> stringProvider;

  private final Provider<DeviceInfo> settingsSourceProvider;

  private final Provider<SelectableItemsLoader> localStoreProvider;

  private final Provider<PoiRepository> databaseStoreProvider;

  private final Provider<AreaItemsLoader> updateCheckerProvider;

  private final Provider<NotificationHelper> schedulerProvider;

  /**
   * Source for SettingsBasePresenter.apiService, which attach passes to PermissionManager.
   */
  private final Provider<LocationTracker> cacheApiServiceProvider;

  private final Provider<AppPreferences> clockProvider;

  /**
   * Arguments are positional and two of them share the LocationTracker provider type, so swapping
   * them still compiles but wires the wrong tracker.
   */
  public SettingsPresenterFactory(Provider<LocationTracker> apiServiceProvider,
      Provider<android.content.Context> appContextProvider,
      Provider<ResourceProvider> stringProvider,
      Provider<DeviceInfo> settingsSourceProvider,
      Provider<SelectableItemsLoader> localStoreProvider,
      Provider<PoiRepository> databaseStoreProvider,
      Provider<AreaItemsLoader> updateCheckerProvider,
      Provider<NotificationHelper> schedulerProvider,
      Provider<LocationTracker> cacheApiServiceProvider, Provider<AppPreferences> clockProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.appContextProvider = appContextProvider;
    this.stringProvider = stringProvider;
    this.settingsSourceProvider = settingsSourceProvider;
    this.localStoreProvider = localStoreProvider;
    this.databaseStoreProvider = databaseStoreProvider;
    this.updateCheckerProvider = updateCheckerProvider;
    this.schedulerProvider = schedulerProvider;
    this.cacheApiServiceProvider = cacheApiServiceProvider;
    this.clockProvider = clockProvider;
  }

  public static SettingsPresenterFactory create(Provider<LocationTracker> apiServiceProvider,
      Provider<android.content.Context> appContextProvider,
      Provider<ResourceProvider> stringProvider,
      Provider<DeviceInfo> settingsSourceProvider,
      Provider<SelectableItemsLoader> localStoreProvider,
      Provider<PoiRepository> databaseStoreProvider,
      Provider<AreaItemsLoader> updateCheckerProvider,
      Provider<NotificationHelper> schedulerProvider,
      Provider<LocationTracker> cacheApiServiceProvider, Provider<AppPreferences> clockProvider) {
    return new SettingsPresenterFactory(apiServiceProvider, appContextProvider, stringProvider, settingsSourceProvider, localStoreProvider, databaseStoreProvider, updateCheckerProvider, schedulerProvider, cacheApiServiceProvider, clockProvider);
  }

  public static SettingsPresenter newPresenter() {
    return new SettingsPresenter();
  }

  @Override
  public SettingsPresenter get() {
    // Each provider is asked once per get call; whether the same objects come back each time
    // depends on those providers.
    SettingsPresenter instance = newPresenter();
    // The injections do not depend on one another, but all must finish before attach, which reads
    // strings, databaseStore, settingsSource and the PermissionManager inputs.
    StyledPresenterInjector.injectStyler(instance, apiServiceProvider.get());
    SettingsBaseInjector.injectAppContext(instance, appContextProvider.get());
    SettingsBaseInjector.injectStringProvider(instance, stringProvider.get());
    SettingsBaseInjector.injectSettingsSource(instance, settingsSourceProvider.get());
    SettingsBaseInjector.injectLocalStore(instance, localStoreProvider.get());
    SettingsBaseInjector.injectDatabaseStore(instance, databaseStoreProvider.get());
    SettingsBaseInjector.injectUpdateChecker(instance, updateCheckerProvider.get());
    SettingsBaseInjector.injectScheduler(instance, schedulerProvider.get());
    SettingsBaseInjector.injectApiService(instance, cacheApiServiceProvider.get());
    SettingsBaseInjector.injectClock(instance, clockProvider.get());
    return instance;
  }
}
