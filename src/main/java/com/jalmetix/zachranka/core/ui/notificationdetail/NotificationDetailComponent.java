package com.jalmetix.zachranka.core.ui.notificationdetail;

import app.di.ContextModule;

import app.injection.ProviderMembersInjector;

/**
 * Injects the notification detail screen (app.alerts.NotificationRepository).
 */
public interface NotificationDetailComponent extends ProviderMembersInjector<NotificationDetailActivity> {

    /**
     * Passes the detail activity itself to ContextModule.
     */
    class NotificationDetailModule extends ContextModule<NotificationDetailActivity> {

        /**
         * Package-private, so only this package creates it; the screen passes itself for its own
         * injection.
         */
        NotificationDetailModule(final NotificationDetailActivity activity) {
            super(activity);
        }

    }

}
