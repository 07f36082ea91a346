package app.di3;

import com.jalmetix.zachranka.core.ui.poicategory.PoiCategoryActivity;
import com.jalmetix.zachranka.core.ui.poicategory.PoiCategoryActivityComponent;
import com.jalmetix.zachranka.core.ui.poicategory.PoiCategoryFragmentComponent;

/**
 * Scope of the category screen; it hosts the category list fragment.
 */
final class PoiCategoryComponentImpl extends ActivityScope<PoiCategoryActivity>
    implements PoiCategoryActivityComponent {

  PoiCategoryComponentImpl(DaggerAppComponent app, PoiCategoryActivityComponent.PoiCategoryActivityModule module) {
    super(app, module);
  }

  /**
   * Required by the component interface.
   */
  @Override
  public void injectProvider(PoiCategoryActivity instance) {
    // The activity has no injected fields; its fragment uses poiCategorySubcomponent.
  }

  @Override
  public PoiCategoryFragmentComponent poiCategorySubcomponent(
      PoiCategoryFragmentComponent.PoiCategoryFragmentModule module) {
    // A new fragment scope is made on each call. It reuses this activity's context and resource
    // providers, so the fragment shares them with its activity.
    return new PoiCategoryFragmentScope(app, activityContextProvider, resourceProvider, module);
  }
}
