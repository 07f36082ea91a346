/*
 * Static setters that store the presenter and analytics into BaseProfileFragment's package-private
 * fields; both must be set before onViewCreated, which uses them.
 */
package com.jalmetix.zachranka.core.ui.profile;

import dagger.MembersInjector;

public final class BaseProfileFragmentMembersInjector {
  public static void injectPresenter(BaseProfileFragment instance, ProfilePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(BaseProfileFragment instance,
      com.jalmetix.zachranka.core.helpers.analytics.AppAnalytics analytics) {
    instance.analytics = analytics;
  }
}
