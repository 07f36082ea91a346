package com.jalmetix.zachranka.core.data.model.request.intra;

import com.google.auto.value.AutoValue;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import app.areas.AreaInfo;
import app.dataset.UserDetails;
import app.model.Device;
import app.model3.Platform;

/**
 * The user and device as registered with a region's intra service. Immutable; the with methods
 * return a modified copy.
 */
@AutoValue
public abstract class User {

    public static User create(String deviceId, String deviceName, String appVersion,
                              String systemVersion, Platform platform, String email, String fcmToken,
                              String language,
                              List<AreaInfo> areaInfos) {
        return new AutoValue_User(deviceId, deviceName, appVersion, systemVersion, platform, email,
                fcmToken, language, areaInfos);
    }

    /**
     * Each with method returns a copy with one property replaced; this instance is not changed.
     */
    public abstract User withDeviceId(String device_id);

    @SerializedName("device_id")
    public abstract String deviceId();

    public abstract User withDeviceName(String device_name);

    @SerializedName("device_name")
    public abstract String deviceName();

    public abstract User withAppVersion(String app_version);

    @SerializedName("app_version")
    public abstract String appVersion();

    public abstract User withSystemVersion(String system_version);

    @SerializedName("system_version")
    public abstract String systemVersion();

    public abstract User withPlatform(Platform platform);

    /**
     * Platform and email have no SerializedName, so their property names serve as JSON keys.
     */
    public abstract Platform platform();

    public abstract User withEmail(String email);

    public abstract String email();

    public abstract User withFcmToken(String fcm_token);

    @SerializedName("fcm_token")
    public abstract String fcmToken();

    public abstract User withLanguage(String language);

    @SerializedName("language")
    public abstract String language();

    public abstract User withAreaInfos(List<AreaInfo> areas);

    @SerializedName("areas")
    public abstract List<AreaInfo> areaInfos();

    /**
     * The push token and the alert areas are sent only to a region that sends alerts
     * (canHandleEvent). The e-mail is sent only to a region that takes requests from the app
     * (canHandleRequest), and only when the user made it public. The user's preferred language
     * wins over the device's language.
     */
    public static User init(final UserDetails details, boolean canHandleEvent,
                            boolean canHandleRequest) {
        final Device device = details.device();
        // Fully qualified because this class is itself named User.
        final com.jalmetix.zachranka.core.data.model.user.User user = details.user();

        // A null or FALSE isEmailPublic both withhold the e-mail. Without canHandleEvent the token
        // becomes null, but the areas become an empty list rather than null.
        return User.create(device.getUuid(), device.getModel(), device.getAppVersion(),
                device.getSystemVersion(), device.getPlatform(),
                canHandleRequest && Boolean.TRUE.equals(user.isEmailPublic()) ? user.email() : null,
                canHandleEvent ? user.fcmToken() : null,
                (user.preferredLanguage() != null ? user.preferredLanguage() : device.getLanguage()).getCode(),
                canHandleEvent ? details.getAreaNotifications() : new ArrayList<>());
    }

    public static TypeAdapter<User> typeAdapter(final Gson gson) {
        return new $AutoValue_User.GsonTypeAdapter(gson);
    }
}
