/*
 * Static setters used for field injection, one for each dependency of the activity. They work
 * because the activity's fields are package-private, so this class must stay in the same package.
 * Each call overwrites the field without checking for null.
 */
package com.jalmetix.zachranka.core.ui.alarm.mountainrescue;

import monitor.RefreshPresenter;
import resources.ResourceProvider;
import dagger.MembersInjector;

public final class AlarmMountainRescueInjector {
    public static void injectPresenter( AlarmMountainRescueActivity instance, RefreshPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectResourceProvider( AlarmMountainRescueActivity instance, ResourceProvider resourceProvider) {
        instance.resourceProvider = resourceProvider;
    }

    public static void injectActivityHelpers( AlarmMountainRescueActivity instance, com.jalmetix.zachranka.core.helpers.analytics.AppAnalytics activityHelpers) {
        instance.activityHelpers = activityHelpers;
    }
}
