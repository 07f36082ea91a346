/*
 * Member injector type for SmsReceiver; its nested holder passes the receiver and Context to
 * createBroadcastReceiver, whose result fills the receiver's injected members.
 */
package com.jalmetix.zachranka.core.receivers;

import android.content.Context;

import app.di.ContextServiceHolder;
import app.injection.HelperMembersInjector;

    public interface SmsReceiverSubcomponent
            extends HelperMembersInjector<SmsReceiver> {
        class SmsReceiverInjector
                extends ContextServiceHolder<SmsReceiver> {
            SmsReceiverInjector(SmsReceiver service,
                                              Context context) {
                super(service, context);
            }
        }
    }
