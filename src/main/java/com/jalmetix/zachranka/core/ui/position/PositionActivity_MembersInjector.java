/*
 * Static setters that write the position screen's presenter, adapter and resource provider into
 * its package-private fields, one field per setter; a field left unset stays null.
 */
package com.jalmetix.zachranka.core.ui.position;

import position.PositionPresenter;

import resources.ResourceProvider;

/**
 * Sets the position screen's package-private fields.
 */
public final class PositionActivity_MembersInjector {
  public static void injectPresenter(PositionActivity instance, PositionPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(PositionActivity instance, PositionInfoAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectResourceProvider(PositionActivity instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
