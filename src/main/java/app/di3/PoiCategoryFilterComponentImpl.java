/*
 * Builds the category filter activity's presenter and checkbox adapter from values the module
 * carries and from app-level providers. The constructor turns the module into three providers,
 * category id, region and region ids, and passes them to the presenter factory. The POI
 * repository, the location tracker and a sorted items provider built from this scope's resources
 * and context go to the same factory. injectProvider injects the service, then the presenter, then
 * a new adapter whose context and resources are set before the activity receives it.
 */
package app.di3;

import com.jalmetix.zachranka.core.helpers.adapter.CheckboxRecyclerViewAdapter;
import com.jalmetix.zachranka.core.helpers.adapter.CheckboxRecyclerViewAdapterMembersInjector;
import com.jalmetix.zachranka.core.ui.poicategory.filter.PoiCategoryFilterActivity;
import com.jalmetix.zachranka.core.ui.poicategory.filter.PoiCategoryFilterMembersInjector;
import com.jalmetix.zachranka.core.ui.poicategory.filter.PoiCategoryFilterSubcomponent;
import com.jalmetix.zachranka.core.ui.poicategory.filter.PoiCategoryIdFactory;
import com.jalmetix.zachranka.core.ui.poicategory.filter.PoiCategoryRegionFactory;
import com.jalmetix.zachranka.core.ui.poicategory.filter.PoiCategoryRegionIdsFactory;

import javax.inject.Provider;

import app.area.AreaSelectionPresenter;
import app.area.AreaSelectionPresenterFactory;
import app.items.SortedItemsProviderFactory;
import app.model3.AppRegion;
import app.ui.adapters.CheckboxAdapterFactory;

/**
 * Scope of the category filter; category id, region and region ids come from the module.
 */
final class PoiCategoryFilterComponentImpl extends ActivityScope<PoiCategoryFilterActivity>
    implements PoiCategoryFilterSubcomponent {
  private final Provider<AreaSelectionPresenter> presenterProvider;

  PoiCategoryFilterComponentImpl(DaggerAppComponent app,
      PoiCategoryFilterSubcomponent.PoiCategoryFilterModule module) {
    super(app, module);
    // Kept in a local because the same provider is passed to two parameters of the presenter
    // factory below.
    Provider<AppRegion> regionProvider = DaggerAppComponent.typed(PoiCategoryRegionFactory.create(module));
    // The sorted items provider uses resourceProvider and activityContextProvider from
    // ActivityScope; these are available here only because super ran first.
    this.presenterProvider = AreaSelectionPresenterFactory.create(app.poiRepositoryProvider,
        DaggerAppComponent.typed(PoiCategoryIdFactory.create(module)), regionProvider,
        DaggerAppComponent.typed(PoiCategoryRegionIdsFactory.create(module)),
        app.locationTrackerProvider,
        SortedItemsProviderFactory.create(resourceProvider, app.poiRepositoryProvider, activityContextProvider),
        regionProvider);
  }

  @Override
  public void injectProvider(PoiCategoryFilterActivity instance) {
    // The service slot is filled with the value of the scope's resource provider.
    PoiCategoryFilterMembersInjector.injectService(instance, resourceProvider.get());
    PoiCategoryFilterMembersInjector.injectPresenter(instance, presenterProvider.get());
    // A new adapter is created on every injection, so two activities never share one adapter.
    CheckboxRecyclerViewAdapter adapter = CheckboxAdapterFactory.create();
    CheckboxRecyclerViewAdapterMembersInjector.injectContext(adapter, activityContextProvider.get());
    CheckboxRecyclerViewAdapterMembersInjector.injectResources(adapter, resourceProvider.get());
    PoiCategoryFilterMembersInjector.injectAdapter(instance, adapter);
  }
}
