/*
 * Static setter that assigns the AppPreferences field of an EmergencyWidget during injection.
 */
package com.jalmetix.zachranka.core.ui.widget;

import preferences.AppPreferences;

public final class BaseZachrankaAppWidgetProviderInjector {

    public static void injectSettings(EmergencyWidget instance, AppPreferences settings) {
        instance.settings = settings;
    }
}
