/*
 * Static setters that store a ResourceProvider, an AreaSelectionPresenter and a
 * CheckboxRecyclerViewAdapter in the filter activity's package-visible fields. The activity uses
 * presenter and adapter in onCreate, so these setters must run before it.
 */
package com.jalmetix.zachranka.core.ui.poicategory.filter;

import app.area.AreaSelectionPresenter;
import com.jalmetix.zachranka.core.helpers.adapter.CheckboxRecyclerViewAdapter;
import resources.ResourceProvider;
import dagger.MembersInjector;

public final class PoiCategoryFilterMembersInjector {

  public static void injectService(PoiCategoryFilterActivity instance,
      ResourceProvider service) {
    // applyConfiguration reads title sizes from this provider.
    instance.resourceProvider = service;
  }

  public static void injectPresenter(PoiCategoryFilterActivity instance,
      AreaSelectionPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(PoiCategoryFilterActivity instance,
      CheckboxRecyclerViewAdapter adapter) {
    instance.adapter = adapter;
  }

}
