/*
 * Stores the given NotificationRepository in AlarmPresenter's alarms field.
 */
package com.jalmetix.zachranka.core.ui.alarm;

import app.alerts.NotificationRepository;

import dagger.MembersInjector;

public final class AlarmPresenter_MembersInjector {
  public static void injectDependency(AlarmPresenter instance, NotificationRepository alarms) {
    instance.alarms = alarms;
  }
}
