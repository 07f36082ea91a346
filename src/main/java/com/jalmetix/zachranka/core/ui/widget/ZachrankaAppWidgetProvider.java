/*
 * Concrete widget provider that EmergencyWidget's update broadcasts target; it creates the alarm
 * control view that EmergencyWidget renders into the widget bitmap and injects its settings
 * through a component built from this provider and the context.
 */
package com.jalmetix.zachranka.core.ui.widget;

import android.content.Context;

import com.jalmetix.zachranka.core.ui.alarm.AlarmControlView;

import app.AppComponentHolder;
import hu.mentok.eletmento.R;

/**
 * Implementation of App Widget functionality.
 */
public class ZachrankaAppWidgetProvider extends EmergencyWidget {

    protected static AlarmControlView createAlarmControl(Context context, String emergencyPhoneDisplayNumber) {
        AlarmControlView view = new AlarmControlView(context);
        // The dot color is fixed to light gray, and the phone number is the display number read
        // from preferences.
        view.setDotColor(R.color.zachranka_lightgray);
        view.setPhoneNumber(emergencyPhoneDisplayNumber);
        return view;
    }

    @Override
    public void injectComponent(Context context) {
        AppComponentHolder.getInstance().getAppComponent().createWidgetUpdater(new ZachrankaAppWidgetProviderComponent.ZachrankaAppWidgetProviderModule(this, context)).injectMembers(this);
    }
}
