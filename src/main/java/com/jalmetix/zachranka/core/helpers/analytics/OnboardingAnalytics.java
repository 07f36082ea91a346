/*
 * Logs onboarding steps and chains them through STEP_DELTA_TIME: each step names the previous
 * step's event, and logEvent turns that name into the milliseconds since that event was last
 * logged. The chain runs start app, terms accepted, register number, activate, registration
 * result. Start app and alarm send null, which measures from startup.
 */
package com.jalmetix.zachranka.core.helpers.analytics;

import android.os.Bundle;

import java.util.Collection;
import java.util.UUID;

import app.model3.AppPermission;

public final class OnboardingAnalytics
{
    private final AppAnalytics analytics;

    OnboardingAnalytics(AppAnalytics analytics)
    {
        this.analytics = analytics;
    }

    public void registerNumberClicked()
    {
        Bundle bundle = new Bundle();
        // If terms were not accepted since the latest start, logEvent falls back to the time since
        // startup.
        bundle.putString(AnalyticsConstants.STEP_DELTA_TIME,
                         AnalyticsConstants.ONBOARDING_TERMS_OF_USE_ACCEPTED);
        analytics.logEvent(AnalyticsConstants.ONBOARDING_REGISTER_NUMBER_CLICKED, bundle);
    }

    public void registrationActivateClicked()
    {
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsConstants.STEP_DELTA_TIME,
                         AnalyticsConstants.ONBOARDING_REGISTER_NUMBER_CLICKED);
        analytics.logEvent(AnalyticsConstants.ONBOARDING_REGISTRATION_ACTIVATE_CLICKED, bundle);
    }

    public void startAppClicked()
    {
        Bundle bundle = new Bundle();
        // A null string still creates the key, so logEvent finds it and uses the startup delta.
        bundle.putString(AnalyticsConstants.STEP_DELTA_TIME, null);
        analytics.logEvent(AnalyticsConstants.ONBOARDING_START_APP_CLICKED, bundle);
    }

    public void permissionsShown(Collection<AppPermission> shownPermissions)
    {
        String groupId = UUID.randomUUID()
                             .toString();
        // All permissions shown together share one random group id, with one event each.
        for (AppPermission permission : shownPermissions)
        {
            Bundle bundle = new Bundle();
            bundle.putString(AnalyticsConstants.ITEM_NAME, permission.getPermissionName());
            bundle.putString(AnalyticsConstants.ID_GROUP, groupId);
            analytics.logEvent(AnalyticsConstants.ONBOARDING_PERMISSIONS, bundle);
        }
    }

    public void registrationCompleted(boolean success)
    {
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsConstants.STEP_DELTA_TIME,
                         AnalyticsConstants.ONBOARDING_REGISTRATION_ACTIVATE_CLICKED);
        // SUCCESS records the registration outcome; the step time counts from the last activate
        // click.
        bundle.putBoolean(AnalyticsConstants.SUCCESS, success);
        analytics.logEvent(AnalyticsConstants.ONBOARDING_REGISTRATION, bundle);
    }

    public void alarmClicked()
    {
        Bundle bundle = new Bundle();
        // Like start app, this is measured from startup rather than from another step.
        bundle.putString(AnalyticsConstants.STEP_DELTA_TIME, null);
        analytics.logEvent(AnalyticsConstants.ONBOARDING_ALARM_CLICKED, bundle);
    }

    public void termsOfUseAccepted()
    {
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsConstants.STEP_DELTA_TIME,
                         AnalyticsConstants.ONBOARDING_START_APP_CLICKED);
        analytics.logEvent(AnalyticsConstants.ONBOARDING_TERMS_OF_USE_ACCEPTED, bundle);
    }
}
