/*
 * Logging helpers for content views and help alarms; each packs its details into a Bundle for
 * AppAnalytics.logEvent, and FirstAidAnalytics inherits them.
 */
package com.jalmetix.zachranka.core.helpers.analytics;

import android.os.Bundle;

import app.poi.model.PoiItem;

import app.enums.AlertChannel;
import app.enums.NoticeCategory;
import app.enums.ProfileSection;

public class ContentAnalytics
{
    protected final AppAnalytics analytics;

    ContentAnalytics(AppAnalytics analytics)
    {
        this.analytics = analytics;
    }

    public void helpAlarmSent(AlertChannel alertChannel, boolean success)
    {
        Bundle bundle = new Bundle();
        // The channel's string value and the success flag travel as SEND_CHANNEL and SUCCESS on
        // the HELP_ALARM_SENT event.
        bundle.putString(AnalyticsConstants.SEND_CHANNEL, alertChannel.getValue());
        bundle.putBoolean(AnalyticsConstants.SUCCESS, success);
        analytics.logEvent(AnalyticsConstants.HELP_ALARM_SENT, bundle);
    }

    public void infoOpened(String itemName)
    {
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsConstants.ITEM_NAME, itemName);
        analytics.logEvent(AnalyticsConstants.INFO_OPENED, bundle);
    }

    public void infoItemOpened(NoticeCategory noticeCategory)
    {
        // Goes through infoOpened, so opens by category and opens by name share one event name and
        // key.
        infoOpened(noticeCategory.getValue());
    }

    public void locatorOpened(PoiItem item)
    {
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsConstants.ITEM_NAME, item.getName());
        analytics.logEvent(AnalyticsConstants.LOCATOR_OPENED, bundle);
    }

    public void profileOpened(ProfileSection section)
    {
        Bundle bundle = new Bundle();
        // Profile sections reuse ITEM_NAME for the section's value, under the PROFILE_OPENED
        // event.
        bundle.putString(AnalyticsConstants.ITEM_NAME, section.getValue());
        analytics.logEvent(AnalyticsConstants.PROFILE_OPENED, bundle);
    }
}
