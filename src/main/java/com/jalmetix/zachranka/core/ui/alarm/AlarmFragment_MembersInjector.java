/*
 * Assigns an AlarmPresenter and a NotificationRepository directly into AlarmFragment's fields.
 * Each setter touches only its own field, so they can be called in either order.
 */
package com.jalmetix.zachranka.core.ui.alarm;

import app.alerts.NotificationRepository;

import dagger.MembersInjector;

public final class AlarmFragment_MembersInjector {
  public static void injectPresenter(AlarmFragment instance, AlarmPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNotificationsHelper(AlarmFragment instance, NotificationRepository notificationsHelper) {
    instance.notificationsHelper = notificationsHelper;
  }
}
