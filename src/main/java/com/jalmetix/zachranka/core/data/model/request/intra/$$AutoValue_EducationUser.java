/*
 * Immutable value holder for an education user request: device identity, app and system versions,
 * platform, language, an optional fcmToken and a required activation code. The constructor rejects
 * null for every field except fcmToken, and the accessors expose the values under their JSON
 * names. equals and hashCode cover all eight fields in declaration order.
 */
package com.jalmetix.zachranka.core.data.model.request.intra;

import com.google.gson.annotations.SerializedName;

import app.model3.Platform;

abstract class $$AutoValue_EducationUser extends EducationUser {

  private final String deviceId;

  private final String deviceName;

  private final String appVersion;

  private final String systemVersion;

  private final Platform platform;

  private final String language;

  private final String fcmToken;

  private final String activationCode;

  $$AutoValue_EducationUser(
      String deviceId,
      String deviceName,
      String appVersion,
      String systemVersion,
      Platform platform,
      String language,
      String fcmToken,
      String activationCode) {
    // Each required value is checked before it is stored, in parameter order, so the exception
    // names the first null value reached.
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
    if (language == null) {
      throw new NullPointerException("Null language");
    }
    this.language = language;
    // fcmToken is stored without a check and may be null; activationCode is checked after it and
    // is required.
    this.fcmToken = fcmToken;
    if (activationCode == null) {
      throw new NullPointerException("Null activationCode");
    }
    this.activationCode = activationCode;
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

  /**
   * platform and language have no SerializedName name, unlike the other accessors, so they serialize under
   * their default names.
   */
  @Override
  public Platform platform() {
    return platform;
  }

  @Override
  public String language() {
    return language;
  }

  @SerializedName("fcm_token")
  @Override
  public String fcmToken() {
    return fcmToken;
  }

  @SerializedName("activation_code")
  @Override
  public String activationCode() {
    return activationCode;
  }

  @Override
  public String toString() {
    return "EducationUser{"
         + "deviceId=" + deviceId + ", "
         + "deviceName=" + deviceName + ", "
         + "appVersion=" + appVersion + ", "
         + "systemVersion=" + systemVersion + ", "
         + "platform=" + platform + ", "
         + "language=" + language + ", "
         + "fcmToken=" + fcmToken + ", "
         + "activationCode=" + activationCode
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Comparison goes through the accessors of any EducationUser, so another implementation
    // holding the same values is equal to this one.
    if (o instanceof EducationUser) {
      EducationUser that = (EducationUser) o;
      // Required fields use plain equals, and platform relies on Platform's own equals; fcmToken
      // matches when both tokens are null.
      return (this.deviceId.equals(that.deviceId()))
           && (this.deviceName.equals(that.deviceName()))
           && (this.appVersion.equals(that.appVersion()))
           && (this.systemVersion.equals(that.systemVersion()))
           && (this.platform.equals(that.platform()))
           && (this.language.equals(that.language()))
           && ((this.fcmToken == null) ? (that.fcmToken() == null) : this.fcmToken.equals(that.fcmToken()))
           && (this.activationCode.equals(that.activationCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // h begins at 1, and for each field it is multiplied by 1000003 and XORed with that field's
    // hash; after the first field, for example, h is 1000003 ^ deviceId.hashCode(). Int overflow
    // simply wraps.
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
    h ^= this.language.hashCode();
    h *= 1000003;
    // A null fcmToken contributes 0, matching equals, which treats two null tokens as equal.
    h ^= (fcmToken == null) ? 0 : this.fcmToken.hashCode();
    h *= 1000003;
    h ^= this.activationCode.hashCode();
    return h;
  }

}
