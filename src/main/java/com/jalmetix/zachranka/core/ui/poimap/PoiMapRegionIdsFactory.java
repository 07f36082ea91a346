/*
 * Provides the region id set for injection by reading it from PoiMapArguments. It is null for the
 * single-place intent, which does not set that extra.
 */
package com.jalmetix.zachranka.core.ui.poimap;

import java.util.HashSet;

import dagger.internal.Factory;

public final class PoiMapRegionIdsFactory implements Factory<HashSet<Integer>> {
  private final PoiMapActivitySubcomponent.PoiMapArguments arguments;

  public PoiMapRegionIdsFactory(PoiMapActivitySubcomponent.PoiMapArguments arguments) {
    this.arguments = arguments;
  }

  public static PoiMapRegionIdsFactory create(
      PoiMapActivitySubcomponent.PoiMapArguments arguments) {
    return new PoiMapRegionIdsFactory(arguments);
  }

  public static HashSet<Integer> provideRegionIds(
      PoiMapActivitySubcomponent.PoiMapArguments arguments) {
    // Returns the set held by the arguments as it is, with no null check, unlike the region.
    return arguments.getRegionIds();
  }

  @Override
  public HashSet<Integer> get() {
    return provideRegionIds(arguments);
  }
}
