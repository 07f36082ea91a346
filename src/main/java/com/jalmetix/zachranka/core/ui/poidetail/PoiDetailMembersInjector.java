/*
 * Static setters for the detail activity's four injected fields. onCreate uses presenter and
 * adapter, navigateToMap uses mapNavigator, and applyConfiguration uses resourceProvider, so all
 * four must be set before those run.
 */
package com.jalmetix.zachranka.core.ui.poidetail;

import com.jalmetix.zachranka.core.ui.poidetail.adapter.PoiDetailAdapter;
import resources.ResourceProvider;
import intents.EmailIntentFactory;
import detail.PoiDetailRepository;
import dagger.MembersInjector;

public final class PoiDetailMembersInjector {

  public static void injectService(PoiDetailActivity instance,
      ResourceProvider service) {
    instance.resourceProvider = service;
  }

  public static void injectMapNavigator(PoiDetailActivity instance,
      EmailIntentFactory mapNavigator) {
    // navigateToMap asks the EmailIntentFactory stored here for its map intents.
    instance.mapNavigator = mapNavigator;
  }

  public static void injectPresenter(PoiDetailActivity instance,
      PoiDetailRepository presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(PoiDetailActivity instance, PoiDetailAdapter adapter) {
    instance.adapter = adapter;
  }

}
