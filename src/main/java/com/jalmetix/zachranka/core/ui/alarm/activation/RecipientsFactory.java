/*
 * Provider of the recipient set held by the alarm module.
 */
package com.jalmetix.zachranka.core.ui.alarm.activation;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import deaf.DeafOption;

import java.util.HashSet;

public final class RecipientsFactory implements Provider<HashSet<DeafOption>> {
  private final AlarmActivationComponent.AlarmActivationModule module;

  public RecipientsFactory(AlarmActivationComponent.AlarmActivationModule module) {
    this.module = module;
  }

  @Override
  public HashSet<DeafOption> get() {
    return provideRecipients(module);
  }

  public static RecipientsFactory create(
          AlarmActivationComponent.AlarmActivationModule module) {
    return new RecipientsFactory(module);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module was built with a null
   * set, so the failure shows at injection time. Otherwise the module's own set instance is
   * returned on every call, not a copy.
   */
  public static HashSet<DeafOption> provideRecipients(
          AlarmActivationComponent.AlarmActivationModule instance) {
    // The result of Preconditions.checkNotNullFromProvides is what gets injected into the presenter.
    return Preconditions.checkNotNullFromProvides(instance.getRecipients());
  }
}
