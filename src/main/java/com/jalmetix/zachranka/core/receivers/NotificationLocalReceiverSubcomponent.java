/*
 * Member injector type for NotificationLocalReceiver; its nested holder carries the receiver and
 * its Context into createAlarmReceiver, whose result injects the receiver's fields.
 */
package com.jalmetix.zachranka.core.receivers;

import android.content.Context;

import app.di.ContextServiceHolder;
import app.injection.HelperMembersInjector;

    public interface NotificationLocalReceiverSubcomponent
            extends HelperMembersInjector<NotificationLocalReceiver> {
        class NotificationLocalReceiverInjector
                extends ContextServiceHolder<NotificationLocalReceiver> {
            /**
             * Package-private, so only this package can build one.
             */
            NotificationLocalReceiverInjector(NotificationLocalReceiver service,
                                              Context context) {
                super(service, context);
            }
        }
    }
