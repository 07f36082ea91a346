/*
 * Supplies the initial set of region ids from the filter module as a Provider. get delegates to
 * the static provideRegionIds, which rejects null.
 */
package com.jalmetix.zachranka.core.ui.poicategory.filter;

import java.util.HashSet;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class PoiCategoryRegionIdsFactory implements Provider<HashSet<Integer>> {
  private final PoiCategoryFilterSubcomponent.PoiCategoryFilterModule module;

  public PoiCategoryRegionIdsFactory(PoiCategoryFilterSubcomponent.PoiCategoryFilterModule module) {
    this.module = module;
  }

  @Override
  public HashSet<Integer> get() {
    return provideRegionIds(module);
  }

  public static HashSet<Integer> provideRegionIds(PoiCategoryFilterSubcomponent.PoiCategoryFilterModule instance) {
    // Returns the module's set itself, so any change made to it is also seen by later get calls. A
    // null set throws NullPointerException.
    return Preconditions.checkNotNull(instance.getRegionIds());
  }

  public static PoiCategoryRegionIdsFactory create(PoiCategoryFilterSubcomponent.PoiCategoryFilterModule module) {
    return new PoiCategoryRegionIdsFactory(module);
  }
}
