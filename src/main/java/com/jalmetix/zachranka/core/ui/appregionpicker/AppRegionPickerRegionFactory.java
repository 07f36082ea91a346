/*
 * Supplies the currently selected region held by the picker module. The value passes through
 * Dagger's null check, so launching the picker without a "region" extra fails when this is asked
 * for.
 */
package com.jalmetix.zachranka.core.ui.appregionpicker;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import app.model3.AppRegion;

public final class AppRegionPickerRegionFactory implements Provider {
  private final AppRegionPickerSubcomponent.AppRegionPickerModule module;

  public AppRegionPickerRegionFactory(AppRegionPickerSubcomponent.AppRegionPickerModule module) {
    this.module = module;
  }

  public static AppRegionPickerRegionFactory create(AppRegionPickerSubcomponent.AppRegionPickerModule module) {
    return new AppRegionPickerRegionFactory(module);
  }

  /**
   * Same null-checked path as the options factory, applied to the single region.
   */
  public static AppRegion provideRegion(AppRegionPickerSubcomponent.AppRegionPickerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getRegion());
  }

  @Override
  public AppRegion get() {
    return provideRegion(module);
  }
}
