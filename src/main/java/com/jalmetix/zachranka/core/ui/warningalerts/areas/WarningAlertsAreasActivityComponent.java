/*
 * Declares the injector type for the areas activity, and its nested module hands the activity
 * instance to ContextModule.
 */
package com.jalmetix.zachranka.core.ui.warningalerts.areas;

import app.injection.ProviderMembersInjector;
import app.di.ContextModule;

public interface WarningAlertsAreasActivityComponent extends ProviderMembersInjector<WarningAlertsAreasActivity> {
    class WarningAlertsAreasActivityModule extends ContextModule<WarningAlertsAreasActivity> {
        WarningAlertsAreasActivityModule(WarningAlertsAreasActivity activity) {
            super(activity);
        }
    }
}
