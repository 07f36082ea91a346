/*
 * Provider that hands out the call-allowed flag fixed when the alarm module was built.
 */
package com.jalmetix.zachranka.core.ui.alarm.activation;

import javax.inject.Provider;

public final class CallAllowedFactory implements Provider<Boolean> {
  private final AlarmActivationComponent.AlarmActivationModule module;

  public CallAllowedFactory(AlarmActivationComponent.AlarmActivationModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideCallAllowed(module);
  }

  public static CallAllowedFactory create(AlarmActivationComponent.AlarmActivationModule module) {
    return new CallAllowedFactory(module);
  }

  /**
   * Reads the module's final field, so every call returns the same value; get boxes it to Boolean.
   */
  public static boolean provideCallAllowed(
      AlarmActivationComponent.AlarmActivationModule instance) {
    return instance.isCallAllowed();
  }
}
