/*
 * Wires the detail screen of one point of interest. The constructor builds every provider once per
 * component. The PoiDetailRepository is created lazily from the app's POI repository, a loader,
 * the POI id and the region, and DoubleCheck keeps that one instance for the component's life.
 * injectProvider then fills the activity's four fields, using the inherited resource and context
 * providers and the app component.
 */
package app.di3;

import com.jalmetix.zachranka.core.ui.poidetail.PoiDetailActivity;
import com.jalmetix.zachranka.core.ui.poidetail.PoiDetailMembersInjector;
import com.jalmetix.zachranka.core.ui.poidetail.PoiDetailRegionFactory;
import com.jalmetix.zachranka.core.ui.poidetail.PoiDetailSubcomponent;
import com.jalmetix.zachranka.core.ui.poidetail.PoiIdFactory;

import dagger.internal.DoubleCheck;

import detail.PoiDetailRepository;

import javax.inject.Provider;

import app.model3.AppRegion;
import app.poidetail.PoiDetailAdapterProvider;

import poidetail.PoiDetailLoader;
import poidetail.PoiDetailLoaderFactory;

/**
 * Scope of the detail of one point of interest; one PoiDetailRepository serves the screen and
 * its list adapter.
 */
final class PoiDetailComponentImpl extends ActivityScope<PoiDetailActivity> implements PoiDetailSubcomponent {
  private final Provider<PoiDetailRepository> repositoryProvider;

  private final Provider<com.jalmetix.zachranka.core.ui.poidetail.adapter.PoiDetailAdapter> adapterProvider;

  PoiDetailComponentImpl(DaggerAppComponent app, PoiDetailSubcomponent.PoiDetailModule module) {
    super(app, module);
    // Id and region come from the module. Their get runs only inside the repository lambda, so
    // they are read when the repository is first created.
    Provider<Integer> poiIdProvider = DaggerAppComponent.typed(PoiIdFactory.create(module));
    Provider<AppRegion> regionProvider = DaggerAppComponent.typed(PoiDetailRegionFactory.create(module));
    Provider<PoiDetailLoader> loaderProvider = PoiDetailLoaderFactory.create(resourceProvider,
        app.emailIntentFactoryProvider, app.urlStripperProvider, activityContextProvider);
    // The lambda runs once, on the first get. The POI repository, a new loader, the id and the
    // region are all fetched at that moment, not at construction.
    this.repositoryProvider = DoubleCheck.provider(() -> new PoiDetailRepository(
        app.poiRepositoryProvider.get(), loaderProvider.get(), poiIdProvider.get(),
        regionProvider.get()));
    // The adapter gets the provider, not an instance. Whichever of the adapter and injectProvider
    // asks first creates the repository, and the other receives the same one.
    this.adapterProvider = PoiDetailAdapterProvider.create(activityContextProvider, repositoryProvider);
  }

  @Override
  public void injectProvider(PoiDetailActivity instance) {
    PoiDetailMembersInjector.injectService(instance, resourceProvider.get());
    PoiDetailMembersInjector.injectMapNavigator(instance, app.emailIntentFactoryProvider.get());
    // A repeated injectProvider call reuses this repository. The adapter provider is not wrapped
    // in DoubleCheck here, so the adapter comes from a fresh get.
    PoiDetailMembersInjector.injectPresenter(instance, repositoryProvider.get());
    PoiDetailMembersInjector.injectAdapter(instance, adapterProvider.get());
  }
}
