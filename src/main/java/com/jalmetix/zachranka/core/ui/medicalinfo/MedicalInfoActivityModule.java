package com.jalmetix.zachranka.core.ui.medicalinfo;

import app.di.ContextModule;

import app.injection.ProviderMembersInjector;

/**
 * Injects the medical info screen: its presenter (app.medical.MedicalInfoPresenterProvider) and
 * the adapter of its check boxes.
 */
public interface MedicalInfoActivityModule extends ProviderMembersInjector<MedicalInfoActivity> {

    /**
     * Passes the medical info activity itself to ContextModule.
     */
    class ActivityWrapper extends ContextModule<MedicalInfoActivity> {

        /**
         * The activity given here is the instance ContextModule receives for this screen's
         * injection.
         */
        public ActivityWrapper(final MedicalInfoActivity activity) {
            super(activity);
        }

    }

}
