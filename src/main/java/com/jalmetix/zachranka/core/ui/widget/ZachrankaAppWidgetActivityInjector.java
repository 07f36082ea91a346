/*
 * Static setter that assigns the AppPreferences field of the widget configuration activity.
 */
package com.jalmetix.zachranka.core.ui.widget;

import preferences.AppPreferences;

public final class ZachrankaAppWidgetActivityInjector {

    public static void injectSettings(ZachrankaAppWidgetActivity instance, AppPreferences settings) {
        instance.settings = settings;
    }
}
