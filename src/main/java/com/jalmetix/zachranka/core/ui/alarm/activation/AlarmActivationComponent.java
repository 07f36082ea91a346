/*
 * Holds the per-launch alarm settings for the alarm activation screen. The module is built with
 * the activity and four values, and the provider classes in this package read them back through
 * its getters. The component interface only narrows the generic members injector to the activity
 * type.
 */
package com.jalmetix.zachranka.core.ui.alarm.activation;

import app.di.ContextModule;
import app.injection.ProviderMembersInjector;

import deaf.DeafOption;

import java.util.HashSet;

public interface AlarmActivationComponent extends ProviderMembersInjector<AlarmActivationActivity> {

    class AlarmActivationModule extends ContextModule<AlarmActivationActivity> {

        /**
         * Returned by isLocationEnabled, so the getter name and the field name differ.
         */
        private final boolean useLocation;
        private final boolean callAllowed;
        private final HashSet<DeafOption> recipients;
        private final boolean smsAllowed;

        AlarmActivationModule(AlarmActivationActivity view, boolean useLocation,
                              boolean callAllowed, boolean smsAllowed,
                              HashSet<DeafOption> recipients) {
            super(view);
            this.useLocation = useLocation;
            this.callAllowed = callAllowed;
            this.recipients = recipients;
            this.smsAllowed = smsAllowed;
        }

        HashSet<DeafOption> getRecipients() {
            return recipients;
        }

        boolean isSmsAllowed() {
            return smsAllowed;
        }

        boolean isCallAllowed() {
            return callAllowed;
        }

        boolean isLocationEnabled() {
            return useLocation;
        }

    }

}
