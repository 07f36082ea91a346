package com.jalmetix.zachranka.core.ui.nextofkincontactpicker;

import app.di.ContextModule;

import app.injection.ProviderMembersInjector;

/**
 * Injects the next-of-kin contact picker (the user store, app.alerts.AppData).
 */
public interface NextOfKinContactPickerComponent extends ProviderMembersInjector<NextOfKinContactPickerActivity> {

    /**
     * Passes the picker activity itself to ContextModule.
     */
    class NextOfKinContactPickerModule extends ContextModule<NextOfKinContactPickerActivity> {

        /**
         * Package-private, so only this package creates it; the picker passes itself for its own
         * injection.
         */
        NextOfKinContactPickerModule(final NextOfKinContactPickerActivity activity) {
            super(activity);
        }

    }

}
