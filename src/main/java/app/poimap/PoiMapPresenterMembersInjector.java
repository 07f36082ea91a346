/*
 * Static setters that assign a PoiMapPresenter's package-private poiInteractor, locationProvider
 * and textResolver fields directly; the factory calls them after construction, and no value is
 * checked.
 */
package app.poimap;

import dagger.MembersInjector;

import location2.LocationTracker;

import app.items.ItemsProvider;
import resources.ResourceProvider;

public final class PoiMapPresenterMembersInjector {
  public static void injectPoiInteractor(PoiMapPresenter instance, ItemsProvider poiInteractor) {
    instance.poiInteractor = poiInteractor;
  }

  public static void injectLocationProvider(PoiMapPresenter instance,
      LocationTracker locationProvider) {
    instance.locationProvider = locationProvider;
  }

  public static void injectTextResolver(PoiMapPresenter instance, ResourceProvider textResolver) {
    instance.textResolver = textResolver;
  }
}
