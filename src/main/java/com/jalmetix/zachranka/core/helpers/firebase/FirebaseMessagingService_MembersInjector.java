/*
 * Assigns each dependency directly to the package-visible field of the same role on
 * FirebaseMessagingService. Those fields are not final and hold null until these setters run, so
 * message and token handling depend on the service injecting itself in onCreate first.
 */
package com.jalmetix.zachranka.core.helpers.firebase;

import app.alerts.AppData;
import app.alerts.NotificationRepository;
import app.alerts.RootComponent;

import dagger.MembersInjector;

import app.auth2.SyncRequestManager;

public final class FirebaseMessagingService_MembersInjector {
  /**
   * The service passes this component to LocalNotification.fromMap when it builds notifications
   * from incoming data.
   */
  public static void injectNotificationBuilder(FirebaseMessagingService instance,
      RootComponent notificationBuilder) {
    instance.notificationBuilder = notificationBuilder;
  }

  public static void injectPushManager(FirebaseMessagingService instance,
      SyncRequestManager pushManager) {
    instance.pushManager = pushManager;
  }

  public static void injectNotificationDispatcher(FirebaseMessagingService instance,
      NotificationRepository notificationDispatcher) {
    instance.notificationDispatcher = notificationDispatcher;
  }

  public static void injectUserSession(FirebaseMessagingService instance, AppData userSession) {
    instance.userSession = userSession;
  }
}
