package com.jalmetix.zachranka.core.ui.poicategory;

import app.di.ContextModule;

import app.injection.ProviderMembersInjector;

/**
 * Injects the category screen and makes the component of its list fragment.
 */
public interface PoiCategoryActivityComponent extends ProviderMembersInjector<PoiCategoryActivity>, PoiCategoryFragmentComponent.Host {

    /**
     * Passes the category activity itself to ContextModule.
     */
    class PoiCategoryActivityModule extends ContextModule<PoiCategoryActivity> {

        /**
         * Package-private: built in PoiCategoryActivity.injectDependencies with the activity as
         * the context.
         */
        PoiCategoryActivityModule(final PoiCategoryActivity activity) {
            super(activity);
        }

    }

}
