/*
 * Static setters that write the verification-activate screen's dependencies straight into
 * package-visible fields of VerificationActivateFragment. Each one assigns its argument to a
 * single field without checks, so a field stays null until its setter runs.
 */
package com.jalmetix.zachranka.core.ui.verification.activate;

import resources.ResourceProvider;

import dagger.MembersInjector;

public final class VerificationActivateFragmentMembersInjector {
  public static void injectPresenter(VerificationActivateFragment instance,
                                     VerificationActivatePresenter presenter) {
    instance.verificationPresenter = presenter;
  }

  /**
   * Stores the ResourceProvider argument in the fragment's resourceProvider field.
   */
  public static void injectRouter(VerificationActivateFragment instance,
                                  ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectFeedbackHelper(VerificationActivateFragment instance,
                                          com.jalmetix.zachranka.core.helpers.analytics.AppAnalytics feedbackHelper) {
    instance.feedbackHelper = feedbackHelper;
  }
}
