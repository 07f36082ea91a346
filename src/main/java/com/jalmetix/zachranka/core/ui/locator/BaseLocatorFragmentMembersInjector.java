/*
 * Static setters that write an injected presenter, resource provider and analytics object straight
 * into a BaseLocatorFragment's fields, one field per method, with no null check.
 */
package com.jalmetix.zachranka.core.ui.locator;

import dagger.MembersInjector;
import location.LocationPresenter;
import resources.ResourceProvider;

public final class BaseLocatorFragmentMembersInjector {
  /**
   * Fills the presenter field that the subclasses' tile click handlers call.
   */
  public static void injectDispatcher(BaseLocatorFragment instance, LocationPresenter dispatcher) {
    instance.presenter = dispatcher;
  }

  public static void injectTracker(BaseLocatorFragment instance, ResourceProvider tracker) {
    instance.resourceProvider = tracker;
  }

  public static void injectAnalytics(BaseLocatorFragment instance,
      com.jalmetix.zachranka.core.helpers.analytics.AppAnalytics analytics) {
    instance.analytics = analytics;
  }
}
