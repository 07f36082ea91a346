/*
 * Produces a fully wired PositionPresenter on each get() call. The eight providers are stored at
 * construction and read only inside get(). That method creates a bare presenter, sets its styler
 * through StyledPresenterInjector and then sets the remaining dependencies through
 * PositionPresenterInjector. All of them are in place before the instance is returned, which
 * matters because PositionPresenter.attach calls updateView at once, and updateView reads the
 * location service and the formatters.
 */
package position;

import javax.inject.Provider;

import presenter.StyledPresenterInjector;

import resources.ResourceProvider;

import app.text.DefaultTextResolver;

import app.format.AddressFormatter;
import app.format.CoordinateFormatter;
import app.format.DistanceFormatter;

import location2.LocationTracker;
import location2.What3WordsConverter;

public final class PositionPresenterProvider implements Provider<PositionPresenter> {
  /**
   * styler and locationService are both LocationTracker providers; only their position in the
   * argument list tells them apart, so swapping them still compiles.
   */
  private final Provider<LocationTracker> styler;

  private final Provider<LocationTracker> locationService;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<DistanceFormatter> distanceFormatter;

  private final Provider<AddressFormatter> addressFormatter;

  private final Provider<CoordinateFormatter> coordinatesFormatter;

  private final Provider<DefaultTextResolver> emergencyNumberProvider;

  private final Provider<What3WordsConverter> what3WordsService;

  public PositionPresenterProvider(Provider<LocationTracker> styler,
      Provider<LocationTracker> locationService, Provider<ResourceProvider> resourceProvider,
      Provider<DistanceFormatter> distanceFormatter,
      Provider<AddressFormatter> addressFormatter,
      Provider<CoordinateFormatter> coordinatesFormatter,
      Provider<DefaultTextResolver> emergencyNumberProvider,
      Provider<What3WordsConverter> what3WordsService) {
    this.styler = styler;
    this.locationService = locationService;
    this.resourceProvider = resourceProvider;
    this.distanceFormatter = distanceFormatter;
    this.addressFormatter = addressFormatter;
    this.coordinatesFormatter = coordinatesFormatter;
    this.emergencyNumberProvider = emergencyNumberProvider;
    this.what3WordsService = what3WordsService;
  }

  public static PositionPresenterProvider create(Provider<LocationTracker> styler,
      Provider<LocationTracker> locationService, Provider<ResourceProvider> resourceProvider,
      Provider<DistanceFormatter> distanceFormatter,
      Provider<AddressFormatter> addressFormatter,
      Provider<CoordinateFormatter> coordinatesFormatter,
      Provider<DefaultTextResolver> emergencyNumberProvider,
      Provider<What3WordsConverter> what3WordsService) {
    return new PositionPresenterProvider(styler, locationService, resourceProvider, distanceFormatter, addressFormatter, coordinatesFormatter, emergencyNumberProvider, what3WordsService);
  }

  public static PositionPresenter createPresenter() {
    // Static and argument-free, so a presenter can be created without providers; such an instance
    // has every dependency null until injected.
    return new PositionPresenter();
  }

  @Override
  public PositionPresenter get() {
    // Each setter writes an independent field, so their order here does not matter. All of them
    // must run before attach, whose first updateView can reach every one of them through
    // buildItems.
    PositionPresenter instance = createPresenter();
    StyledPresenterInjector.injectStyler(instance, styler.get());
    PositionPresenterInjector.setLocationService(instance, locationService.get());
    PositionPresenterInjector.setResourceProvider(instance, resourceProvider.get());
    PositionPresenterInjector.setDistanceFormatter(instance, distanceFormatter.get());
    PositionPresenterInjector.setAddressFormatter(instance, addressFormatter.get());
    PositionPresenterInjector.setCoordinatesFormatter(instance, coordinatesFormatter.get());
    PositionPresenterInjector.setEmergencyNumberProvider(instance, emergencyNumberProvider.get());
    PositionPresenterInjector.setWhat3WordsService(instance, what3WordsService.get());
    return instance;
  }
}
