/*
 * Sends analytics events to Firebase and adds timing values to each one. It builds the onboarding,
 * general and first-aid helpers around itself and hands out a ScreenAnalytics per screen; every
 * helper funnels into logEvent. lastEventTimes and startTime are shared state: logEvent reads and
 * updates the map, and the process lifecycle observer resets both whenever the app starts.
 */
package com.jalmetix.zachranka.core.helpers.analytics;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

public final class AppAnalytics
{
    /**
     * Last log time in milliseconds for each event name, read for DELTA_TIME and for
     * STEP_DELTA_TIME lookups.
     */
    private final Map<String, Long> lastEventTimes = new HashMap<>(0);
    private final FirebaseAnalytics firebase;
    private final OnboardingAnalytics onboarding;
    private final GeneralAnalytics general;
    private final FirstAidAnalytics firstAid;

    private long startTime = System.currentTimeMillis();

    public AppAnalytics(Context context)
    {
        // Observes the whole process's lifecycle, so the timers restart each time the app as a
        // whole moves to started, not on each screen.
        ProcessLifecycleOwner.get()
           .getLifecycle()
           .addObserver(new LifecycleGuard());

        firebase = FirebaseAnalytics.getInstance(context);
        onboarding = new OnboardingAnalytics(this);
        general = new GeneralAnalytics(this);
        firstAid = new FirstAidAnalytics(this);
    }

    public FirstAidAnalytics getFirstAidAnalytics()
    {
        return firstAid;
    }

    public OnboardingAnalytics getOnboardingAnalytics()
    {
        return onboarding;
    }

    public GeneralAnalytics getGeneralAnalytics()
    {
        return general;
    }

    public ScreenAnalytics forScreen(String screenName)
    {
        return new ScreenAnalytics(this, screenName);
    }

    public void logEvent(String event, Bundle bundle)
    {
        if (bundle == null)
        {
            bundle = new Bundle();
        }
        long currentTimestamp = System.currentTimeMillis();
        // Example: startTime 1000, this event last logged at 4000, now 6500 gives DELTA_TIME 2500
        // and STARTUP_DELTA_TIME 5500; the caller's bundle is changed in place.
        bundle.putLong(AnalyticsConstants.DELTA_TIME, timeSinceEvent(currentTimestamp, event));
        bundle.putLong(AnalyticsConstants.STARTUP_DELTA_TIME,
                       timeSinceStartup(currentTimestamp));
        if (bundle.containsKey(AnalyticsConstants.STEP_DELTA_TIME))
        {
            // A key that is present with a null value means time since startup; a string names an
            // earlier event, and an event not logged since the latest start also falls back to the
            // startup delta.
            if (bundle.getString(AnalyticsConstants.STEP_DELTA_TIME) != null)
            {
                bundle.putLong(AnalyticsConstants.STEP_DELTA_TIME,
                               timeSinceEvent(currentTimestamp, bundle.getString(
                                       AnalyticsConstants.STEP_DELTA_TIME)));
            }
            else
            {
                bundle.putLong(AnalyticsConstants.STEP_DELTA_TIME,
                               timeSinceStartup(currentTimestamp));
            }
        }
        firebase.logEvent(event, bundle);

        // Stored after sending so this event's own DELTA_TIME is measured from its previous log,
        // not from now.
        lastEventTimes.put(event, currentTimestamp);
    }

    long timeSinceEvent(long currentTimestamp, String event)
    {
        Long lastTimestamp = lastEventTimes.get(event);
        if (lastTimestamp == null)
        {
            return timeSinceStartup(currentTimestamp);
        }
        else
        {
            return currentTimestamp - lastTimestamp;
        }
    }

    long timeSinceStartup(long currentTimestamp)
    {
        return currentTimestamp - startTime;
    }

    private class LifecycleGuard implements androidx.lifecycle.DefaultLifecycleObserver
    {
        @Override
        public void onStart(LifecycleOwner owner)
        {
            lastEventTimes.clear();
            startTime = System.currentTimeMillis();
        }
    }
}
