/*
 * Sets LocatorPresenter's package-private fields one by one, which is why it shares that package.
 * Each method only assigns, so the calls may come in any order, but all must happen before
 * attachLocatorView, which uses the analytics, resources, loader, location source, repository and
 * showAll fields.
 */
package app.locator;

import com.jalmetix.zachranka.core.helpers.analytics.AppAnalytics;

import app.items.ItemsProvider;

import app.model3.AppRegionSettings;

import app.alerts.PoiRepository;

import resources.ResourceProvider;

import location2.LocationTracker;

import dagger.MembersInjector;

public final class LocatorPresenterInjector {
    public static void injectAnalytics(LocatorPresenter instance, AppAnalytics analytics)
    {
        instance.analytics = analytics;
    }

    public static void injectSelection(LocatorPresenter instance, AppRegionSettings selection)
    {
        instance.categorySelection = selection;
    }

    /**
     * Sets only the field; the lookup the constructor already did used its own argument.
     */
    public static void injectCategoryId(LocatorPresenter instance, int categoryId)
    {
        instance.categoryId = categoryId;
    }

    public static void injectShowAll(LocatorPresenter instance, boolean showAll)
    {
        instance.showAll = showAll;
    }

    public static void injectLocationSource(LocatorPresenter instance, LocationTracker locationSource)
    {
        // Fills the field named locationProvider, which refreshLocation and the permission request
        // read.
        instance.locationProvider = locationSource;
    }

    public static void injectLoader(LocatorPresenter instance, ItemsProvider loader)
    {
        instance.poiLoader = loader;
    }

    public static void injectRepository(LocatorPresenter instance, PoiRepository repository)
    {
        instance.repository = repository;
    }

    public static void injectResources(LocatorPresenter instance, ResourceProvider resources)
    {
        instance.resources = resources;
    }
}
