/*
 * Assigns the notification repository to the detail screen's package-private field, so it has to
 * stay in that package.
 */
package com.jalmetix.zachranka.core.ui.notificationdetail;

import app.alerts.NotificationRepository;

/**
 * Sets the detail screen's package-private field.
 */
public final class NotificationDetailActivity_MembersInjector {
  public static void injectRepository(NotificationDetailActivity instance, NotificationRepository repository) {
    instance.repository = repository;
  }
}
