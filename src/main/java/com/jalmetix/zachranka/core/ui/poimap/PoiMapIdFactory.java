/*
 * Provides the single place id for injection by reading it from PoiMapArguments. The value is null
 * when the screen was opened for a category rather than for one place.
 */
package com.jalmetix.zachranka.core.ui.poimap;

import dagger.internal.Factory;

public final class PoiMapIdFactory implements Factory<Integer> {
  private final PoiMapActivitySubcomponent.PoiMapArguments arguments;

  public PoiMapIdFactory(PoiMapActivitySubcomponent.PoiMapArguments arguments) {
    this.arguments = arguments;
  }

  public static PoiMapIdFactory create(PoiMapActivitySubcomponent.PoiMapArguments arguments) {
    return new PoiMapIdFactory(arguments);
  }

  public static Integer provideId(PoiMapActivitySubcomponent.PoiMapArguments arguments) {
    return arguments.getPoiId();
  }

  @Override
  public Integer get() {
    return provideId(arguments);
  }
}
