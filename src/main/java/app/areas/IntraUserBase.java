/*
 * Stores the ten IntraUser values, enforces at construction which may be null, and defines
 * equality, hashing and text output over all of them. deviceId, appVersion, systemVersion,
 * platform, userLanguage and created must be non-null. deviceName, fcmToken, updated and areas may
 * be null, and equals and hashCode handle those four null-aware while using the others directly.
 */
package app.areas;

import java.util.Set;

import com.google.gson.annotations.SerializedName;

import app.model3.Platform;
import org.threeten.bp.LocalDateTime;

abstract class IntraUserBase extends IntraUser {

    private final String deviceId;
    private final String deviceName;
    private final String appVersion;
    private final String systemVersion;
    private final Platform platform;
    private final String fcmToken;
    private final String userLanguage;
    private final LocalDateTime created;
    private final LocalDateTime updated;
    /**
     * Stored as passed in, so later changes to the caller's set show through getAreas(), equals
     * and hashCode.
     */
    private final Set<Integer> areas;

    IntraUserBase(
            String deviceId,
            String deviceName,
            String appVersion,
            String systemVersion,
            Platform platform,
            String fcmToken,
            String userLanguage,
            LocalDateTime created,
            LocalDateTime updated,
            Set<Integer> areas) {
        // Checks run in parameter order, so the first null required argument names the exception.
        // For example, null deviceId together with null created reports "Null deviceId".
        if (deviceId == null) {
            throw new NullPointerException("Null deviceId");
        }
        this.deviceId = deviceId;
        // deviceName is optional and stored without a check.
        this.deviceName = deviceName;
        if (appVersion == null) {
            throw new NullPointerException("Null appVersion");
        }
        this.appVersion = appVersion;
        if (systemVersion == null) {
            throw new NullPointerException("Null systemVersion");
        }
        this.systemVersion = systemVersion;
        if (platform == null) {
            throw new NullPointerException("Null platform");
        }
        this.platform = platform;
        // fcmToken is optional, like updated and areas below.
        this.fcmToken = fcmToken;
        if (userLanguage == null) {
            throw new NullPointerException("Null userLanguage");
        }
        this.userLanguage = userLanguage;
        if (created == null) {
            throw new NullPointerException("Null created");
        }
        this.created = created;
        this.updated = updated;
        this.areas = areas;
    }

    @SerializedName("app_version")
    @Override
    public String getAppVersion() {
        return appVersion;
    }

    @SerializedName("areas")
    @Override
    public Set<Integer> getAreas() {
        return areas;
    }

    @SerializedName("created")
    @Override
    public LocalDateTime getCreated() {
        return created;
    }

    @SerializedName("device_id")
    @Override
    public String getDeviceId() {
        return deviceId;
    }

    @SerializedName("device_name")
    @Override
    public String getDeviceName() {
        return deviceName;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any IntraUser, compared through its getters. Required fields call equals
        // directly since they are never null here, while optional fields match when both sides are
        // null.
        if (o instanceof IntraUser) {
            IntraUser that = (IntraUser) o;
            return (this.deviceId.equals(that.getDeviceId()))
                    && ((this.deviceName == null) ? (that.getDeviceName() == null) : this.deviceName.equals(that.getDeviceName()))
                    && (this.appVersion.equals(that.getAppVersion()))
                    && (this.systemVersion.equals(that.getSystemVersion()))
                    && (this.platform.equals(that.getPlatform()))
                    && ((this.fcmToken == null) ? (that.getFcmToken() == null) : this.fcmToken.equals(that.getFcmToken()))
                    && (this.userLanguage.equals(that.getLanguage()))
                    && (this.created.equals(that.getCreated()))
                    && ((this.updated == null) ? (that.getUpdated() == null) : this.updated.equals(that.getUpdated()))
                    && ((this.areas == null) ? (that.getAreas() == null) : this.areas.equals(that.getAreas()));
        }
        return false;
    }

    @SerializedName("fcm_token")
    @Override
    public String getFcmToken() {
        return fcmToken;
    }

    @SerializedName("platform")
    @Override
    public Platform getPlatform() {
        return platform;
    }

    @SerializedName("system_version")
    @Override
    public String getSystemVersion() {
        return systemVersion;
    }

    @Override
    public int hashCode() {
        // For each field in declaration order, multiply by 1000003 and then XOR in the field's
        // hash, using 0 for a null optional field, so equal objects hash alike.
        int h = 1;
        h *= 1000003;
        h ^= this.deviceId.hashCode();
        h *= 1000003;
        h ^= (this.deviceName == null) ? 0 : this.deviceName.hashCode();
        h *= 1000003;
        h ^= this.appVersion.hashCode();
        h *= 1000003;
        h ^= this.systemVersion.hashCode();
        h *= 1000003;
        h ^= this.platform.hashCode();
        h *= 1000003;
        h ^= (this.fcmToken == null) ? 0 : this.fcmToken.hashCode();
        h *= 1000003;
        h ^= this.userLanguage.hashCode();
        h *= 1000003;
        h ^= this.created.hashCode();
        h *= 1000003;
        h ^= (this.updated == null) ? 0 : this.updated.hashCode();
        h *= 1000003;
        // A Set's hash is the sum of its element hashes, so sets with equal contents hash the same
        // regardless of iteration order.
        h ^= (this.areas == null) ? 0 : this.areas.hashCode();
        return h;
    }

    @SerializedName("updated")
    @Override
    public LocalDateTime getUpdated() {
        return updated;
    }

    /**
     * The JSON key language maps to the userLanguage field, and equals compares it through
     * getLanguage().
     */
    @SerializedName("language")
    @Override
    public String getLanguage() {
        return userLanguage;
    }

    @Override
    public String toString() {
        // Includes every field, with nulls printed as null.
        return "IntraUser{"
                + "deviceId=" + deviceId + ", "
                + "deviceName=" + deviceName + ", "
                + "appVersion=" + appVersion + ", "
                + "systemVersion=" + systemVersion + ", "
                + "platform=" + platform + ", "
                + "fcmToken=" + fcmToken + ", "
                + "userLanguage=" + userLanguage + ", "
                + "created=" + created + ", "
                + "updated=" + updated + ", "
                + "areas=" + areas
                + "}";
    }

}
