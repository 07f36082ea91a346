/*
 * Provider that hands out the SMS-allowed flag fixed when the alarm module was built.
 */
package com.jalmetix.zachranka.core.ui.alarm.activation;

import javax.inject.Provider;

public final class SmsAllowedFactory implements Provider<Boolean> {
  private final AlarmActivationComponent.AlarmActivationModule module;

  public SmsAllowedFactory(AlarmActivationComponent.AlarmActivationModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideSmsAllowed(module);
  }

  public static SmsAllowedFactory create(AlarmActivationComponent.AlarmActivationModule module) {
    return new SmsAllowedFactory(module);
  }

  /**
   * The field is final, so repeated calls through get all yield the same boxed value.
   */
  public static boolean provideSmsAllowed(AlarmActivationComponent.AlarmActivationModule instance) {
    return instance.isSmsAllowed();
  }
}
