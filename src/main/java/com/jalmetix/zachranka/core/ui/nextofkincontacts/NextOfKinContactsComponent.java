package com.jalmetix.zachranka.core.ui.nextofkincontacts;

import app.di.ContextModule;

import app.injection.ProviderMembersInjector;

/**
 * Injects the next-of-kin contacts screen (the user store, app.alerts.AppData).
 */
public interface NextOfKinContactsComponent extends ProviderMembersInjector<NextOfKinContactsActivity> {

    /**
     * Passes the contacts activity itself to ContextModule.
     */
    class NextOfKinContactsModule extends ContextModule<NextOfKinContactsActivity> {

        /**
         * Package-private, so only this package creates it; the screen passes itself for its own
         * injection.
         */
        NextOfKinContactsModule(final NextOfKinContactsActivity activity) {
            super(activity);
        }

    }

}
