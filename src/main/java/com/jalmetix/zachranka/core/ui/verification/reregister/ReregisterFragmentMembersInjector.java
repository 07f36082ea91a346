/*
 * Holds static setters that each write one injected dependency straight into a package-private
 * field of the fragment. They keep no state and do no checks, so a null argument is stored as
 * given. The fragment reads stringProvider and presenter in onViewCreated and the rest in later
 * callbacks, so these setters must run before the view is created.
 */
package com.jalmetix.zachranka.core.ui.verification.reregister;

import presentation.ReregisterPresenter;

import validation.DefaultValidationRules;

import intents.EmailIntentFactory;

import resources.ResourceProvider;

import dagger.MembersInjector;

public final class ReregisterFragmentMembersInjector
  {

  public static void setIntentFactory(
    VerificationReregisterFragment instance,
    EmailIntentFactory intentFactory
  ) {
    instance.intentFactory = intentFactory;
  }

  public static void setPresenter(
    VerificationReregisterFragment instance,
    ReregisterPresenter presenter
  ) {
    instance.presenter = presenter;
  }

  public static void setStringProvider(
    VerificationReregisterFragment instance,
    ResourceProvider stringProvider
  ) {
    instance.stringProvider = stringProvider;
  }

  public static void setValidationRules(
    VerificationReregisterFragment instance,
    DefaultValidationRules validationRules
  ) {
    instance.validationRules = validationRules;
  }

  /**
   * The tracker is read only in onSubmit, to record the verify button press.
   */
  public static void setTracker(
    VerificationReregisterFragment instance,
    com.jalmetix.zachranka.core.helpers.analytics.AppAnalytics tracker
  ) {
    instance.tracker = tracker;
  }
}
