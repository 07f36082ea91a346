/*
 * Supplies the launch category id from the filter module as a Provider<Integer>. get delegates to
 * the static provideCategoryId, and create builds an instance.
 */
package com.jalmetix.zachranka.core.ui.poicategory.filter;

import javax.inject.Provider;

public final class PoiCategoryIdFactory implements Provider<Integer> {
  private final PoiCategoryFilterSubcomponent.PoiCategoryFilterModule module;

  public PoiCategoryIdFactory(PoiCategoryFilterSubcomponent.PoiCategoryFilterModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideCategoryId(module);
  }

  /**
   * This is a primitive int, so it is never null. A missing extra shows up as 0, not as an error.
   */
  public static int provideCategoryId(PoiCategoryFilterSubcomponent.PoiCategoryFilterModule instance) {
    return instance.getCategoryId();
  }

  public static PoiCategoryIdFactory create(PoiCategoryFilterSubcomponent.PoiCategoryFilterModule module) {
    return new PoiCategoryIdFactory(module);
  }
}
