/*
 * Static setters that write LocationPresenter's package-private dependency fields directly, which
 * is why the class sits in the same package. LocationPresenterFactory calls them right after
 * construction.
 */
package location;

import app.alerts.PoiRepository;

import app.format.AddressFormatter;

import app.format.CoordinateFormatter;

import app.model3.AppRegionSettings;

import resources.ResourceProvider;

import location2.LocationTracker;

import dagger.MembersInjector;

public final class LocationPresenterMembersInjector {
  public static void injectLocationRepository(LocationPresenter instance,
      LocationTracker locationRepository) {
    instance.locationRepository = locationRepository;
  }

  /**
   * The CoordinateFormatter is stored as locationFormatter, which pushLocation uses to format
   * positions.
   */
  public static void injectGeocoder(LocationPresenter instance,
      CoordinateFormatter locationFormatter) {
    instance.locationFormatter = locationFormatter;
  }

  public static void injectAddressFormatter(LocationPresenter instance,
      AddressFormatter addressFormatter) {
    instance.addressFormatter = addressFormatter;
  }

  public static void injectStrings(LocationPresenter instance, ResourceProvider strings) {
    instance.strings = strings;
  }

  public static void injectForecastRepository(LocationPresenter instance,
      PoiRepository forecastRepository) {
    instance.forecastRepository = forecastRepository;
  }

  public static void injectSettings(LocationPresenter instance, AppRegionSettings settings) {
    instance.settings = settings;
  }
}
