/*
 * Immutable value holder for a user record: device and app details, platform, an optional email
 * and fcmToken, the language and a list of AreaInfo entries sent under the key areas. The
 * constructor rejects null for the other seven fields. equals and hashCode compare all nine values
 * and treat email and fcmToken null-safely.
 */
package com.jalmetix.zachranka.core.data.model.request.intra;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import app.areas.AreaInfo;

import app.model3.Platform;

abstract class $$AutoValue_User extends User {

  private final String deviceId;

  private final String deviceName;

  private final String appVersion;

  private final String systemVersion;

  private final Platform platform;

  private final String email;

  private final String fcmToken;

  private final String language;

  private final List<AreaInfo> areaInfos;

  $$AutoValue_User(
      String deviceId,
      String deviceName,
      String appVersion,
      String systemVersion,
      Platform platform,
      String email,
      String fcmToken,
      String language,
      List<AreaInfo> areaInfos) {
    // Checks follow parameter order and stop at the first null, so the message names that field.
    if (deviceId == null) {
      throw new NullPointerException("Null deviceId");
    }
    this.deviceId = deviceId;
    if (deviceName == null) {
      throw new NullPointerException("Null deviceName");
    }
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
    // email and fcmToken are stored unchecked and may be null.
    this.email = email;
    this.fcmToken = fcmToken;
    if (language == null) {
      throw new NullPointerException("Null language");
    }
    this.language = language;
    // An empty list passes this check; only a null list is rejected.
    if (areaInfos == null) {
      throw new NullPointerException("Null areaInfos");
    }
    this.areaInfos = areaInfos;
  }

  @SerializedName("device_id")
  @Override
  public String deviceId() {
    return deviceId;
  }

  @SerializedName("device_name")
  @Override
  public String deviceName() {
    return deviceName;
  }

  @SerializedName("app_version")
  @Override
  public String appVersion() {
    return appVersion;
  }

  @SerializedName("system_version")
  @Override
  public String systemVersion() {
    return systemVersion;
  }

  @Override
  public Platform platform() {
    return platform;
  }

  /**
   * email has no SerializedName name, so it serializes under its default name, as platform does.
   */
  @Override
  public String email() {
    return email;
  }

  @SerializedName("fcm_token")
  @Override
  public String fcmToken() {
    return fcmToken;
  }

  @SerializedName("language")
  @Override
  public String language() {
    return language;
  }

  /**
   * The accessor is named areaInfos, but the JSON name is areas.
   */
  @SerializedName("areas")
  @Override
  public List<AreaInfo> areaInfos() {
    return areaInfos;
  }

  @Override
  public String toString() {
    return "User{"
         + "deviceId=" + deviceId + ", "
         + "deviceName=" + deviceName + ", "
         + "appVersion=" + appVersion + ", "
         + "systemVersion=" + systemVersion + ", "
         + "platform=" + platform + ", "
         + "email=" + email + ", "
         + "fcmToken=" + fcmToken + ", "
         + "language=" + language + ", "
         + "areaInfos=" + areaInfos
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any User implementation can match, because the comparison goes through its accessors.
    if (o instanceof User) {
      User that = (User) o;
      // areaInfos uses List.equals, which is order-sensitive: the same areas in a different order
      // make two users unequal. Each pair of entries is compared with AreaInfo's own equals.
      return (this.deviceId.equals(that.deviceId()))
           && (this.deviceName.equals(that.deviceName()))
           && (this.appVersion.equals(that.appVersion()))
           && (this.systemVersion.equals(that.systemVersion()))
           && (this.platform.equals(that.platform()))
           && ((this.email == null) ? (that.email() == null) : this.email.equals(that.email()))
           && ((this.fcmToken == null) ? (that.fcmToken() == null) : this.fcmToken.equals(that.fcmToken()))
           && (this.language.equals(that.language()))
           && (this.areaInfos.equals(that.areaInfos()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // h starts at 1, and each field folds in as h = (h * 1000003) ^ fieldHash with wrapping int
    // overflow; a null email or fcmToken adds 0.
    int h = 1;
    h *= 1000003;
    h ^= this.deviceId.hashCode();
    h *= 1000003;
    h ^= this.deviceName.hashCode();
    h *= 1000003;
    h ^= this.appVersion.hashCode();
    h *= 1000003;
    h ^= this.systemVersion.hashCode();
    h *= 1000003;
    h ^= this.platform.hashCode();
    h *= 1000003;
    h ^= (email == null) ? 0 : this.email.hashCode();
    h *= 1000003;
    h ^= (fcmToken == null) ? 0 : this.fcmToken.hashCode();
    h *= 1000003;
    h ^= this.language.hashCode();
    h *= 1000003;
    // List.hashCode depends on element order and on each AreaInfo's hashCode, in step with the
    // order-sensitive equals.
    h ^= this.areaInfos.hashCode();
    return h;
  }

}
