/*
 * Creates TourScreenPresenter instances. Each get builds a new presenter and passes it a
 * LocationTracker fetched from the wrapped provider through StyledPresenterInjector.injectStyler.
 * The dependency provider is asked again on every call, so nothing is shared between instances
 * here.
 */
package app.tour.view;

import javax.inject.Provider;

import location2.LocationTracker;

import presenter.StyledPresenterInjector;

public final class TourScreenPresenterProvider implements Provider<TourScreenPresenter> {
  private final Provider<LocationTracker> dependencyProvider;

  public TourScreenPresenterProvider(Provider<LocationTracker> param) {
    dependencyProvider = param;
  }

  public static TourScreenPresenterProvider create(Provider<LocationTracker> param) {
    return new TourScreenPresenterProvider(param);
  }

  public static TourScreenPresenter newView() {
    return new TourScreenPresenter();
  }

  @Override
  public TourScreenPresenter get() {
    TourScreenPresenter instance = newView();
    StyledPresenterInjector.injectStyler(instance, dependencyProvider.get());
    return instance;
  }
}
