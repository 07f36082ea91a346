package com.jalmetix.zachranka.core.ui.notifications;

import app.di.ContextModule;

import app.injection.ProviderMembersInjector;

/**
 * Injects the notifications screen (app.alerts.NotificationRepository and the chosen region,
 * app.model3.AppRegionSettings).
 */
public interface NotificationsComponent extends ProviderMembersInjector<NotificationsActivity> {

    /**
     * Passes the notifications activity itself to ContextModule.
     */
    class NotificationsModule extends ContextModule<NotificationsActivity> {

        /**
         * Package-private, so only this package creates it; the screen passes itself for its own
         * injection.
         */
        NotificationsModule(final NotificationsActivity activity) {
            super(activity);
        }

    }

}
