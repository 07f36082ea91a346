/*
 * Builds the objects for one category list fragment at the moment injectMembers runs, so nothing
 * is prepared in the constructor. Each call makes a new DoubleCheck-wrapped LocatorPresenter
 * provider. The fragment and its adapter therefore get the same presenter, and a second injection
 * gets a different one. Category id, region and the show-all flag are read from the module through
 * method references when the presenter factory asks for them. Repository, tracker, analytics and
 * the other shared objects come from the app component's provider fields.
 */
package app.di3;

import android.content.Context;

import com.jalmetix.zachranka.core.ui.poicategory.BasePoiCategoryFragment;
import com.jalmetix.zachranka.core.ui.poicategory.BasePoiCategoryFragment_MembersInjector;
import com.jalmetix.zachranka.core.ui.poicategory.PoiCategoryFragmentComponent;

import app.items.ItemsProviderFactory;
import app.locator.LocatorPresenter;
import app.locator.LocatorPresenterFactory;
import app.locator.PoiCategoryAdapterFactory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import resources.ResourceProvider;

/**
 * Scope of one list of points of interest of a category, opened from the category screen or from
 * the tab bar. One LocatorPresenter serves the fragment and its adapter.
 */
final class PoiCategoryFragmentScope implements PoiCategoryFragmentComponent {
  /**
   * App-wide component whose provider fields supply the repository, location tracker, analytics,
   * region settings and distance formatter.
   */
  private final DaggerAppComponent app;

  /**
   * Activity context, handed only to the adapter factory.
   */
  private final Provider<Context> activityContextProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Kept so its getters can be wrapped as providers in injectMembers instead of being read once in
   * the constructor.
   */
  private final PoiCategoryFragmentComponent.PoiCategoryFragmentModule module;

  PoiCategoryFragmentScope(DaggerAppComponent app, Provider<Context> activityContextProvider,
      Provider<ResourceProvider> resourceProvider,
      PoiCategoryFragmentComponent.PoiCategoryFragmentModule module) {
    this.app = app;
    this.activityContextProvider = activityContextProvider;
    this.resourceProvider = resourceProvider;
    this.module = module;
  }

  @Override
  public void injectMembers(BasePoiCategoryFragment instance) {
    // One provider object fills both Integer slots of the presenter factory, so both read the same
    // getCategoryId.
    Provider<Integer> categoryIdProvider = module::getCategoryId;
    // The factory's last Integer (named page size) is what it hands to injectCategoryId.
    Provider<LocatorPresenter> presenterProvider = DoubleCheck.provider(LocatorPresenterFactory.create(
        app.poiRepositoryProvider, categoryIdProvider, module::getRegion, app.locationTrackerProvider,
        app.appAnalyticsProvider, resourceProvider, ItemsProviderFactory.create(app.poiRepositoryProvider),
        app.locationTrackerProvider, app.poiRepositoryProvider, module::isShowAll, categoryIdProvider,
        app.appRegionSettingsProvider));
    // DoubleCheck runs the factory on the first get and returns that instance afterwards. The
    // adapter factory receives presenterProvider itself, so its get at the next line yields the
    // presenter already injected here.
    BasePoiCategoryFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BasePoiCategoryFragment_MembersInjector.injectAdapter(instance, PoiCategoryAdapterFactory.create(
        presenterProvider, activityContextProvider, resourceProvider, app.distanceFormatterProvider).get());
  }
}
