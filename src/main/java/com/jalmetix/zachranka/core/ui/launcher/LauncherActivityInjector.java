package com.jalmetix.zachranka.core.ui.launcher;

import app.alerts.NotificationRepository;
import app.alerts.RootComponent;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Static setters for the launcher's package-private fields. Both must be set before parseIntent
 * handles notification extras.
 */
public final class LauncherActivityInjector implements MembersInjector<LauncherActivity> {
    private final Provider<RootComponent> sessionManagerProvider;
    private final Provider<NotificationRepository> notificationManagerProvider;

    public LauncherActivityInjector(final Provider<RootComponent> sessionManagerProvider, final Provider<NotificationRepository> notificationManagerProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
        this.notificationManagerProvider = notificationManagerProvider;
    }

    @Override
    public void injectMembers(final LauncherActivity instance) {
        injectSessionManager(instance, sessionManagerProvider.get());
        injectNotificationManager(instance, notificationManagerProvider.get());
    }

    public static void injectSessionManager(final LauncherActivity p_object, final RootComponent p_value) {
        p_object.sessionManager = p_value;
    }

    public static void injectNotificationManager(final LauncherActivity p_object, final NotificationRepository p_value) {
        p_object.notificationManager = p_value;
    }

}
