/*
 * Runs when a widget is being placed: it draws that widget once with
 * EmergencyWidget.buildRemoteViews and returns its id with RESULT_OK, then closes without showing
 * any UI. RESULT_CANCELED is set first, so a missing or invalid widget id leaves the placement
 * canceled. The settings field must be injected through injectComponent before onCreate uses it.
 */
package com.jalmetix.zachranka.core.ui.widget;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;

import preferences.AppPreferences;
import app.AppComponentHolder;
import base.ModuleBase;

public class ZachrankaAppWidgetActivity extends ModuleBase {
    AppPreferences settings;

    @Override
    public void injectComponent() {
        AppComponentHolder.getInstance().getAppComponent().createWidget(new ZachrankaAppWidgetActivityComponent.ZachrankaAppWidgetActivityModule(this)).injectMembers(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Setting canceled first means any early finish reports a failed setup to the widget host.
        setResult(RESULT_CANCELED);

        int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
            Bundle options = appWidgetManager.getAppWidgetOptions(appWidgetId);
            int heightPixels = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
            int widthPixels = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);
            // Placement does not bring an update broadcast while this activity runs, so the first
            // views are built and pushed here.
            RemoteViews views = EmergencyWidget.buildRemoteViews(this, settings, widthPixels, heightPixels);
            // Tell the AppWidgetManager to perform an update on the current app widget
            appWidgetManager.updateAppWidget(appWidgetId, views);
            Intent resultValue = new Intent();
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            setResult(RESULT_OK, resultValue);
        }

        finish();
    }
}
