package com.jalmetix.zachranka.core.ui.poicategory;

import app.locator.LocatorPresenter;

/**
 * Sets the category list's package-private fields; the adapter must share the presenter.
 */
public final class BasePoiCategoryFragment_MembersInjector {
  /**
   * Plain field writes. onViewCreated reads both, so they must run before the view is created.
   */
  public static void injectPresenter(BasePoiCategoryFragment instance, LocatorPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(BasePoiCategoryFragment instance, PoiCategoryAdapter adapter) {
    instance.adapter = adapter;
  }
}
