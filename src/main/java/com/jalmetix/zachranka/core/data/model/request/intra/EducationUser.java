/*
 * Immutable value holding a device id, a device name (filled by init from the device model), app
 * and system versions, a platform, a language code, an FCM token and an activation code. create
 * takes the values directly, init fills them from a UserDetails and a code, and the with* methods
 * give copies with one value changed. typeAdapter supplies the Gson adapter for the snake_case
 * keys set by @SerializedName.
 */
package com.jalmetix.zachranka.core.data.model.request.intra;

import com.google.auto.value.AutoValue;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.annotations.SerializedName;

import app.dataset.UserDetails;

import app.model3.Platform;

@AutoValue
public abstract class EducationUser {

    /**
     * The order is device id, name, app version, system version, platform, language, fcm token,
     * activation code; seven are Strings, so out-of-order arguments compile.
     */
    public static EducationUser create(String deviceId, String deviceName, String appVersion, String systemVersion,
                                       Platform platform, String language, String fcmToken, String activationCode) {
        return new AutoValue_EducationUser(deviceId, deviceName, appVersion, systemVersion,
                platform, language, fcmToken, activationCode);
    }

    /**
     * Each with* method returns a new instance with one value replaced; the receiver keeps its
     * values.
     */
    public abstract EducationUser withDeviceId(String device_id);

    @SerializedName("device_id")
    public abstract String deviceId();

    public abstract EducationUser withDeviceName(String device_name);

    @SerializedName("device_name")
    public abstract String deviceName();

    public abstract EducationUser withAppVersion(String app_version);

    @SerializedName("app_version")
    public abstract String appVersion();

    public abstract EducationUser withSystemVersion(String system_version);

    @SerializedName("system_version")
    public abstract String systemVersion();

    public abstract EducationUser withPlatform(Platform platform);

    public abstract Platform platform();

    public abstract EducationUser withLanguage(String language);

    public abstract String language();

    public abstract EducationUser withFcmToken(String fcm_token);

    @SerializedName("fcm_token")
    public abstract String fcmToken();

    public abstract EducationUser withActivationCode(String activation_code);

    @SerializedName("activation_code")
    public abstract String activationCode();

    // The user's preferred language wins over the device's default language.
    public static EducationUser init(final UserDetails userDetails, String code) {
        // Reads everything except the code from userDetails; device and user are
        // called with no null check. The chosen language object is turned into its code string, so
        // the other fields are raw values but language is a code.
        return EducationUser.create(userDetails.device().getUuid(), userDetails.device().getModel(),
                userDetails.device().getAppVersion(), userDetails.device().getSystemVersion(),
                userDetails.device().getPlatform(), (userDetails.user().preferredLanguage() != null
                        ? userDetails.user().preferredLanguage()
                        : userDetails.device().getLanguage()).getCode(), userDetails.user().fcmToken(), code);
    }

    /**
     * Returns a new adapter bound to the given Gson on every call.
     */
    public static TypeAdapter<EducationUser> typeAdapter(final Gson gson) {
        return new $AutoValue_EducationUser.GsonTypeAdapter(gson);
    }

}
