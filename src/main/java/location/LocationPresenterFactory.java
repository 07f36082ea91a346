/*
 * A javax.inject provider that builds a fresh LocationPresenter on each get and fills its
 * dependencies from seven providers. Two of them supply a LocationTracker:
 * locationRepositoryProvider feeds the styler set through StyledPresenterInjector, and
 * weatherRepositoryProvider feeds the presenter's locationRepository field. The geocoder provider
 * supplies the CoordinateFormatter stored as locationFormatter.
 */
package location;

import app.alerts.PoiRepository;

import app.format.AddressFormatter;

import app.format.CoordinateFormatter;

import app.model3.AppRegionSettings;

import presenter.StyledPresenterInjector;

import javax.inject.Provider;

import resources.ResourceProvider;

import location2.LocationTracker;

public final class LocationPresenterFactory implements Provider<LocationPresenter> {
  /**
   * Passed to injectStyler, not to the locationRepository field.
   */
  private final Provider<LocationTracker> locationRepositoryProvider;

  /**
   * Supplies the LocationTracker that pushLocation and the permission request read through
   * locationRepository.
   */
  private final Provider<LocationTracker> weatherRepositoryProvider;

  private final Provider<CoordinateFormatter> geocoderProvider;

  private final Provider<AddressFormatter> addressFormatterProvider;

  private final Provider<ResourceProvider> stringsProvider;

  private final Provider<PoiRepository> forecastRepositoryProvider;

  private final Provider<AppRegionSettings> settingsProvider;

  public LocationPresenterFactory(Provider<LocationTracker> locationRepositoryProvider,
      Provider<LocationTracker> weatherRepositoryProvider,
      Provider<CoordinateFormatter> geocoderProvider,
      Provider<AddressFormatter> addressFormatterProvider,
      Provider<ResourceProvider> stringsProvider,
      Provider<PoiRepository> forecastRepositoryProvider,
      Provider<AppRegionSettings> settingsProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.weatherRepositoryProvider = weatherRepositoryProvider;
    this.geocoderProvider = geocoderProvider;
    this.addressFormatterProvider = addressFormatterProvider;
    this.stringsProvider = stringsProvider;
    this.forecastRepositoryProvider = forecastRepositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Static helper equivalent to the constructor. Argument order must match the constructor's: both
   * LocationTracker providers share a type, so a swap would still compile.
   */
  public static LocationPresenterFactory create(
      Provider<LocationTracker> locationRepositoryProvider,
      Provider<LocationTracker> weatherRepositoryProvider,
      Provider<CoordinateFormatter> geocoderProvider,
      Provider<AddressFormatter> addressFormatterProvider,
      Provider<ResourceProvider> stringsProvider,
      Provider<PoiRepository> forecastRepositoryProvider,
      Provider<AppRegionSettings> settingsProvider) {
    return new LocationPresenterFactory(locationRepositoryProvider, weatherRepositoryProvider, geocoderProvider, addressFormatterProvider, stringsProvider, forecastRepositoryProvider, settingsProvider);
  }

  /**
   * Returns a presenter with every field unset; it needs the injections done in get before it is
   * attached.
   */
  public static LocationPresenter newInstance() {
    return new LocationPresenter();
  }

  @Override
  public LocationPresenter get() {
    // Each provider's get is called once per presenter, so each presenter receives whatever
    // instances those providers hand out at that time.
    LocationPresenter instance = newInstance();
    StyledPresenterInjector.injectStyler(instance, locationRepositoryProvider.get());
    LocationPresenterMembersInjector.injectLocationRepository(instance, weatherRepositoryProvider.get());
    LocationPresenterMembersInjector.injectGeocoder(instance, geocoderProvider.get());
    LocationPresenterMembersInjector.injectAddressFormatter(instance, addressFormatterProvider.get());
    LocationPresenterMembersInjector.injectStrings(instance, stringsProvider.get());
    LocationPresenterMembersInjector.injectForecastRepository(instance, forecastRepositoryProvider.get());
    LocationPresenterMembersInjector.injectSettings(instance, settingsProvider.get());
    return instance;
  }
}
