/*
 * Provides the home-screen emergency widget: it builds RemoteViews sized from each widget's
 * options, picks a compact or full layout from the row count, draws the alarm control as a bitmap
 * showing the stored emergency display number, and opens the main activity on tap. onUpdate and
 * onAppWidgetOptionsChanged both rebuild through buildRemoteViews, which
 * ZachrankaAppWidgetActivity also uses for the first draw. onEnabled starts a repeating alarm that
 * runs AppWidgetLocationService, and onDisabled cancels it. The settings field must be injected,
 * and the subclass supplies the alarm control view.
 */
package com.jalmetix.zachranka.core.ui.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.RemoteViews;

import com.jalmetix.zachranka.core.services.AppWidgetLocationService;

import preferences.AppPreferences;
import graphics.ViewRenderer;
import hu.mentok.eletmento.R;
import app.config.ConfigurativeRules;
import intents.MainActivityIntents;
import resources.ResourceProvider;
import base.BaseAppWidgetProvider;

/**
 * Implementation of App Widget functionality.
 */
public abstract class EmergencyWidget extends BaseAppWidgetProvider {
    AppPreferences settings;

    private final boolean active = true;
    /**
     * This holds the intent only within the provider instance that created it, so onDisabled may
     * find it null.
     */
    private PendingIntent locationPendingIntent;

    // One less than the first row count whose height no longer fits
    private static int computeRowCount(int minHeightDp) {
        int minRows = 2;
        int minRowHeightDp = 70;
        int rowCount;
        // Worked example: with 180 the loop passes 2 (110) and 3 (180), stops at 4 (250), and
        // returns 3; with 110 it returns 2; below 110 it stops at once and returns 1.
        for (rowCount = minRows; minRowHeightDp * rowCount - 30 <= minHeightDp; rowCount++) ;
        rowCount--;

        return rowCount;
    }

    public static RemoteViews buildRemoteViews(Context context, AppPreferences settings, int widthPixels, int heightPixels) {
        // Options that lack a size give 0, so non-positive sizes fall back to the minimum widget
        // dimensions.
        if (widthPixels <= 0) {
            widthPixels = (int)context.getResources().getDimension(R.dimen.width_widget_min);
        }

        if (heightPixels <= 0) {
            heightPixels = (int)context.getResources().getDimension(R.dimen.height_widget_min);
        }

        // The stored display number is used when present; otherwise the subtitle of the
        // unrestricted configuration's area is shown.
        String emergencyPhoneDisplayNumber = settings.get("com.jalmetix.zachranka.hu.alarm.emergencyPhoneDisplayNumber", ConfigurativeRules.unrestrictedConfiguration.area().getSubtitle());
        int rowCount = computeRowCount(heightPixels);

        // Example: width 300 at density 2.0 gives 600, capped by a 1080 screen at 600; minus two
        // 16px margins leaves a 568px square for the alarm control.
        int actualWidthPixels = Math.min((int) (widthPixels * context.getResources().getDisplayMetrics().density), context.getResources().getDisplayMetrics().widthPixels);
        int alarmControlDimen = actualWidthPixels - 2 * context.getResources().getDimensionPixelSize(R.dimen.margin_widgetalarmcontrol);
        RemoteViews views;
        // Two or fewer rows, including the 1 returned for very small heights, select the
        // compressed layout.
        if (rowCount <= 2) {
            views = new RemoteViews(context.getPackageName(), R.layout.layout_widgetcompressed);
        }
        else {
            views = new RemoteViews(context.getPackageName(), R.layout.layout_widget);
        }

        // Open the app when the widget is tapped
        Intent intent = MainActivityIntents.mainIntent(context);
        // Request code 0 with FLAG_UPDATE_CURRENT makes all widgets share one PendingIntent, and
        // FLAG_IMMUTABLE stops the receiver from changing it.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        views.setOnClickPendingIntent(R.id.framelayout_layoutwidget_wrapper, pendingIntent);
        // RemoteViews cannot host the custom view, so it is rendered to a square bitmap and set as
        // the image.
        Bitmap bitmap = ViewRenderer.toBitmap(ZachrankaAppWidgetProvider.createAlarmControl(context, emergencyPhoneDisplayNumber), alarmControlDimen, alarmControlDimen);
        views.setImageViewBitmap(R.id.imageview_layoutwidget_alarmcontrol, bitmap);

        return views;
    }

    public static void sendUpdateBroadcast(Context context) {
        Intent createUpdate = new Intent(context, ZachrankaAppWidgetProvider.class);
        createUpdate.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // An explicit intent with every current widget id makes onUpdate redraw each one; with no
        // widgets placed the array is empty and nothing is redrawn.
        int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, ZachrankaAppWidgetProvider.class));
        createUpdate.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        context.sendBroadcast(createUpdate);
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        int minHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
        int maxWidth = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);
        // A resize rebuilds the views from the new maximum width and minimum height, so the layout
        // can switch between compressed and full.
        RemoteViews views = buildRemoteViews(context, settings, maxWidth, minHeight);
        appWidgetManager.updateAppWidget(appWidgetId, views);
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    @Override
    public void onDisabled(Context context) {
        // Stop the periodic location updates
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            PendingIntent pendingIntent = locationPendingIntent;
            if (pendingIntent == null) {
                // A new provider instance does not hold the intent, so look up the existing one
                pendingIntent = PendingIntent.getService(context, 0, new Intent(context, AppWidgetLocationService.class), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_NO_CREATE);
            }
            // With FLAG_NO_CREATE the lookup returns null when no matching service intent with
            // request code 0 exists, and then there is no alarm to cancel.
            if (pendingIntent != null) {
                alarmManager.cancel(pendingIntent);
            }
        }
    }

    @Override
    public void onEnabled(Context context) {
        ResourceProvider helper = new ResourceProvider(context);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            Intent locationServiceIntent = new Intent(context, AppWidgetLocationService.class);
            if (locationPendingIntent == null) {
                // FLAG_CANCEL_CURRENT drops any earlier intent with the same match, so only this
                // one stays valid for the alarm.
                locationPendingIntent = PendingIntent.getService(context, 0, locationServiceIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
            }

            // The alarm fires first at the current elapsed time and then every
            // updateperiod_widget_location milliseconds; ELAPSED_REALTIME does not wake a sleeping
            // device.
            alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(), helper.getResources().getInteger(R.integer.updateperiod_widget_location), locationPendingIntent);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            // Construct the RemoteViews object
            Bundle opts = appWidgetManager.getAppWidgetOptions(appWidgetId);
            int minHeight = opts.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
            int maxWidth = opts.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);
            RemoteViews views = buildRemoteViews(context, settings, maxWidth, minHeight);
            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }

        // The base class runs its own update handling only after every widget has been given new
        // views.
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }
}
