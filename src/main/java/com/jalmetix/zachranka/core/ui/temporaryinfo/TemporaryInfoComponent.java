/*
 * Injector type for the temporary info screen; its nested module hands the activity instance to
 * ContextModule.
 */
package com.jalmetix.zachranka.core.ui.temporaryinfo;

import app.di.ContextModule;
import app.injection.ProviderMembersInjector;

public interface TemporaryInfoComponent extends ProviderMembersInjector<TemporaryInfoActivity> {
    class TemporaryInfoModule extends ContextModule<TemporaryInfoActivity> {
        TemporaryInfoModule(TemporaryInfoActivity view) {
            super(view);
        }
    }
}
