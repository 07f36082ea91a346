/*
 * Provider for the module's useLocation flag, which the module exposes as isLocationEnabled.
 */
package com.jalmetix.zachranka.core.ui.alarm.activation;

import javax.inject.Provider;

public final class UseLocationFactory implements Provider<Boolean> {
  private final AlarmActivationComponent.AlarmActivationModule module;

  public UseLocationFactory(AlarmActivationComponent.AlarmActivationModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideUseLocation(module);
  }

  public static UseLocationFactory create(AlarmActivationComponent.AlarmActivationModule module) {
    return new UseLocationFactory(module);
  }

  /**
   * The value never changes after the module is constructed, since the backing field is final.
   */
  public static boolean provideUseLocation(
      AlarmActivationComponent.AlarmActivationModule instance) {
    return instance.isLocationEnabled();
  }
}
