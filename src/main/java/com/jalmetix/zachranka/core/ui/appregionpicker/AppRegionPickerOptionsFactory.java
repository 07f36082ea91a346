/*
 * Supplies the option list held by the picker module. provideOptions passes the module's value
 * through Dagger's null check, so a module built with a null list makes get throw a
 * NullPointerException.
 */
package com.jalmetix.zachranka.core.ui.appregionpicker;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import app.model3.AppRegion;

public final class AppRegionPickerOptionsFactory implements Provider {
  private final AppRegionPickerSubcomponent.AppRegionPickerModule module;

  public AppRegionPickerOptionsFactory(AppRegionPickerSubcomponent.AppRegionPickerModule module) {
    this.module = module;
  }

  public static AppRegionPickerOptionsFactory create(AppRegionPickerSubcomponent.AppRegionPickerModule module) {
    return new AppRegionPickerOptionsFactory(module);
  }

  /**
   * get and any direct caller share this single null-checked path.
   */
  public static List<AppRegion> provideOptions(AppRegionPickerSubcomponent.AppRegionPickerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getOptions());
  }

  @Override
  public List<AppRegion> get() {
    return provideOptions(module);
  }
}
