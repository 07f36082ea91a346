/*
 * Supplies the AppRegion held by the filter module. Each get re-reads the module's final field, so
 * every call returns the same stored object.
 */
package com.jalmetix.zachranka.core.ui.poicategory.filter;

import app.model3.AppRegion;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class PoiCategoryRegionFactory implements Provider<AppRegion> {
  private final PoiCategoryFilterSubcomponent.PoiCategoryFilterModule module;

  public PoiCategoryRegionFactory(PoiCategoryFilterSubcomponent.PoiCategoryFilterModule module) {
    this.module = module;
  }

  @Override
  public AppRegion get() {
    return provideRegion(module);
  }

  public static AppRegion provideRegion(PoiCategoryFilterSubcomponent.PoiCategoryFilterModule instance) {
    // Throws NullPointerException when the region extra was absent, so a filter screen started
    // without it fails when this value is provided.
    return Preconditions.checkNotNull(instance.getRegion());
  }

  public static PoiCategoryRegionFactory create(PoiCategoryFilterSubcomponent.PoiCategoryFilterModule module) {
    return new PoiCategoryRegionFactory(module);
  }
}
