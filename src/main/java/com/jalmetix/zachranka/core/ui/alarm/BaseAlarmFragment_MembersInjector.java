/*
 * Fills BaseAlarmFragment's resources and analytics fields by direct assignment. The type
 * parameter only lets any BaseAlarmFragment view type be accepted.
 */
package com.jalmetix.zachranka.core.ui.alarm;

import resources.ResourceProvider;

import alarm.AlarmViewContract;

import dagger.MembersInjector;

public final class BaseAlarmFragment_MembersInjector<T extends AlarmViewContract> {
  public static <T extends AlarmViewContract> void injectDependency(BaseAlarmFragment<T> instance,
      ResourceProvider resourceProvider) {
    instance.resources = resourceProvider;
  }

  public static <T extends AlarmViewContract> void injectAnalytics(BaseAlarmFragment<T> instance,
      com.jalmetix.zachranka.core.helpers.analytics.AppAnalytics analytics) {
    instance.analytics = analytics;
  }
}
