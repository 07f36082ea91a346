/*
 * Logs a screen view each time a lifecycle owner resumes. A caller gets an instance from
 * AppAnalytics.forScreen, then calls observeLifecycle with the screen's owner; the nested observer
 * then logs SCREEN_VIEW on every resume.
 */
package com.jalmetix.zachranka.core.helpers.analytics;

import android.os.Bundle;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ScreenAnalytics implements LifecycleObserver
{
    private final LifecycleObserver observer;

    private final AppAnalytics analytics;

    ScreenAnalytics(AppAnalytics analytics, String screenName)
    {
        this.analytics = analytics;
        // The observer is a static nested class and reaches AppAnalytics through this instance.
        observer = new ScreenObserver(this, screenName);
    }

    public void observeLifecycle(LifecycleOwner owner)
    {
        owner.getLifecycle()
             .addObserver(observer);
    }

    private static final class ScreenObserver implements androidx.lifecycle.DefaultLifecycleObserver
    {
        private final String         screenName;
        private final ScreenAnalytics screen;

        private ScreenObserver(ScreenAnalytics screen, String screenName)
        {
            this.screenName = screenName;
            this.screen = screen;
        }

        @Override
        public void onResume(LifecycleOwner owner)
        {
            Bundle bundle = new Bundle();
            bundle.putString(AnalyticsConstants.SCREEN_NAME, screenName);
            // The owner's simple class name becomes SCREEN_CLASS, so one screen name used with
            // different owners reports different classes.
            bundle.putString(AnalyticsConstants.SCREEN_CLASS, owner.getClass()
                                                                   .getSimpleName());

            screen.analytics
                  .logEvent(AnalyticsConstants.SCREEN_VIEW, bundle);
        }
    }
}
