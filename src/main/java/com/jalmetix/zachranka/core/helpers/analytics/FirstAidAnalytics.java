/*
 * Logs that a first-aid topic was opened, alongside the helpers it inherits from ContentAnalytics.
 */
package com.jalmetix.zachranka.core.helpers.analytics;

import android.os.Bundle;

import java.util.Locale;

import app.firstaid.FirstAidTopic;

public final class FirstAidAnalytics extends ContentAnalytics
{
    FirstAidAnalytics(AppAnalytics analytics)
    {
        super(analytics);
    }

    public void firstAidOpened(FirstAidTopic topic)
    {
        Bundle bundle = new Bundle();
        // Sends the enum constant's name lowercased in the default locale, so a constant ABC_DEF
        // goes out as abc_def.
        bundle.putString(AnalyticsConstants.ITEM_NAME, topic.name()
                                                            .toLowerCase(Locale.getDefault()));
        analytics.logEvent(AnalyticsConstants.FIRST_AID_OPENED, bundle);
    }
}
