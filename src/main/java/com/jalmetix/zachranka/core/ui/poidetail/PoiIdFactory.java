/*
 * Supplies the place id from the detail module as a Provider<Integer>. get delegates to the static
 * providePoiId.
 */
package com.jalmetix.zachranka.core.ui.poidetail;

import javax.inject.Provider;

public final class PoiIdFactory implements Provider<Integer> {
  private final PoiDetailSubcomponent.PoiDetailModule module;

  public PoiIdFactory(PoiDetailSubcomponent.PoiDetailModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return providePoiId(module);
  }

  /**
   * This is a primitive int, so it is never null. A missing poiId extra arrives here as 0.
   */
  public static int providePoiId(PoiDetailSubcomponent.PoiDetailModule instance) {
    return instance.getPoiId();
  }

  public static PoiIdFactory create(PoiDetailSubcomponent.PoiDetailModule module) {
    return new PoiIdFactory(module);
  }
}
