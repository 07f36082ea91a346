/*
 * Handles the SMS Retriever broadcast: on a success status it posts the retrieved message text to
 * the default EventBus as a StringMessageK. Any other action, a broadcast with no extras, and
 * every non-success status code end without effect.
 */
package com.jalmetix.zachranka.core.receivers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.message.StringMessageK;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import app.AppComponentHolder;

import org.greenrobot.eventbus.EventBus;

import base.ServiceBase;

    public class SmsReceiver extends ServiceBase {
        @Override
        public void inject(Context context) {
            AppComponentHolder.getInstance().getAppComponent().createBroadcastReceiver(new SmsReceiverSubcomponent.SmsReceiverInjector(this, context))
                    .injectMembers(this);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            super.onReceive(context, intent);
            // Any other action reaching this receiver is ignored.
            if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                if (extras == null) {
                    return;
                }
                // The status arrives as a Parcelable extra and is cast back to Status so its code
                // can be read.
                Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
                // Only SUCCESS has a case; other codes, such as a timeout, fall out of the switch
                // and nothing is posted.
                switch (status.getStatusCode()) {
                    case CommonStatusCodes.SUCCESS:
                        // Get SMS message contents
                        String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                        // Hand the message text to the event bus subscribers
                        EventBus.getDefault().post(
                                new StringMessageK(message)
                        );
                        break;
                }
            }
        }

    }
