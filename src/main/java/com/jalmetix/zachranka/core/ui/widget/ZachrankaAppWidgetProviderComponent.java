/*
 * Declares the injector type for the widget provider, and its nested module passes both the
 * provider and the Context to AppWidgetHolder.
 */
package com.jalmetix.zachranka.core.ui.widget;

import android.content.Context;

import app.di.AppWidgetHolder;
import app.injection.WidgetMembersInjector;

public interface ZachrankaAppWidgetProviderComponent extends WidgetMembersInjector<ZachrankaAppWidgetProvider> {
    class ZachrankaAppWidgetProviderModule extends AppWidgetHolder<ZachrankaAppWidgetProvider> {
        ZachrankaAppWidgetProviderModule(ZachrankaAppWidgetProvider target, Context context) {
            super(target, context);
        }
    }
}
