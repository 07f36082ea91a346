/*
 * Component contract for this screen: it injects the activity, and ActivityModule hands the
 * activity to ContextModule.
 */
package com.jalmetix.zachranka.core.ui.notificationareas;

import app.di.ContextModule;

import app.injection.ProviderMembersInjector;

public interface NotificationAreasComponent extends ProviderMembersInjector<NotificationAreasActivity> {

    class ActivityModule extends ContextModule<NotificationAreasActivity> {

        ActivityModule(NotificationAreasActivity activity) {
            super(activity);
        }
    }
}
