/*
 * Exposes the fragment module's first flag as a Provider<Boolean>. get() boxes the primitive from
 * the static provideFirstFlag, which reads the value fixed when the module was built, so every
 * call returns the same value.
 */
package com.jalmetix.zachranka.core.ui.alarm;

import com.jalmetix.zachranka.core.ui.alarm.AlarmFragmentSubcomponent.AlarmFragmentModule;

public final class AlarmFragmentModule_ProvideFirstFlagFactory implements javax.inject.Provider<Boolean> {
  private final AlarmFragmentModule module;

  public AlarmFragmentModule_ProvideFirstFlagFactory(AlarmFragmentModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideFirstFlag(module);
  }

  public static AlarmFragmentModule_ProvideFirstFlagFactory create(AlarmFragmentModule module) {
    return new AlarmFragmentModule_ProvideFirstFlagFactory(module);
  }

  public static boolean provideFirstFlag(AlarmFragmentModule instance) {
    return instance.provideFirstFlag();
  }
}
