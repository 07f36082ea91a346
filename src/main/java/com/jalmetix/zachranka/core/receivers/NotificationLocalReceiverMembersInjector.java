/*
 * Static setters that write NotificationLocalReceiver's four injected fields directly, one field
 * per method, with no null checks, so a later call for the same field replaces the earlier value.
 */
package com.jalmetix.zachranka.core.receivers;

import app.alerts.NotificationRepository;
import app.alerts.RootComponent;
import app.notification.NotificationHelper;

import com.jalmetix.zachranka.core.helpers.lifecycle.AppLifecycleObserver;

    /**
     * The target fields are package-private, so this class only compiles while it shares a package
     * with NotificationLocalReceiver; renaming a field there means renaming it here too.
     */
    public final class NotificationLocalReceiverMembersInjector
            {
        public static void injectLifecycleObserver(
                NotificationLocalReceiver instance,
                AppLifecycleObserver appLifecycleObserver) {
            instance.appLifecycleObserver = appLifecycleObserver;
        }

        public static void injectPreferences(
                NotificationLocalReceiver instance,
                RootComponent preferences) {
            instance.preferences = preferences;
        }

        public static void injectNotificationSender(
                NotificationLocalReceiver instance,
                NotificationRepository notificationSender) {
            instance.notificationSender = notificationSender;
        }

        public static void injectLocalNotificationHandler(
                NotificationLocalReceiver instance,
                NotificationHelper localNotificationHandler) {
            instance.localNotificationHandler = localNotificationHandler;
        }
    }
