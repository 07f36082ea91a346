/*
 * Immutable value holder for an emergency report. It holds device and app details, a position
 * given as BigDecimal latitude and longitude with optional altitude and accuracy, an optional fix
 * time, the battery level, the language and a numeric type. The constructor enforces the required
 * fields, and the accessors carry the JSON names, with type sent as type_id. equals and hashCode
 * compare all thirteen values, so reports with identical values match.
 */
package com.jalmetix.zachranka.core.data.model.request.intra;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

import app.model3.Platform;

import org.threeten.bp.LocalDateTime;

abstract class $$AutoValue_IntraEmergencyMessage extends IntraEmergencyMessage {

  private final String deviceId;

  private final String deviceName;

  private final String appVersion;

  private final String systemVersion;

  private final Platform platform;

  private final BigDecimal latitude;

  private final BigDecimal longitude;

  private final BigDecimal altitude;

  private final BigDecimal accuracy;

  /**
   * This is the backport LocalDateTime, which carries no zone or offset, so the value alone does
   * not say which zone the time is in.
   */
  private final LocalDateTime locationUpdated;

  private final BigDecimal batteryLevel;

  private final String language;

  /**
   * Because it is a primitive int, it has no null case, and equals compares it with ==.
   */
  private final int type;

  $$AutoValue_IntraEmergencyMessage(
      String deviceId,
      String deviceName,
      String appVersion,
      String systemVersion,
      Platform platform,
      BigDecimal latitude,
      BigDecimal longitude,
      BigDecimal altitude,
      BigDecimal accuracy,
      LocalDateTime locationUpdated,
      BigDecimal batteryLevel,
      String language,
      int type) {
    // Required values are checked in parameter order, and the first null one throws; a missing
    // latitude, for example, stops construction before longitude is examined.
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
    if (latitude == null) {
      throw new NullPointerException("Null latitude");
    }
    this.latitude = latitude;
    if (longitude == null) {
      throw new NullPointerException("Null longitude");
    }
    this.longitude = longitude;
    // altitude, accuracy and locationUpdated are stored unchecked and may be null, so equals and
    // hashCode treat these three null-safely.
    this.altitude = altitude;
    this.accuracy = accuracy;
    this.locationUpdated = locationUpdated;
    // batteryLevel is required, even though it follows the three optional location fields.
    if (batteryLevel == null) {
      throw new NullPointerException("Null batteryLevel");
    }
    this.batteryLevel = batteryLevel;
    if (language == null) {
      throw new NullPointerException("Null language");
    }
    this.language = language;
    this.type = type;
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

  @SerializedName("platform")
  @Override
  public Platform platform() {
    return platform;
  }

  @SerializedName("latitude")
  @Override
  public BigDecimal latitude() {
    return latitude;
  }

  @SerializedName("longitude")
  @Override
  public BigDecimal longitude() {
    return longitude;
  }

  @SerializedName("altitude")
  @Override
  public BigDecimal altitude() {
    return altitude;
  }

  @SerializedName("accuracy")
  @Override
  public BigDecimal accuracy() {
    return accuracy;
  }

  @SerializedName("location_updated")
  @Override
  public LocalDateTime locationUpdated() {
    return locationUpdated;
  }

  @SerializedName("battery_level")
  @Override
  public BigDecimal batteryLevel() {
    return batteryLevel;
  }

  @SerializedName("language")
  @Override
  public String language() {
    return language;
  }

  /**
   * The JSON name type_id differs from the accessor name type.
   */
  @SerializedName("type_id")
  @Override
  public int type() {
    return type;
  }

  @Override
  public String toString() {
    return "IntraEmergencyMessage{"
         + "deviceId=" + deviceId + ", "
         + "deviceName=" + deviceName + ", "
         + "appVersion=" + appVersion + ", "
         + "systemVersion=" + systemVersion + ", "
         + "platform=" + platform + ", "
         + "latitude=" + latitude + ", "
         + "longitude=" + longitude + ", "
         + "altitude=" + altitude + ", "
         + "accuracy=" + accuracy + ", "
         + "locationUpdated=" + locationUpdated + ", "
         + "batteryLevel=" + batteryLevel + ", "
         + "language=" + language + ", "
         + "type=" + type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any IntraEmergencyMessage with equal accessor values matches, not only an instance of this
    // class.
    if (o instanceof IntraEmergencyMessage) {
      IntraEmergencyMessage that = (IntraEmergencyMessage) o;
      // BigDecimal equals also compares scale, so a latitude of 50.0 does not equal one of 50.00
      // although the numbers are the same. hashCode is scale-sensitive too, so the two stay
      // consistent.
      return (this.deviceId.equals(that.deviceId()))
           && (this.deviceName.equals(that.deviceName()))
           && (this.appVersion.equals(that.appVersion()))
           && (this.systemVersion.equals(that.systemVersion()))
           && (this.platform.equals(that.platform()))
           && (this.latitude.equals(that.latitude()))
           && (this.longitude.equals(that.longitude()))
           && ((this.altitude == null) ? (that.altitude() == null) : this.altitude.equals(that.altitude()))
           && ((this.accuracy == null) ? (that.accuracy() == null) : this.accuracy.equals(that.accuracy()))
           && ((this.locationUpdated == null) ? (that.locationUpdated() == null) : this.locationUpdated.equals(that.locationUpdated()))
           && (this.batteryLevel.equals(that.batteryLevel()))
           && (this.language.equals(that.language()))
           && (this.type == that.type());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field, in declaration order, folds in as h = (h * 1000003) ^ fieldHash with wrapping
    // int arithmetic; each of the three optional fields folds in 0 when null.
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
    h ^= this.latitude.hashCode();
    h *= 1000003;
    h ^= this.longitude.hashCode();
    h *= 1000003;
    h ^= (altitude == null) ? 0 : this.altitude.hashCode();
    h *= 1000003;
    h ^= (accuracy == null) ? 0 : this.accuracy.hashCode();
    h *= 1000003;
    h ^= (locationUpdated == null) ? 0 : this.locationUpdated.hashCode();
    h *= 1000003;
    h ^= this.batteryLevel.hashCode();
    h *= 1000003;
    h ^= this.language.hashCode();
    h *= 1000003;
    // type is XORed in directly, because an int is its own hash; type 2, for example, flips bit 1
    // of h.
    h ^= this.type;
    return h;
  }

}
