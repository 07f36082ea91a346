/*
 * Static setters that fill VerificationNextStepsFragment's presenter and events fields from
 * outside the class. Each one writes one field and does no validation.
 */
package com.jalmetix.zachranka.core.ui.verification.nextsteps;

import navigation.NavigationPresenter;

import dagger.MembersInjector;

public final class VerificationNextStepsFragmentMembersInjector {
  public static void injectPresenter(VerificationNextStepsFragment instance,
      NavigationPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectEvents(VerificationNextStepsFragment instance,
      com.jalmetix.zachranka.core.helpers.analytics.AppAnalytics events) {
    instance.events = events;
  }
}
