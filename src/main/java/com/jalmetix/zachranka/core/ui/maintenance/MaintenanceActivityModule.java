package com.jalmetix.zachranka.core.ui.maintenance;

import app.di.ContextModule;

import app.injection.ProviderMembersInjector;

/**
 * Injects the maintenance screen.
 */
public interface MaintenanceActivityModule extends ProviderMembersInjector<MaintenanceActivity> {

    /**
     * Passes the maintenance activity itself to ContextModule.
     */
    class ActivityWrapper extends ContextModule<MaintenanceActivity> {

        /**
         * The activity given here is the instance ContextModule receives for this screen's
         * injection.
         */
        public ActivityWrapper(final MaintenanceActivity activity) {
            super(activity);
        }

    }

}
