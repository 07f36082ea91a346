/*
 * Builds LocationTracker instances for dependency injection. Each get() constructs a tracker from
 * the context, then assigns seven collaborators through LocationTrackerMembersInjector. It takes a
 * fresh value from every provider on each call. The tracker is only usable once get() returns,
 * because its constructor sets none of these collaborators.
 */
package location2;

import android.content.Context;

import app.alerts.IncidentCache;

import app.geofence.AreaRepository;

import app.location.LocationComparator;

import app.sos.EmergencyMessagePresenter;

import app.sos.NgSosIncidentPresenter;

import app.text.DefaultTextResolver;

import javax.inject.Provider;

import preferences.AppPreferences;

public final class LocationTrackerFactory implements Provider<LocationTracker> {
  /**
   * Providers are stored, not their values, so a value is fetched each time a tracker is built
   * rather than once when the factory is created.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AreaRepository> apiProvider;

  private final Provider<LocationComparator> locationComparerProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<DefaultTextResolver> formatterProvider;

  private final Provider<EmergencyMessagePresenter> repositoryProvider;

  private final Provider<NgSosIncidentPresenter> sessionStoreProvider;

  private final Provider<IncidentCache> settingsProvider;

  public LocationTrackerFactory(
      Provider<Context> contextProvider,
      Provider<AreaRepository> apiProvider,
      Provider<LocationComparator> locationComparerProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<DefaultTextResolver> formatterProvider,
      Provider<EmergencyMessagePresenter> repositoryProvider,
      Provider<NgSosIncidentPresenter> sessionStoreProvider,
      Provider<IncidentCache> settingsProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.locationComparerProvider = locationComparerProvider;
    this.preferencesProvider = preferencesProvider;
    this.formatterProvider = formatterProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Static factory that gives the same result as the constructor, so the providers can be passed
   * in without calling new.
   */
  public static LocationTrackerFactory create(
      Provider<Context> contextProvider,
      Provider<AreaRepository> apiProvider,
      Provider<LocationComparator> locationComparerProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<DefaultTextResolver> formatterProvider,
      Provider<EmergencyMessagePresenter> repositoryProvider,
      Provider<NgSosIncidentPresenter> sessionStoreProvider,
      Provider<IncidentCache> settingsProvider) {
    return new LocationTrackerFactory(
        contextProvider,
        apiProvider,
        locationComparerProvider,
        preferencesProvider,
        formatterProvider,
        repositoryProvider,
        sessionStoreProvider,
        settingsProvider);
  }

  /**
   * Only constructs the tracker. Every injected field is still null, so a tracker built this way
   * needs the setters before use.
   */
  public static LocationTracker newInstance(Context context) {
    return new LocationTracker(context);
  }

  @Override
  public LocationTracker get() {
    // Construction has to come first because the collaborators are fields, not constructor
    // arguments. The setters below only assign, so their order among themselves does not matter.
    LocationTracker instance = newInstance(contextProvider.get());
    LocationTrackerMembersInjector.setApi(instance, apiProvider.get());
    LocationTrackerMembersInjector.setLocationComparer(instance, locationComparerProvider.get());
    LocationTrackerMembersInjector.setPreferences(instance, preferencesProvider.get());
    LocationTrackerMembersInjector.setFormatter(instance, formatterProvider.get());
    LocationTrackerMembersInjector.setRepository(instance, repositoryProvider.get());
    LocationTrackerMembersInjector.setSessionStore(instance, sessionStoreProvider.get());
    LocationTrackerMembersInjector.setSettings(instance, settingsProvider.get());
    return instance;
  }
}
