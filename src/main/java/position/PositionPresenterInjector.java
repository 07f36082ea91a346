/*
 * Sets PositionPresenter's dependencies one by one through static setters, each writing straight
 * into a field of the given presenter. It compiles only because those fields are package-private
 * and this class shares their package.
 */
package position;

import resources.ResourceProvider;

import app.text.DefaultTextResolver;

import app.format.AddressFormatter;
import app.format.CoordinateFormatter;
import app.format.DistanceFormatter;

import location2.LocationTracker;
import location2.What3WordsConverter;

import dagger.MembersInjector;

public final class PositionPresenterInjector {
  /**
   * AddressFormatter object for address display
   */
  public static void setAddressFormatter(PositionPresenter instance,
      AddressFormatter addressFormatter) {
    // No null check is made; a null dependency fails only when the presenter later uses it, for
    // example when buildItems formats an address during updateView.
    instance.addressFormatter = addressFormatter;
  }

  /**
   * DistanceFormatter object for accuracy display
   */
  public static void setDistanceFormatter(PositionPresenter instance,
      DistanceFormatter distanceFormatter) {
    instance.distanceFormatter = distanceFormatter;
  }

  /**
   * Object holding emergency number
   */
  public static void setEmergencyNumberProvider(PositionPresenter instance,
      DefaultTextResolver emergencyNumberProvider) {
    instance.emergencyNumberProvider = emergencyNumberProvider;
  }

  /**
   * CoordinateFormatter object for coordinates display
   */
  public static void setCoordinatesFormatter(PositionPresenter instance,
      CoordinateFormatter coordinatesFormatter) {
    instance.coordinatesFormatter = coordinatesFormatter;
  }

  /**
   * Service for handling display of current Location
   */
  public static void setLocationService(PositionPresenter instance,
      LocationTracker locationService) {
    // updateView reads this service on attach and every 1.5 seconds afterwards, so it must be set
    // before attach is called.
    instance.locationService = locationService;
  }

  /**
   * Provider for string resources
   */
  public static void setResourceProvider(PositionPresenter instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  /**
   * What3Words service
   */
  public static void setWhat3WordsService(PositionPresenter instance,
      What3WordsConverter what3WordsService) {
    instance.what3WordsService = what3WordsService;
  }
}
