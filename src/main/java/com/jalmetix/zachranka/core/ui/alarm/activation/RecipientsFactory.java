package com.jalmetix.zachranka.core.ui.alarm.activation;

import dh.a_2;

import we.b_2;

import deaf.DeafOption;

import java.util.HashSet;

/**
 * Provides the recipient set held by the module.
 */
public final class RecipientsFactory implements a_2<HashSet<DeafOption>> {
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

  public static HashSet<DeafOption> provideRecipients(
          AlarmActivationComponent.AlarmActivationModule instance) {
    // The result of b_2.d is what gets injected into the presenter.
    return b_2.d(instance.getRecipients());
  }
}
