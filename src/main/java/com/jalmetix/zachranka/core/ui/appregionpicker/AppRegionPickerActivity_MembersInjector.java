/*
 * Static setters that write the presenter, resource provider and adapter straight into the picker
 * activity's package-private fields, which is why those fields are not private.
 */
package com.jalmetix.zachranka.core.ui.appregionpicker;

import com.jalmetix.zachranka.core.helpers.adapter.RadioButtonRecyclerViewAdapter;

import dagger.MembersInjector;
import regionpicker.AppRegionPickerPresenter;
import resources.ResourceProvider;

public final class AppRegionPickerActivity_MembersInjector {
  public static void injectPresenter(AppRegionPickerActivity instance, AppRegionPickerPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectResources(AppRegionPickerActivity instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectAdapter(AppRegionPickerActivity instance,
      RadioButtonRecyclerViewAdapter adapter) {
    instance.adapter = adapter;
  }
}
