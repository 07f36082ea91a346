/*
 * Builds a PoiCategoryAdapter by running its no-argument constructor, then setting its presenter,
 * context, resource provider and distance formatter through PoiCategoryAdapter_MembersInjector.
 * Each get makes a new adapter and calls get once on every provider, so whether adapters share a
 * presenter depends on how presenterProvider is scoped.
 */
package app.locator;

import android.content.Context;

import app.format.DistanceFormatter;

import com.jalmetix.zachranka.core.ui.poicategory.PoiCategoryAdapter;
import com.jalmetix.zachranka.core.ui.poicategory.PoiCategoryAdapter_MembersInjector;

import javax.inject.Provider;

import resources.ResourceProvider;

public final class PoiCategoryAdapterFactory implements Provider<PoiCategoryAdapter>
{
    private final Provider<LocatorPresenter> presenterProvider;
    private final Provider<Context> contextProvider;
    private final Provider<ResourceProvider> resourcesProvider;
    /**
     * Supplies the DistanceFormatter handed to injectDistanceFormatter.
     */
    private final Provider<DistanceFormatter> loaderProvider;

    public PoiCategoryAdapterFactory(Provider<LocatorPresenter> presenterProvider, Provider<Context> contextProvider, Provider<ResourceProvider> resourcesProvider, Provider<DistanceFormatter> loaderProvider)
    {
        this.presenterProvider = presenterProvider;
        this.contextProvider = contextProvider;
        this.resourcesProvider = resourcesProvider;
        this.loaderProvider = loaderProvider;
    }

    @Override
    public PoiCategoryAdapter get()
    {
        // The adapter is constructed before any injection, so its constructor sees none of these
        // members.
        PoiCategoryAdapter instance = newInstance();
        PoiCategoryAdapter_MembersInjector.injectPresenter(instance, presenterProvider.get());
        PoiCategoryAdapter_MembersInjector.injectContext(instance, contextProvider.get());
        // The ResourceProvider goes in through injectRepository.
        PoiCategoryAdapter_MembersInjector.injectRepository(instance, resourcesProvider.get());
        PoiCategoryAdapter_MembersInjector.injectDistanceFormatter(instance, loaderProvider.get());
        return instance;
    }

    /**
     * Stores the providers without calling them; values are drawn on each get.
     */
    public static PoiCategoryAdapterFactory create(Provider<LocatorPresenter> presenterProvider, Provider<Context> contextProvider, Provider<ResourceProvider> resourcesProvider, Provider<DistanceFormatter> loaderProvider)
    {
        return new PoiCategoryAdapterFactory(presenterProvider, contextProvider, resourcesProvider, loaderProvider);
    }

    /**
     * Returns a bare adapter with nothing injected.
     */
    public static PoiCategoryAdapter newInstance()
    {
        return new PoiCategoryAdapter();
    }
}
