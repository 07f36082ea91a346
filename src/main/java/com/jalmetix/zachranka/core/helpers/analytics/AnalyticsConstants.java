/*
 * Holds the event names and bundle keys that the analytics helpers pass to AppAnalytics.logEvent;
 * every value is a package-private string, so only classes in this package can use them.
 */
package com.jalmetix.zachranka.core.helpers.analytics;

public final class AnalyticsConstants
{

    /*
     * onboarding
     */

    final static String ONBOARDING_REGISTER_NUMBER_CLICKED     = "onboarding_register_number_clicked";
    /**
     * The onboarding names also serve as STEP_DELTA_TIME values: each one names an earlier step,
     * and logEvent measures from the last time that step was logged.
     */
    final static String ONBOARDING_REGISTRATION_ACTIVATE_CLICKED = "onboarding_registration_activate_clicked";
    final static String ONBOARDING_START_APP_CLICKED           = "onboarding_start_app_clicked";
    final static String ONBOARDING_PERMISSIONS                 = "onboarding_permissions";
    final static String ONBOARDING_REGISTRATION                = "onboarding_registration";
    final static String ONBOARDING_ALARM_CLICKED               = "onboarding_alarm_clicked";
    final static String ONBOARDING_TERMS_OF_USE_ACCEPTED       = "onboarding_terms_of_use_accepted";

    /*
     * events
     */

    final static String CANCEL_ALARM_ACTIVATION_BUTTON_CLICKED    =
            "cancel_alarm_activation_button_clicked";
    /**
     * Event names logged by GeneralAnalytics, ContentAnalytics and FirstAidAnalytics; some go out
     * with only the timing values that logEvent adds.
     */
    final static String CONFIRM_ALARM_ACTIVATION_BUTTON_CLICKED   =
            "confirm_alarm_activation_button_clicked";
    final static String HELP_ALARM_BUTTON_CLICKED                 = "help_alarm_button_clicked";
    final static String EMERGENCY_ALERTS_ALARM_BUTTON_CLICKED     =
            "emergency_alerts_alarm_button_clicked";
    final static String NO_TALK_BUTTON_CLICKED                    = "no_talk_button_clicked";
    final static String NO_TALK_SEND_CLICKED                      = "no_talk_send_clicked";
    final static String CREATE_USER_PROFILE_CLICKED               = "create_user_profile_clicked";
    final static String USER_HELP_REQUEST                         = "user_help_request";
    final static String MOUNTAIN_RESCUE_CLICKED                   = "mountain_rescue_clicked";
    final static String POI_CATEGORY_SHOW_MAP_CLICKED             = "poi_category_show_map_clicked";
    final static String POI_REPORT_AED_CLICKED                    = "poi_report_aed_clicked";
    final static String TEST_MODE_SWITCH_CLICKED                  = "test_mode_switch_clicked";
    final static String UPDATE_PHONE_NUMBER_CLICKED               = "update_phone_number_clicked";
    final static String HELP_ALARM_SENT                           = "help_alarm_sent";
    final static String LOCATOR_OPENED                            = "locator_opened";
    final static String FIRST_AID_OPENED                          = "first_aid_opened";
    final static String INFO_OPENED                               = "info_opened";
    final static String PROFILE_OPENED                            = "profile_opened";

    /*
     * values
     */

    final static String STEP_DELTA_TIME = "step_delta_time";
    /**
     * Bundle keys the helpers fill: ORIGIN, ITEM_NAME, ID_GROUP, STATE, SEND_CHANNEL and SUCCESS
     * carry an event's details, while STEP_DELTA_TIME, just above, arrives as a step name or null
     * and leaves logEvent as elapsed milliseconds.
     */
    final static String ORIGIN          = "origin";
    final static String ITEM_NAME       = "item_name";
    final static String ID_GROUP        = "id_group";
    final static String STATE           = "state";
    final static String SEND_CHANNEL    = "send_channel";
    final static String SUCCESS         = "success";

    /**
     * SCREEN_VIEW is the event that ScreenAnalytics logs on each resume, with SCREEN_NAME and
     * SCREEN_CLASS as its keys.
     */
    final static String SCREEN_VIEW     = "screen_view";
    final static String SCREEN_NAME     = "screen_name";
    final static String SCREEN_CLASS    = "screen_class";
    /**
     * logEvent puts DELTA_TIME and STARTUP_DELTA_TIME on every event: the milliseconds since the
     * same event was last logged, and since the latest start time.
     */
    final static String DELTA_TIME      = "delta_time";
    final static String STARTUP_DELTA_TIME = "startup_delta_time";

}
