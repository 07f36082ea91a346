/*
 * Sets BaseFirstAidFragment's package-private fields from outside the class, with one static
 * setter per field. Presenter and screenHelper must be set before onViewCreated and
 * applyConfiguration run, because both use them without checking for null.
 */
package com.jalmetix.zachranka.core.ui.firstaid;

import firstaid.FirstAidPresenter;

import resources.ResourceProvider;

public final class FragmentFieldInjector
{
  public static void injectShowTitle(BaseFirstAidFragment instance,
      boolean showTitle) {
    instance.showTitle = showTitle;
  }

  public static void injectPresenter(BaseFirstAidFragment instance,
      FirstAidPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectScreenHelper(BaseFirstAidFragment instance,
      ResourceProvider screenHelper) {
    instance.screenHelper = screenHelper;
  }

  public static void injectAnalytics(BaseFirstAidFragment instance,
      com.jalmetix.zachranka.core.helpers.analytics.AppAnalytics analytics) {
    instance.analytics = analytics;
  }
}
