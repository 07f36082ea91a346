/*
 * Builds a LocatorPresenter in two steps: newInstance runs the constructor with the repository,
 * category id and region, then get sets the remaining package-private fields through
 * StyledPresenterInjector and LocatorPresenterInjector. Until get returns those fields are null,
 * so the constructor can rely only on its three arguments. Each get call creates a new presenter
 * and calls get once on every provider.
 */
package app.locator;

import app.items.ItemsProvider;

import location2.LocationTracker;

import app.model3.AppRegion;
import app.model3.AppRegionSettings;

import app.alerts.PoiRepository;

import com.jalmetix.zachranka.core.helpers.analytics.AppAnalytics;

import javax.inject.Provider;

import resources.ResourceProvider;

import presenter.StyledPresenterInjector;

public final class LocatorPresenterFactory implements Provider<LocatorPresenter>
{
    /**
     * Feeds only the constructor; the presenter's repository field comes from
     * cacheRepositoryProvider.
     */
    private final Provider<PoiRepository> repositoryProvider;
    private final Provider<Integer> categoryIdProvider;
    private final Provider<AppRegion> filterTypeProvider;
    /**
     * Goes to StyledPresenterInjector.injectStyler; the presenter's own locationProvider field
     * comes from locationSourceProvider.
     */
    private final Provider<LocationTracker> locationProvider;
    private final Provider<AppAnalytics> analyticsProvider;
    private final Provider<ResourceProvider> resourcesProvider;
    private final Provider<ItemsProvider> loaderProvider;
    private final Provider<LocationTracker> locationSourceProvider;
    private final Provider<PoiRepository> cacheRepositoryProvider;
    private final Provider<Boolean> showAllProvider;
    /**
     * Its value is what injectCategoryId writes into the presenter's categoryId field, which
     * onPoisLoaded reads; categoryIdProvider only feeds the constructor.
     */
    private final Provider<Integer> pageSizeProvider;
    private final Provider<AppRegionSettings> selectionProvider;

    public LocatorPresenterFactory(Provider<PoiRepository> repositoryProvider, Provider<Integer> categoryIdProvider, Provider<AppRegion> filterTypeProvider, Provider<LocationTracker> locationProvider, Provider<AppAnalytics> analyticsProvider, Provider<ResourceProvider> resourcesProvider, Provider<ItemsProvider> loaderProvider, Provider<LocationTracker> locationSourceProvider, Provider<PoiRepository> cacheRepositoryProvider, Provider<Boolean> showAllProvider, Provider<Integer> pageSizeProvider, Provider<AppRegionSettings> selectionProvider)
    {
        this.repositoryProvider = repositoryProvider;
        this.categoryIdProvider = categoryIdProvider;
        this.filterTypeProvider = filterTypeProvider;
        this.locationProvider = locationProvider;
        this.analyticsProvider = analyticsProvider;
        this.resourcesProvider = resourcesProvider;
        this.loaderProvider = loaderProvider;
        this.locationSourceProvider = locationSourceProvider;
        this.cacheRepositoryProvider = cacheRepositoryProvider;
        this.showAllProvider = showAllProvider;
        this.pageSizeProvider = pageSizeProvider;
        this.selectionProvider = selectionProvider;
    }

    @Override
    public LocatorPresenter get()
    {
        // Construction comes first; the LocatorPresenterInjector calls after it only assign
        // fields.
        LocatorPresenter instance = newInstance(repositoryProvider.get(), categoryIdProvider.get(), filterTypeProvider.get());
        StyledPresenterInjector.injectStyler(instance, locationProvider.get());
        LocatorPresenterInjector.injectAnalytics(instance, analyticsProvider.get());
        LocatorPresenterInjector.injectResources(instance, resourcesProvider.get());
        LocatorPresenterInjector.injectLoader(instance, loaderProvider.get());
        LocatorPresenterInjector.injectLocationSource(instance, locationSourceProvider.get());
        LocatorPresenterInjector.injectRepository(instance, cacheRepositoryProvider.get());
        // The Boolean and Integer values are unboxed for the injectors, so a null from these
        // providers throws NullPointerException.
        LocatorPresenterInjector.injectShowAll(instance, showAllProvider.get());
        LocatorPresenterInjector.injectCategoryId(instance, pageSizeProvider.get());
        LocatorPresenterInjector.injectSelection(instance, selectionProvider.get());
        return instance;
    }

    /**
     * Stores the providers without calling any of them; values are drawn on each get.
     */
    public static LocatorPresenterFactory create(Provider<PoiRepository> repositoryProvider, Provider<Integer> categoryIdProvider, Provider<AppRegion> filterTypeProvider, Provider<LocationTracker> locationProvider, Provider<AppAnalytics> analyticsProvider, Provider<ResourceProvider> resourcesProvider, Provider<ItemsProvider> loaderProvider, Provider<LocationTracker> locationSourceProvider, Provider<PoiRepository> cacheRepositoryProvider, Provider<Boolean> showAllProvider, Provider<Integer> pageSizeProvider, Provider<AppRegionSettings> selectionProvider)
    {
        return new LocatorPresenterFactory(repositoryProvider, categoryIdProvider, filterTypeProvider, locationProvider, analyticsProvider, resourcesProvider, loaderProvider, locationSourceProvider, cacheRepositoryProvider, showAllProvider, pageSizeProvider, selectionProvider);
    }

    /**
     * Runs the constructor only; a presenter made here has none of the injected fields set.
     */
    public static LocatorPresenter newInstance(PoiRepository nearbyPoiService, int categoryId, AppRegion filterType)
    {
        return new LocatorPresenter(nearbyPoiService, categoryId, filterType);
    }
}
