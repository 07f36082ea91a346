/*
 * Provides the region for injection by reading it from PoiMapArguments.
 */
package com.jalmetix.zachranka.core.ui.poimap;

import app.model3.AppRegion;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class PoiMapRegionFactory implements Factory<AppRegion> {
  private final PoiMapActivitySubcomponent.PoiMapArguments arguments;

  public PoiMapRegionFactory(PoiMapActivitySubcomponent.PoiMapArguments arguments) {
    this.arguments = arguments;
  }

  public static PoiMapRegionFactory create(PoiMapActivitySubcomponent.PoiMapArguments arguments) {
    return new PoiMapRegionFactory(arguments);
  }

  public static AppRegion provideRegion(PoiMapActivitySubcomponent.PoiMapArguments arguments) {
    // Unlike the other factories, this one does not pass a null on: checkNotNull throws a
    // NullPointerException. Both intent builders in PoiMapActivity set the region extra.
    return Preconditions.checkNotNull(arguments.getRegion());
  }

  @Override
  public AppRegion get() {
    return provideRegion(arguments);
  }
}
