/*
 * Static setters that write the injected RootComponent and NotificationRepository into
 * LauncherActivity's sessionManager and notificationManager fields.
 */
package com.jalmetix.zachranka.core.ui.launcher;

import app.alerts.NotificationRepository;
import app.alerts.RootComponent;

import dagger.MembersInjector;

public final class LauncherActivityInjector {

    public static void injectSessionManager(final LauncherActivity p_object, final RootComponent p_value) {
        p_object.sessionManager = p_value;
    }

    public static void injectNotificationManager(final LauncherActivity p_object, final NotificationRepository p_value) {
        p_object.notificationManager = p_value;
    }

}
