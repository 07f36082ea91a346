/*
 * Supplies the AppRegion held by the detail module. get delegates to the static provideRegion, and
 * create builds an instance.
 */
package com.jalmetix.zachranka.core.ui.poidetail;

import app.model3.AppRegion;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class PoiDetailRegionFactory implements Provider<AppRegion> {
  private final PoiDetailSubcomponent.PoiDetailModule module;

  public PoiDetailRegionFactory(PoiDetailSubcomponent.PoiDetailModule module) {
    this.module = module;
  }

  @Override
  public AppRegion get() {
    return provideRegion(module);
  }

  public static AppRegion provideRegion(PoiDetailSubcomponent.PoiDetailModule instance) {
    // Throws NullPointerException when the region extra was missing from the launching intent.
    return Preconditions.checkNotNull(instance.getRegion());
  }

  public static PoiDetailRegionFactory create(PoiDetailSubcomponent.PoiDetailModule module) {
    return new PoiDetailRegionFactory(module);
  }
}
