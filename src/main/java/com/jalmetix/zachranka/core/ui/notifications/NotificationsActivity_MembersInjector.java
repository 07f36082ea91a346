/*
 * Assigns the notification repository and the region settings to the notifications screen's
 * package-private fields; writing them directly ties it to the activity's package.
 */
package com.jalmetix.zachranka.core.ui.notifications;

import app.alerts.NotificationRepository;
import app.model3.AppRegionSettings;

/**
 * Sets the notifications screen's package-private fields.
 */
public final class NotificationsActivity_MembersInjector {
  public static void injectRepository(NotificationsActivity instance, NotificationRepository repository) {
    instance.repository = repository;
  }

  public static void injectRegionSettings(NotificationsActivity instance, AppRegionSettings regionSettings) {
    instance.regionSettings = regionSettings;
  }
}
