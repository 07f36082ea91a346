package app.di3;

import com.jalmetix.zachranka.core.helpers.adapter.RadioButtonRecyclerViewAdapter;
import com.jalmetix.zachranka.core.helpers.adapter.RadioButtonRecyclerViewAdapterMembersInjector;
import com.jalmetix.zachranka.core.ui.appregionpicker.AppRegionPickerActivity;
import com.jalmetix.zachranka.core.ui.appregionpicker.AppRegionPickerActivity_MembersInjector;
import com.jalmetix.zachranka.core.ui.appregionpicker.AppRegionPickerSubcomponent;

import app.ui.adapters.RadioButtonAdapterFactory;

/**
 * Scope of the region picker.
 */
final class AppRegionPickerComponentImpl extends ActivityScope<AppRegionPickerActivity>
    implements AppRegionPickerSubcomponent {

  AppRegionPickerComponentImpl(DaggerAppComponent app, AppRegionPickerSubcomponent.AppRegionPickerModule module) {
    super(app, module);
  }

  @Override
  public void injectProvider(AppRegionPickerActivity instance) {
    AppRegionPickerActivity_MembersInjector.injectResources(instance, resourceProvider.get());
    RadioButtonRecyclerViewAdapter adapter = RadioButtonAdapterFactory.create();
    RadioButtonRecyclerViewAdapterMembersInjector.injectContext(adapter, activityContextProvider.get());
    RadioButtonRecyclerViewAdapterMembersInjector.injectResources(adapter, resourceProvider.get());
    AppRegionPickerActivity_MembersInjector.injectAdapter(instance, adapter);
    // injectPresenter waits for regionpicker.AppRegionPickerPresenter; its region and options come
    // from AppRegionPickerRegionFactory / AppRegionPickerOptionsFactory (see di-notes).
  }
}
