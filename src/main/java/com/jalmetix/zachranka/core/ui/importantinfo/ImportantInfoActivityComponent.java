/*
 * Declares the injector type for ImportantInfoActivity and a module that passes the activity to
 * ContextModule; injectDependencies creates both.
 */
package com.jalmetix.zachranka.core.ui.importantinfo;

import app.di.ContextModule;

import app.injection.ProviderMembersInjector;

public interface ImportantInfoActivityComponent extends ProviderMembersInjector<ImportantInfoActivity> {

    class ImportantInfoActivityModule extends ContextModule<ImportantInfoActivity> {

        ImportantInfoActivityModule(final ImportantInfoActivity activity) {
            super(activity);
        }

    }

}
