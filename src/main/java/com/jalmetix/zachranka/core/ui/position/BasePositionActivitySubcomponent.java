package com.jalmetix.zachranka.core.ui.position;

import app.di.ContextModule;

import app.injection.ProviderMembersInjector;

/**
 * Injects the position screen: its presenter (position.PositionPresenterProvider), its list adapter
 * (position.PositionAdapterProvider) and its resources.
 */
public interface BasePositionActivitySubcomponent extends ProviderMembersInjector<PositionActivity> {

    /**
     * Passes the position activity itself to ContextModule.
     */
    class BasePositionActivitySubcomponentFactory extends ContextModule<PositionActivity> {

        /**
         * Built in PositionActivity.injectDependencies. The activity itself serves as the injected
         * context.
         */
        BasePositionActivitySubcomponentFactory(final PositionActivity activity) {
            super(activity);
        }

    }

}
