/*
 * Static setters that each write one dependency into the fragment's package-private field, with no
 * check for null or call order. A field stays null when its setter is never called.
 */
package com.jalmetix.zachranka.core.ui.verification.register;

import dagger.MembersInjector;
import intents.EmailIntentFactory;
import resources.ResourceProvider;
import validation.DefaultValidationRules;
import app.verification2.VerificationPresenter;

public final class VerificationRegisterFragmentInjector {
  public static void injectRegistrationIntentFactory(VerificationRegisterFragment instance,
      EmailIntentFactory registrationIntentFactory) {
    instance.registrationIntentFactory = registrationIntentFactory;
  }

  /**
   * This is the presenter that onViewCreated binds and onDestroyView detaches, so it must be set
   * before the fragment's view is created.
   */
  public static void injectRegisterPresenter(VerificationRegisterFragment instance,
      VerificationPresenter registerPresenter) {
    instance.registerPresenter = registerPresenter;
  }

  public static void injectResourceProvider(VerificationRegisterFragment instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectValidatorProvider(VerificationRegisterFragment instance,
      DefaultValidationRules validatorProvider) {
    instance.validatorProvider = validatorProvider;
  }

  /**
   * The editor whose clear and apply reset the stored app state before a new registration.
   */
  public static void injectAppState(VerificationRegisterFragment instance,
      dagger.Lazy<android.content.SharedPreferences.Editor> appState) {
    instance.appState = appState;
  }
}
