/*
 * Wires the region picker. The current region and the option list come from the module, and a
 * sorted items loader is built over the activity context and resources. A lambda provider combines
 * these into a new presenter. injectProvider hands the activity that presenter, the resources, and
 * a radio button adapter it creates and fills itself.
 */
package app.di3;

import com.jalmetix.zachranka.core.helpers.adapter.RadioButtonRecyclerViewAdapter;
import com.jalmetix.zachranka.core.helpers.adapter.RadioButtonRecyclerViewAdapterMembersInjector;
import com.jalmetix.zachranka.core.ui.appregionpicker.AppRegionPickerActivity;
import com.jalmetix.zachranka.core.ui.appregionpicker.AppRegionPickerActivity_MembersInjector;
import com.jalmetix.zachranka.core.ui.appregionpicker.AppRegionPickerSubcomponent;

import com.jalmetix.zachranka.core.ui.appregionpicker.AppRegionPickerOptionsFactory;
import com.jalmetix.zachranka.core.ui.appregionpicker.AppRegionPickerRegionFactory;

import java.util.List;

import javax.inject.Provider;

import app.model3.AppRegion;
import app.sorting.SortedItemsLoader;
import app.sorting.SortedItemsLoaderFactory;
import app.ui.adapters.RadioButtonAdapterFactory;

import regionpicker.AppRegionPickerPresenter;

/**
 * Scope of the region picker.
 */
final class AppRegionPickerComponentImpl extends ActivityScope<AppRegionPickerActivity>
    implements AppRegionPickerSubcomponent {
  /**
   * A lambda provider: every get() constructs a new presenter and calls get() on the three
   * providers captured in the constructor.
   */
  private final Provider<AppRegionPickerPresenter> presenterProvider;

  AppRegionPickerComponentImpl(DaggerAppComponent app, AppRegionPickerSubcomponent.AppRegionPickerModule module) {
    super(app, module);
    // The module factories return raw Providers. typed casts them without a runtime check, so a
    // wrong element type surfaces only where the value is used.
    Provider<AppRegion> regionProvider = DaggerAppComponent.typed(AppRegionPickerRegionFactory.create(module));
    Provider<List<AppRegion>> optionsProvider = DaggerAppComponent.typed(AppRegionPickerOptionsFactory.create(module));
    Provider<SortedItemsLoader> itemsLoaderProvider = SortedItemsLoaderFactory.create(
        activityContextProvider, resourceProvider);
    // The locals are effectively final and captured by the lambda, which is why they need no
    // fields.
    this.presenterProvider = () -> new AppRegionPickerPresenter(regionProvider.get(),
        optionsProvider.get(), itemsLoaderProvider.get());
  }

  @Override
  public void injectProvider(AppRegionPickerActivity instance) {
    AppRegionPickerActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    AppRegionPickerActivity_MembersInjector.injectResources(instance, resourceProvider.get());
    // The adapter is created here per injection and receives its context and resources before
    // being handed to the activity.
    RadioButtonRecyclerViewAdapter adapter = RadioButtonAdapterFactory.create();
    RadioButtonRecyclerViewAdapterMembersInjector.injectContext(adapter, activityContextProvider.get());
    RadioButtonRecyclerViewAdapterMembersInjector.injectResources(adapter, resourceProvider.get());
    AppRegionPickerActivity_MembersInjector.injectAdapter(instance, adapter);
  }
}
