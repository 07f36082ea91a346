/*
 * Immutable value holder behind IntraEmergencyMessageResponse. It stores thirteen fields, rejects
 * null for every one except deviceName, and defines equality, hashing and a text form over all of
 * them. The concrete subclass only forwards its constructor here, and its Gson adapter builds
 * instances through that path, so these null checks decide which JSON input is accepted. The JSON
 * names in the @SerializedName annotations match the literal names that adapter reads and writes,
 * so renaming one side means changing the other.
 */
package com.jalmetix.zachranka.core.data.model.response.intra;

import com.google.gson.annotations.SerializedName;

import app.model3.Platform;

import org.threeten.bp.LocalDateTime;

abstract class $AutoValue_IntraEmergencyMessageResponse extends IntraEmergencyMessageResponse {

  private final String deviceId;

  private final String deviceName;

  private final String appVersion;

  private final String systemVersion;

  private final Platform platform;

  private final LocalDateTime received;

  private final Double latitude;

  private final Double longitude;

  private final Double batteryLevel;

  private final Double altitude;

  private final LocalDateTime locationUpdated;

  private final Double accuracy;

  private final String userLanguage;

  /**
   * Checks each argument in parameter order and throws on the first null it finds. If latitude and
   * accuracy are both null, the message is Null latitude. Only deviceName may be null; every other
   * field is therefore non-null for the life of the object.
   */
  $AutoValue_IntraEmergencyMessageResponse(
      String deviceId,
      String deviceName,
      String appVersion,
      String systemVersion,
      Platform platform,
      LocalDateTime received,
      Double latitude,
      Double longitude,
      Double batteryLevel,
      Double altitude,
      LocalDateTime locationUpdated,
      Double accuracy,
      String userLanguage) {
    if (deviceId == null) {
      throw new NullPointerException("Null deviceId");
    }
    this.deviceId = deviceId;
    // deviceName is the one optional field, and equals, hashCode and toString each handle it being
    // null.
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
    if (received == null) {
      throw new NullPointerException("Null received");
    }
    this.received = received;
    if (latitude == null) {
      throw new NullPointerException("Null latitude");
    }
    this.latitude = latitude;
    if (longitude == null) {
      throw new NullPointerException("Null longitude");
    }
    this.longitude = longitude;
    if (batteryLevel == null) {
      throw new NullPointerException("Null batteryLevel");
    }
    this.batteryLevel = batteryLevel;
    if (altitude == null) {
      throw new NullPointerException("Null altitude");
    }
    this.altitude = altitude;
    if (locationUpdated == null) {
      throw new NullPointerException("Null locationUpdated");
    }
    this.locationUpdated = locationUpdated;
    if (accuracy == null) {
      throw new NullPointerException("Null accuracy");
    }
    this.accuracy = accuracy;
    if (userLanguage == null) {
      throw new NullPointerException("Null userLanguage");
    }
    this.userLanguage = userLanguage;
  }

  @SerializedName("accuracy")
  @Override public Double accuracy() {
    return accuracy;
  }

  @SerializedName("altitude")
  @Override public Double altitude() {
    return altitude;
  }

  @SerializedName("app_version")
  @Override public String appVersion() {
    return appVersion;
  }

  @SerializedName("battery_level")
  @Override public Double batteryLevel() {
    return batteryLevel;
  }

  @SerializedName("device_id")
  @Override public String deviceId() {
    return deviceId;
  }

  @SerializedName("device_name")
  @Override public String deviceName() {
    return deviceName;
  }

  /**
   * Accepts any IntraEmergencyMessageResponse, not only this class, and compares through its
   * accessors. Doubles use Double.equals, so NaN equals NaN while 0.0 and -0.0 differ.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof IntraEmergencyMessageResponse) {
      IntraEmergencyMessageResponse that = (IntraEmergencyMessageResponse) o;
      // deviceName is compared with an explicit null check. Every other field on this side is
      // non-null because of the constructor, so calling equals on it cannot throw even when the
      // other side returns null.
      return (this.deviceId.equals(that.deviceId()))
           && ((this.deviceName == null) ? (that.deviceName() == null) : this.deviceName.equals(that.deviceName()))
           && (this.appVersion.equals(that.appVersion()))
           && (this.systemVersion.equals(that.systemVersion()))
           && (this.platform.equals(that.platform()))
           && (this.received.equals(that.received()))
           && (this.latitude.equals(that.latitude()))
           && (this.longitude.equals(that.longitude()))
           && (this.batteryLevel.equals(that.batteryLevel()))
           && (this.altitude.equals(that.altitude()))
           && (this.locationUpdated.equals(that.locationUpdated()))
           && (this.accuracy.equals(that.accuracy()))
           && (this.userLanguage.equals(that.userLanguage()));
    }
    return false;
  }

  /**
   * Starts at 1. For each field in constructor order, it multiplies by 1000003 and XORs in the
   * field's hash, and int overflow simply wraps. For the first field, 1 * 1000003 = 1000003, then
   * XOR deviceId.hashCode(). A null deviceName contributes 0. It uses exactly the fields that
   * equals compares, so equal values hash alike.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= deviceId.hashCode();
    h$ *= 1000003;
    h$ ^= (deviceName == null) ? 0 : deviceName.hashCode();
    h$ *= 1000003;
    h$ ^= appVersion.hashCode();
    h$ *= 1000003;
    h$ ^= systemVersion.hashCode();
    h$ *= 1000003;
    h$ ^= platform.hashCode();
    h$ *= 1000003;
    h$ ^= received.hashCode();
    h$ *= 1000003;
    h$ ^= latitude.hashCode();
    h$ *= 1000003;
    h$ ^= longitude.hashCode();
    h$ *= 1000003;
    h$ ^= batteryLevel.hashCode();
    h$ *= 1000003;
    h$ ^= altitude.hashCode();
    h$ *= 1000003;
    h$ ^= locationUpdated.hashCode();
    h$ *= 1000003;
    h$ ^= accuracy.hashCode();
    h$ *= 1000003;
    h$ ^= userLanguage.hashCode();
    return h$;
  }

  @SerializedName("latitude")
  @Override public Double latitude() {
    return latitude;
  }

  @SerializedName("location_updated")
  @Override public LocalDateTime locationUpdated() {
    return locationUpdated;
  }

  @SerializedName("longitude")
  @Override public Double longitude() {
    return longitude;
  }

  @SerializedName("platform")
  @Override public Platform platform() {
    return platform;
  }

  @SerializedName("received")
  @Override public LocalDateTime received() {
    return received;
  }

  @SerializedName("system_version")
  @Override public String systemVersion() {
    return systemVersion;
  }

  /**
   * Lists every field in constructor order, including device identifiers and location; a null
   * deviceName prints as null.
   */
  @Override
  public String toString() {
    return "IntraEmergencyMessageResponse{"
         + "deviceId=" + deviceId + ", "
         + "deviceName=" + deviceName + ", "
         + "appVersion=" + appVersion + ", "
         + "systemVersion=" + systemVersion + ", "
         + "platform=" + platform + ", "
         + "received=" + received + ", "
         + "latitude=" + latitude + ", "
         + "longitude=" + longitude + ", "
         + "batteryLevel=" + batteryLevel + ", "
         + "altitude=" + altitude + ", "
         + "locationUpdated=" + locationUpdated + ", "
         + "accuracy=" + accuracy + ", "
         + "userLanguage=" + userLanguage
        + "}";
  }

  /**
   * The JSON name is language, not user_language, and the adapter uses the same literal.
   */
  @SerializedName("language")
  @Override public String userLanguage() {
    return userLanguage;
  }

}
