/*
 * Wires the map of points of interest. The constructor composes a presenter provider from the
 * app's POI repository and location tracker, four values extracted from the PoiMapArguments, an
 * ItemsProvider over the same repository, and the inherited resource provider. It also builds a
 * marker factory provider from resources and the activity context. Neither provider is wrapped in
 * DoubleCheck, so each injectProvider call takes whatever a fresh get returns. injectProvider sets
 * the base class's presenter and resource helper, then the subclass's marker icon factory.
 */
package app.di3;

import com.jalmetix.zachranka.core.ui.poimap.BasePoiMapActivity_MembersInjector;
import com.jalmetix.zachranka.core.ui.poimap.PoiMapActivity;
import com.jalmetix.zachranka.core.ui.poimap.PoiMapActivitySubcomponent;
import com.jalmetix.zachranka.core.ui.poimap.PoiMapActivity_MembersInjector;
import com.jalmetix.zachranka.core.ui.poimap.PoiMapCategoryIdFactory;
import com.jalmetix.zachranka.core.ui.poimap.PoiMapIdFactory;
import com.jalmetix.zachranka.core.ui.poimap.PoiMapRegionFactory;
import com.jalmetix.zachranka.core.ui.poimap.PoiMapRegionIdsFactory;

import javax.inject.Provider;

import app.items.ItemsProvider;
import app.items.ItemsProviderFactory;
import app.poimap.PoiMapPresenter;
import app.poimap.PoiMapPresenterFactory;
import app.poimap.PoiMarkerFactory;
import app.poimap.PoiMarkerFactoryProvider;

/**
 * Scope of the map of points of interest; poi id, category, region ids and region come from the
 * module.
 */
final class PoiMapComponentImpl extends ActivityScope<PoiMapActivity> implements PoiMapActivitySubcomponent {
  private final Provider<PoiMapPresenter> presenterProvider;

  private final Provider<PoiMarkerFactory> markerFactoryProvider;

  PoiMapComponentImpl(DaggerAppComponent app, PoiMapActivitySubcomponent.PoiMapArguments arguments) {
    super(app, arguments);
    // Built per component over the app's repository provider rather than taken from an app-wide
    // binding.
    Provider<ItemsProvider> itemsProvider = ItemsProviderFactory.create(app.poiRepositoryProvider);
    // Arguments are positional. The four module-derived providers (POI id, category id, region
    // ids, region) must stay in this order, and locationTrackerProvider fills two separate slots.
    this.presenterProvider = PoiMapPresenterFactory.create(app.poiRepositoryProvider,
        DaggerAppComponent.typed(PoiMapIdFactory.create(arguments)),
        DaggerAppComponent.typed(PoiMapCategoryIdFactory.create(arguments)),
        DaggerAppComponent.typed(PoiMapRegionIdsFactory.create(arguments)),
        DaggerAppComponent.typed(PoiMapRegionFactory.create(arguments)),
        app.locationTrackerProvider, itemsProvider, app.locationTrackerProvider, resourceProvider);
    // Needs the activity context, so it can only be built in this activity scope.
    this.markerFactoryProvider = PoiMarkerFactoryProvider.create(resourceProvider, activityContextProvider);
  }

  @Override
  public void injectProvider(PoiMapActivity instance) {
    BasePoiMapActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BasePoiMapActivity_MembersInjector.injectResourceHelper(instance, resourceProvider.get());
    PoiMapActivity_MembersInjector.injectMarkerIconFactory(instance, markerFactoryProvider.get());
  }
}
