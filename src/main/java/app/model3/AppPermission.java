/*
 * Describes each runtime permission group the app asks for. getPermissions gives the Android
 * permission strings to request, and these can depend on the running API level. The resource
 * getters give the title, description, revoke, not-resolvable and consent texts, and
 * getSettingsIntent supplies a system settings screen when one applies. The resource getters
 * return 0 where a constant has no entry, as the consent getters do for every constant except
 * LOCATION_ALWAYS, so 0 stands for no resource.
 */
package app.model3;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.StringRes;

import hu.mentok.eletmento.R;

import location2.LocationTracker;

public enum AppPermission {
    LOCATION_WHEN_IN_USE,
    LOCATION_ALWAYS,
    NOTIFICATIONS,
    CALL_PHONE,
    PHONE_STATE,
    SEND_SMS;

    /**
     * Returns a fixed snake_case literal for each constant, so the identifier does not follow the
     * Java constant name.
     */
    public String getPermissionName() {
        switch (this) {
            case LOCATION_WHEN_IN_USE:
                return "location_when_in_use";
            case LOCATION_ALWAYS:
                return "location_always";
            case NOTIFICATIONS:
                return "notifications";
            case CALL_PHONE:
                return "call_phone";
            case PHONE_STATE:
                return "phone_state";
            case SEND_SMS:
                return "send_sms";
        }
        return "";
    }

    public int getDescriptionRes() {
        switch (this) {
            case LOCATION_WHEN_IN_USE:
                return R.string.permissions_descriptionlocationwheninuse;
            case LOCATION_ALWAYS:
                return R.string.permissions_descriptionlocationalways;
            case NOTIFICATIONS:
                return R.string.permissions_descriptionnotifications;
            case CALL_PHONE:
                return R.string.permissions_descriptioncallphone;
            case PHONE_STATE:
                return R.string.permissions_descriptionphonestate;
            case SEND_SMS:
                return R.string.permissions_descriptionsendsms;
        }
        return 0;
    }

    /**
     * Picks the per-constant not-resolvable alert string; although the type is a boxed Integer,
     * every path yields a value, so callers get 0 rather than null when nothing matches.
     */
    public Integer getAlertResolveRes() {
        switch (this) {
            case LOCATION_WHEN_IN_USE:
                return R.string.permissions_alertpermissionnotresolvablelocationwheninuse;
            case LOCATION_ALWAYS:
                return R.string.permissions_alertpermissionnotresolvablelocationalways;
            case NOTIFICATIONS:
                return R.string.permissions_alertpermissionnotresolvablenotifications;
            case CALL_PHONE:
                return R.string.permissions_alertpermissionnotresolvablecallphone;
            case PHONE_STATE:
                return R.string.permissions_alertpermissionnotresolvablephonestate;
            case SEND_SMS:
                return R.string.permissions_alertpermissionnotresolvablesendsms;
        }
        return 0;
    }

    /**
     * Builds a new array on each call. An empty array means nothing is requested at runtime:
     * LOCATION_ALWAYS on API 28 returns {}, because background location is a separate permission
     * only from Q (API 29), and NOTIFICATIONS below TIRAMISU (API 33) also returns {}.
     */
    public String[] getPermissions() {
        switch (this) {
            case LOCATION_WHEN_IN_USE:
                return new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                };
            case LOCATION_ALWAYS:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    return new String[]{
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                    };
                }
                return new String[]{};
            case NOTIFICATIONS:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    return new String[]{
                            Manifest.permission.POST_NOTIFICATIONS
                    };
                }
                return new String[]{};
            case CALL_PHONE:
                // Above API 32, CALL_PHONE is requested alone; on 32 and lower, READ_PHONE_STATE
                // is added. SDK 33 gives one string and SDK 31 gives two.
                if (Build.VERSION.SDK_INT > 32) {
                    return new String[]{
                            Manifest.permission.CALL_PHONE
                    };
                }
                return new String[]{
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.READ_PHONE_STATE
                };
            // Requests the same two permissions as CALL_PHONE on older devices, with
            // READ_PHONE_STATE listed first.
            case PHONE_STATE:
                return new String[]{
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.CALL_PHONE
                };
            case SEND_SMS:
                // From API 26 (O), SEND_SMS also pulls in both phone permissions; below that, only
                // SEND_SMS is requested.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    return new String[]{
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.CALL_PHONE,
                            Manifest.permission.SEND_SMS
                    };
                }
                return new String[]{
                        Manifest.permission.SEND_SMS
                };
        }
        return new String[]{};
    }

    /**
     * Returns an intent only in two cases: the location source settings for either location
     * constant when the tracker reports location switched off, and the app notification settings
     * on API 26 or later. Every other case returns null, including location that is already on, so
     * callers must check for null. The tracker is read only in the location cases.
     */
    public Intent getSettingsIntent(LocationTracker locationTracker) {
        switch (this) {
            case LOCATION_WHEN_IN_USE:
            case LOCATION_ALWAYS:
                if (!locationTracker.isLocationEnabled()) {
                    return new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                }
                break;
            case NOTIFICATIONS:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    // The app notification settings screen needs the target package, which is
                    // passed here as a hard-coded string.
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, "hu.mentok.eletmento");
                    return intent;
                }
        }
        return null;
    }

    public Integer getRevokeRes() {
        switch (this) {
            case LOCATION_WHEN_IN_USE:
                return R.string.permissions_alertrevokepermissionlocationwheninuse;
            case LOCATION_ALWAYS:
                return R.string.permissions_alertrevokepermissionlocationalways;
            case NOTIFICATIONS:
                return R.string.permissions_alertrevokepermissionnotifications;
            case CALL_PHONE:
                return R.string.permissions_alertrevokepermissioncallphone;
            case PHONE_STATE:
                return R.string.permissions_alertrevokepermissionphonestate;
            case SEND_SMS:
                return R.string.permissions_alertrevokepermissionsendsms;
        }
        return 0;
    }

    /**
     * True only for LOCATION_ALWAYS on API 29 or later, the same case in which getPermissions
     * returns ACCESS_BACKGROUND_LOCATION; the boxed result is never null.
     */
    public Boolean isBackgroundRequired() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && this == LOCATION_ALWAYS;
    }

    public @StringRes
    int getTitleRes() {
        switch (this) {
            case LOCATION_WHEN_IN_USE:
                return R.string.permissions_titlelocationwheninuse;
            case LOCATION_ALWAYS:
                return R.string.permissions_titlelocationalways;
            case NOTIFICATIONS:
                return R.string.permissions_titlenotifications;
            case CALL_PHONE:
                return R.string.permissions_titlecallphone;
            case PHONE_STATE:
                return R.string.permissions_titlephonestate;
            case SEND_SMS:
                return R.string.permissions_titlesendsms;
        }

        return 0;
    }

    /**
     * Only LOCATION_ALWAYS has a consent message; getConsentTitleRes follows the same rule.
     */
    public Integer getConsentMessageRes() {
        switch (this) {
            case LOCATION_ALWAYS:
                return R.string.permissions_alertuserconsentlocationalwaysmessage;
        }
        return 0;
    }

    public Integer getConsentTitleRes() {
        switch (this) {
            case LOCATION_ALWAYS:
                return R.string.permissions_alertuserconsentlocationalwaystitle;
        }
        return 0;
    }

}
