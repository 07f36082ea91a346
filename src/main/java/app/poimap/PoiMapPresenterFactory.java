/*
 * Builds a new PoiMapPresenter on each get call: it reads the five constructor values from their
 * providers, constructs the presenter, then writes the styler and three fields through static
 * injectors. Every get call asks each provider once. create is a static shortcut for the
 * constructor.
 */
package app.poimap;

import javax.inject.Provider;

import presenter.StyledPresenterInjector;

import app.alerts.PoiRepository;
import app.items.ItemsProvider;
import app.model3.AppRegion;

import java.util.HashSet;

import resources.ResourceProvider;

import location2.LocationTracker;

public final class PoiMapPresenterFactory implements Provider<PoiMapPresenter> {
  private final Provider<PoiRepository> poiRepositoryProvider;

  private final Provider<Integer> poiIdProvider;

  private final Provider<Integer> clusterIdProvider;

  private final Provider<HashSet<Integer>> poiIdsProvider;

  private final Provider<AppRegion> categoryProvider;

  /**
   * Supplies the LocationTracker that get passes to injectStyler; a separate provider feeds the
   * presenter's locationProvider field.
   */
  private final Provider<LocationTracker> schedulerProvider;

  private final Provider<ItemsProvider> poiInteractorProvider;

  private final Provider<LocationTracker> locationProvider;

  private final Provider<ResourceProvider> textResolverProvider;

  public PoiMapPresenterFactory(Provider<PoiRepository> poiRepositoryProvider,
      Provider<Integer> poiIdProvider, Provider<Integer> clusterIdProvider,
      Provider<HashSet<Integer>> poiIdsProvider, Provider<AppRegion> categoryProvider,
      Provider<LocationTracker> schedulerProvider,
      Provider<ItemsProvider> poiInteractorProvider, Provider<LocationTracker> locationProvider,
      Provider<ResourceProvider> textResolverProvider) {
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
    // Values reach newInstance by position: repository, the poiId provider's value, the clusterId
    // provider's value, the id set, the region. The constructor's repository lookups run here,
    // before any field is injected.
    PoiMapPresenter instance = newInstance(poiRepositoryProvider.get(), poiIdProvider.get(), clusterIdProvider.get(), poiIdsProvider.get(), categoryProvider.get());
    StyledPresenterInjector.injectStyler(instance, schedulerProvider.get());
    // Until these three calls run, poiInteractor, locationProvider and textResolver are null, and
    // attach would fail on locationProvider.
    PoiMapPresenterMembersInjector.injectPoiInteractor(instance, poiInteractorProvider.get());
    PoiMapPresenterMembersInjector.injectLocationProvider(instance, locationProvider.get());
    PoiMapPresenterMembersInjector.injectTextResolver(instance, textResolverProvider.get());
    return instance;
  }

  public static PoiMapPresenterFactory create(Provider<PoiRepository> poiRepositoryProvider,
      Provider<Integer> poiIdProvider, Provider<Integer> clusterIdProvider,
      Provider<HashSet<Integer>> poiIdsProvider, Provider<AppRegion> categoryProvider,
      Provider<LocationTracker> schedulerProvider,
      Provider<ItemsProvider> poiInteractorProvider, Provider<LocationTracker> locationProvider,
      Provider<ResourceProvider> textResolverProvider) {
    return new PoiMapPresenterFactory(poiRepositoryProvider, poiIdProvider, clusterIdProvider, poiIdsProvider, categoryProvider, schedulerProvider, poiInteractorProvider, locationProvider, textResolverProvider);
  }

  /**
   * Constructs only; the result has no styler and no injected fields, so any other caller must
   * inject them before attach.
   */
  public static PoiMapPresenter newInstance(PoiRepository poiRepository, Integer category,
      Integer poiId, HashSet<Integer> poiIds, AppRegion appRegion) {
    return new PoiMapPresenter(poiRepository, category, poiId, poiIds, appRegion);
  }
}
