/*
 * Assigns the activity's presenter and resourceHelper fields from outside, with one static method
 * per field, for Dagger field injection.
 */
package com.jalmetix.zachranka.core.ui.poimap;

import app.poimap.PoiMapPresenter;

import resources.ResourceProvider;

import dagger.MembersInjector;

public final class BasePoiMapActivity_MembersInjector {
  public static void injectPresenter(BasePoiMapActivity instance, PoiMapPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectResourceHelper(BasePoiMapActivity instance,
      ResourceProvider resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }
}
