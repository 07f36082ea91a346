/*
 * Logging helpers for alarm buttons, the no-talk flow, profile creation, POI actions, test mode
 * and phone number updates; each builds a Bundle or passes null, then calls AppAnalytics.logEvent.
 */
package com.jalmetix.zachranka.core.helpers.analytics;

import android.os.Bundle;

import java.util.Collection;
import java.util.Locale;
import java.util.UUID;

import app.model2.Category;

import deaf.DeafOption;

import app.poi.model.PoiItem;

import app.enums.PromptStyle;

public class GeneralAnalytics
{

    protected final AppAnalytics analytics;

    GeneralAnalytics(AppAnalytics analytics)
    {
        this.analytics = analytics;
    }

    public void cancelAlarmActivationClicked()
    {
        // A null bundle is fine here: logEvent makes an empty one and still adds the timing keys.
        analytics.logEvent(AnalyticsConstants.CANCEL_ALARM_ACTIVATION_BUTTON_CLICKED, null);
    }

    public void confirmAlarmActivationClicked()
    {
        analytics.logEvent(AnalyticsConstants.CONFIRM_ALARM_ACTIVATION_BUTTON_CLICKED, null);
    }

    public void helpAlarmClicked(PromptStyle style)
    {
        Bundle bundle = new Bundle();
        // ORIGIN carries the prompt style's string value.
        bundle.putString(AnalyticsConstants.ORIGIN, style.getValue());
        analytics.logEvent(AnalyticsConstants.HELP_ALARM_BUTTON_CLICKED, bundle);
    }

    public void emergencyAlertsAlarmClicked()
    {
        analytics.logEvent(AnalyticsConstants.EMERGENCY_ALERTS_ALARM_BUTTON_CLICKED, null);
    }

    public void noTalkClicked()
    {
        analytics.logEvent(AnalyticsConstants.NO_TALK_BUTTON_CLICKED, null);
    }

    public void noTalkSendClicked(Collection<DeafOption> deafOptions)
    {
        // One random id ties together the separate events logged for a single send, one per chosen
        // option; an empty collection logs nothing.
        String groupId = UUID.randomUUID()
                             .toString();
        for (DeafOption option : deafOptions)
        {
            // Options are reported by their enum name, lowercased in the default locale.
            String itemName = option.name()
                                    .toLowerCase(Locale.getDefault());
            Bundle bundle   = new Bundle();
            bundle.putString(AnalyticsConstants.ITEM_NAME, itemName);
            bundle.putString(AnalyticsConstants.ID_GROUP, groupId);
            // The event name is the same for every option, so within one send each later event's
            // DELTA_TIME measures from the previous option's log.
            analytics.logEvent(AnalyticsConstants.NO_TALK_SEND_CLICKED, bundle);
        }
    }

    public void createUserProfileClicked()
    {
        analytics.logEvent(AnalyticsConstants.CREATE_USER_PROFILE_CLICKED, null);
    }

    public void userHelpRequested()
    {
        analytics.logEvent(AnalyticsConstants.USER_HELP_REQUEST, null);
    }

    public void mountainRescueClicked()
    {
        analytics.logEvent(AnalyticsConstants.MOUNTAIN_RESCUE_CLICKED, null);
    }

    public void poiCategoryShowMapClicked(Category category)
    {
        PoiItem poiItem = category.getInfo();
        // Categories without a PoiItem are not logged at all.
        if (poiItem == null)
        {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsConstants.ITEM_NAME, poiItem.getName());
        analytics.logEvent(AnalyticsConstants.POI_CATEGORY_SHOW_MAP_CLICKED, bundle);
    }

    public void poiReportAedClicked()
    {
        analytics.logEvent(AnalyticsConstants.POI_REPORT_AED_CLICKED, null);
    }

    public void testModeSwitchClicked(boolean enabled)
    {
        Bundle bundle = new Bundle();
        // STATE holds the enabled flag exactly as passed in.
        bundle.putBoolean(AnalyticsConstants.STATE, enabled);
        analytics.logEvent(AnalyticsConstants.TEST_MODE_SWITCH_CLICKED, bundle);
    }

    public void updatePhoneNumberClicked()
    {
        analytics.logEvent(AnalyticsConstants.UPDATE_PHONE_NUMBER_CLICKED, null);
    }
}
