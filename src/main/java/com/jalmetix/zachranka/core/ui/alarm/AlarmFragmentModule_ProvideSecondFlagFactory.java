/*
 * Exposes the fragment module's second flag as a Provider<Boolean>. get() boxes the primitive from
 * the static provideSecondFlag, which reads the value fixed when the module was built, so every
 * call returns the same value.
 */
package com.jalmetix.zachranka.core.ui.alarm;

import com.jalmetix.zachranka.core.ui.alarm.AlarmFragmentSubcomponent.AlarmFragmentModule;

public final class AlarmFragmentModule_ProvideSecondFlagFactory implements javax.inject.Provider<Boolean> {
  private final AlarmFragmentModule module;

  public AlarmFragmentModule_ProvideSecondFlagFactory(AlarmFragmentModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideSecondFlag(module);
  }

  public static AlarmFragmentModule_ProvideSecondFlagFactory create(AlarmFragmentModule module) {
    return new AlarmFragmentModule_ProvideSecondFlagFactory(module);
  }

  public static boolean provideSecondFlag(AlarmFragmentModule instance) {
    return instance.provideSecondFlag();
  }
}
