package app.poimap;

import dh.a_2;

import presenter.StyledPresenterInjector;

import app.alerts.PoiRepository;
import app.items.ItemsProvider;
import app.model3.AppRegion;

import java.util.HashSet;

import app.resources.ResourceProvider;

import location2.LocationTracker;

/**
 * Builds a presenter with its constructor arguments, then fills its injected fields.
 */
public final class PoiMapPresenterFactory implements a_2<PoiMapPresenter> {
  private final a_2<PoiRepository> poiRepositoryProvider;

  private final a_2<Integer> poiIdProvider;

  private final a_2<Integer> clusterIdProvider;

  private final a_2<HashSet<Integer>> poiIdsProvider;

  private final a_2<AppRegion> categoryProvider;

  /**
   * This LocationTracker is passed to the styler injection, separate from locationProvider.
   */
  private final a_2<LocationTracker> schedulerProvider;

  private final a_2<ItemsProvider> poiInteractorProvider;

  private final a_2<LocationTracker> locationProvider;

  private final a_2<ResourceProvider> textResolverProvider;

  public PoiMapPresenterFactory(a_2<PoiRepository> poiRepositoryProvider,
      a_2<Integer> poiIdProvider, a_2<Integer> clusterIdProvider,
      a_2<HashSet<Integer>> poiIdsProvider, a_2<AppRegion> categoryProvider,
      a_2<LocationTracker> schedulerProvider,
      a_2<ItemsProvider> poiInteractorProvider, a_2<LocationTracker> locationProvider,
      a_2<ResourceProvider> textResolverProvider) {
    this.poiRepositoryProvider = poiRepositoryProvider;
    this.poiIdProvider = poiIdProvider;
    this.clusterIdProvider = clusterIdProvider;
    this.poiIdsProvider = poiIdsProvider;
    this.categoryProvider = categoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.poiInteractorProvider = poiInteractorProvider;
    this.locationProvider = locationProvider;
    this.textResolverProvider = textResolverProvider;
  }

  @Override
  public PoiMapPresenter get() {
    // Note the argument order: the poiId provider fills the category parameter and the clusterId
    // provider fills poiId.
    PoiMapPresenter instance = newInstance(poiRepositoryProvider.get(), poiIdProvider.get(), clusterIdProvider.get(), poiIdsProvider.get(), categoryProvider.get());
    // Fields are set after construction, so the constructor must not use them.
    StyledPresenterInjector.injectStyler(instance, schedulerProvider.get());
    PoiMapPresenterMembersInjector.injectPoiInteractor(instance, poiInteractorProvider.get());
    PoiMapPresenterMembersInjector.injectLocationProvider(instance, locationProvider.get());
    PoiMapPresenterMembersInjector.injectTextResolver(instance, textResolverProvider.get());
    return instance;
  }

  public static PoiMapPresenterFactory create(a_2<PoiRepository> poiRepositoryProvider,
      a_2<Integer> poiIdProvider, a_2<Integer> clusterIdProvider,
      a_2<HashSet<Integer>> poiIdsProvider, a_2<AppRegion> categoryProvider,
      a_2<LocationTracker> schedulerProvider,
      a_2<ItemsProvider> poiInteractorProvider, a_2<LocationTracker> locationProvider,
      a_2<ResourceProvider> textResolverProvider) {
    return new PoiMapPresenterFactory(poiRepositoryProvider, poiIdProvider, clusterIdProvider, poiIdsProvider, categoryProvider, schedulerProvider, poiInteractorProvider, locationProvider, textResolverProvider);
  }

  /**
   * Builds the presenter from plain values with no field injection.
   */
  public static PoiMapPresenter newInstance(PoiRepository poiRepository, Integer category,
      Integer poiId, HashSet<Integer> poiIds, AppRegion appRegion) {
    return new PoiMapPresenter(poiRepository, category, poiId, poiIds, appRegion);
  }
}
