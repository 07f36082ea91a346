/*
 * Static setters that each write one dependency into a package-private field of the place list
 * adapter; a field stays null until its setter runs.
 */
package com.jalmetix.zachranka.core.ui.poicategory;

import android.content.Context;

import app.format.DistanceFormatter;
import app.locator.LocatorPresenter;

import resources.ResourceProvider;

/**
 * Sets the adapter's package-private fields.
 */
public final class PoiCategoryAdapter_MembersInjector {
  /**
   * Plain assignments; the adapter reads these fields when it creates and binds rows.
   */
  public static void injectPresenter(PoiCategoryAdapter instance, LocatorPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectContext(PoiCategoryAdapter instance, Context context) {
    instance.context = context;
  }

  public static void injectRepository(PoiCategoryAdapter instance, ResourceProvider resources) {
    instance.resources = resources;
  }

  public static void injectDistanceFormatter(PoiCategoryAdapter instance, DistanceFormatter distanceFormatter) {
    instance.distanceFormatter = distanceFormatter;
  }
}
