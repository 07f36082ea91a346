/*
 * Provides the category id for injection by reading it from PoiMapArguments. get and the static
 * provideCategoryId return the same value, which is null when the intent carried no category.
 */
package com.jalmetix.zachranka.core.ui.poimap;

import dagger.internal.Factory;

public final class PoiMapCategoryIdFactory implements Factory<Integer> {
  private final PoiMapActivitySubcomponent.PoiMapArguments arguments;

  public PoiMapCategoryIdFactory(PoiMapActivitySubcomponent.PoiMapArguments arguments) {
    this.arguments = arguments;
  }

  public static Integer provideCategoryId(PoiMapActivitySubcomponent.PoiMapArguments arguments) {
    return arguments.getCategoryId();
  }

  public static PoiMapCategoryIdFactory create(
      PoiMapActivitySubcomponent.PoiMapArguments arguments) {
    return new PoiMapCategoryIdFactory(arguments);
  }

  @Override
  public Integer get() {
    return provideCategoryId(arguments);
  }
}
