/*
 * Declares the injector type for the widget configuration activity, and its nested module passes
 * the activity to ModuleHolder.
 */
package com.jalmetix.zachranka.core.ui.widget;

import app.di.ModuleHolder;
import app.injection.ActivityMembersInjector;

public interface ZachrankaAppWidgetActivityComponent extends ActivityMembersInjector<ZachrankaAppWidgetActivity> {
    class ZachrankaAppWidgetActivityModule extends ModuleHolder<ZachrankaAppWidgetActivity> {
        ZachrankaAppWidgetActivityModule(ZachrankaAppWidgetActivity activity) {
            super(activity);
        }
    }
}
