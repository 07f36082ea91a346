/*
 * Turns a received broadcast's extras into a LocalNotification, persists it through the
 * notification repository, and posts it as a system notification only while the app is not in the
 * started state. Its four dependencies are filled by inject, which asks the app component for a
 * receiver subcomponent built from this instance and the context.
 */
package com.jalmetix.zachranka.core.receivers;

import android.content.Context;
import android.content.Intent;

import app.alerts.NotificationRepository;
import app.alerts.RootComponent;
import app.areas.LocalNotification;
import app.notification.NotificationHelper;

import callback.ArrayCallback;

import com.jalmetix.zachranka.core.helpers.lifecycle.AppLifecycleObserver;

import app.AppComponentHolder;

import javax.inject.Inject;

import base.ServiceBase;

    public class NotificationLocalReceiver extends ServiceBase {
        @Inject
        AppLifecycleObserver appLifecycleObserver;

        @Inject
        RootComponent preferences;

        @Inject
        NotificationRepository notificationSender;

        @Inject
        NotificationHelper localNotificationHandler;

        @Override
        public void inject(Context context) {
            AppComponentHolder.getInstance().getAppComponent().createAlarmReceiver(new NotificationLocalReceiverSubcomponent.NotificationLocalReceiverInjector(this, context))
                    .injectMembers(this);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            super.onReceive(context, intent);
            // A null result drops the broadcast, so nothing is persisted or shown.
            LocalNotification nd = LocalNotification.fromBundle(intent.getExtras(), preferences);
            if (nd != null) {
                boolean appVisible = appLifecycleObserver.isStarted();
                // Persisting happens in both app states and records whether the app was started;
                // the empty callback means its result and errors are not acted on here.
                notificationSender.persistNotificationAsync(nd, appVisible, true, nd.region)
                        .subscribe(new ArrayCallback() {

                        });

                if (!appVisible) {
                    localNotificationHandler.show(nd);
                }
            }
        }

    }
