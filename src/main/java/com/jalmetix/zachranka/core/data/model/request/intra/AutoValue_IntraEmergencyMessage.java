/*
 * Concrete IntraEmergencyMessage carrying thirteen values: device and app details; a location
 * given as BigDecimal latitude, longitude, altitude and accuracy, with a threeten LocalDateTime of
 * its update; a battery level; a language; and an int type. Each with* method builds a new
 * instance from twelve current values, read through their accessors, plus one replacement.
 * Changing several values therefore means chaining calls, with one new object per call.
 */
package com.jalmetix.zachranka.core.data.model.request.intra;

import java.math.BigDecimal;

import app.model3.Platform;

import org.threeten.bp.LocalDateTime;

final class AutoValue_IntraEmergencyMessage extends $AutoValue_IntraEmergencyMessage {

  // constructor for AutoValue
  AutoValue_IntraEmergencyMessage(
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
    // Thirteen values in a fixed order; the four coordinates are adjacent BigDecimals, so swapping
    // latitude and longitude here or in any with* body would compile unnoticed.
    super(deviceId, deviceName, appVersion, systemVersion, platform, latitude, longitude, altitude, accuracy, locationUpdated, batteryLevel, language, type);
  }

  @Override
  public final IntraEmergencyMessage withAccuracy(BigDecimal accuracy) {
    // accuracy goes in the ninth slot, right after altitude.
    return new AutoValue_IntraEmergencyMessage(
        deviceId(),
        deviceName(),
        appVersion(),
        systemVersion(),
        platform(),
        latitude(),
        longitude(),
        altitude(),
        accuracy,
        locationUpdated(),
        batteryLevel(),
        language(),
        type()
    );
  }

  @Override
  public final IntraEmergencyMessage withAltitude(BigDecimal altitude) {
    // Replacing altitude leaves locationUpdated as it was, so the timestamp can describe an older
    // fix than the coordinates.
    return new AutoValue_IntraEmergencyMessage(
        deviceId(),
        deviceName(),
        appVersion(),
        systemVersion(),
        platform(),
        latitude(),
        longitude(),
        altitude,
        accuracy(),
        locationUpdated(),
        batteryLevel(),
        language(),
        type()
    );
  }

  @Override
  public final IntraEmergencyMessage withAppVersion(String app_version) {
    // app_version is third, between the device name and the system version.
    return new AutoValue_IntraEmergencyMessage(
        deviceId(),
        deviceName(),
        app_version,
        systemVersion(),
        platform(),
        latitude(),
        longitude(),
        altitude(),
        accuracy(),
        locationUpdated(),
        batteryLevel(),
        language(),
        type()
    );
  }

  @Override
  public final IntraEmergencyMessage withBatteryLevel(BigDecimal battery_level) {
    // The battery level is stored as given, with no range or scale check in this class.
    return new AutoValue_IntraEmergencyMessage(
        deviceId(),
        deviceName(),
        appVersion(),
        systemVersion(),
        platform(),
        latitude(),
        longitude(),
        altitude(),
        accuracy(),
        locationUpdated(),
        battery_level,
        language(),
        type()
    );
  }

  @Override
  public final IntraEmergencyMessage withDeviceId(String device_id) {
    // Changing the device id keeps everything else, including the location and the type.
    return new AutoValue_IntraEmergencyMessage(
        device_id,
        deviceName(),
        appVersion(),
        systemVersion(),
        platform(),
        latitude(),
        longitude(),
        altitude(),
        accuracy(),
        locationUpdated(),
        batteryLevel(),
        language(),
        type()
    );
  }

  @Override
  public final IntraEmergencyMessage withDeviceName(String device_name) {
    // device_name is second; everything after it is copied unchanged.
    return new AutoValue_IntraEmergencyMessage(
        deviceId(),
        device_name,
        appVersion(),
        systemVersion(),
        platform(),
        latitude(),
        longitude(),
        altitude(),
        accuracy(),
        locationUpdated(),
        batteryLevel(),
        language(),
        type()
    );
  }

  @Override
  public final IntraEmergencyMessage withLanguage(String language) {
    // language is the twelfth slot, after the battery level.
    return new AutoValue_IntraEmergencyMessage(
        deviceId(),
        deviceName(),
        appVersion(),
        systemVersion(),
        platform(),
        latitude(),
        longitude(),
        altitude(),
        accuracy(),
        locationUpdated(),
        batteryLevel(),
        language,
        type()
    );
  }

  @Override
  public final IntraEmergencyMessage withLatitude(BigDecimal latitude) {
    // For example, msg.withLatitude(a).withLongitude(b) creates two objects; the first has the new
    // latitude with the old longitude, and both keep the old locationUpdated.
    return new AutoValue_IntraEmergencyMessage(
        deviceId(),
        deviceName(),
        appVersion(),
        systemVersion(),
        platform(),
        latitude,
        longitude(),
        altitude(),
        accuracy(),
        locationUpdated(),
        batteryLevel(),
        language(),
        type()
    );
  }

  /**
   * Only the LocalDateTime value changes; the coordinates are kept, so callers updating position should also
   * replace latitude, longitude and the others.
   */
  @Override
  public final IntraEmergencyMessage withLocationUpdated(LocalDateTime location_updated) {
    return new AutoValue_IntraEmergencyMessage(
        deviceId(),
        deviceName(),
        appVersion(),
        systemVersion(),
        platform(),
        latitude(),
        longitude(),
        altitude(),
        accuracy(),
        location_updated,
        batteryLevel(),
        language(),
        type()
    );
  }

  @Override
  public final IntraEmergencyMessage withLongitude(BigDecimal longitude) {
    // Longitude is the seventh slot, directly after latitude.
    return new AutoValue_IntraEmergencyMessage(
        deviceId(),
        deviceName(),
        appVersion(),
        systemVersion(),
        platform(),
        latitude(),
        longitude,
        altitude(),
        accuracy(),
        locationUpdated(),
        batteryLevel(),
        language(),
        type()
    );
  }

  @Override
  public final IntraEmergencyMessage withPlatform(Platform platform) {
    // The platform parameter replaces the fifth slot; the device, app and system values before it
    // are copied.
    return new AutoValue_IntraEmergencyMessage(
        deviceId(),
        deviceName(),
        appVersion(),
        systemVersion(),
        platform,
        latitude(),
        longitude(),
        altitude(),
        accuracy(),
        locationUpdated(),
        batteryLevel(),
        language(),
        type()
    );
  }

  @Override
  public final IntraEmergencyMessage withSystemVersion(String system_version) {
    // system_version takes the fourth slot.
    return new AutoValue_IntraEmergencyMessage(
        deviceId(),
        deviceName(),
        appVersion(),
        system_version,
        platform(),
        latitude(),
        longitude(),
        altitude(),
        accuracy(),
        locationUpdated(),
        batteryLevel(),
        language(),
        type()
    );
  }

  @Override
  public final IntraEmergencyMessage withType(int type) {
    // type is a primitive int, the only value here that cannot be null, and it goes into the last
    // slot.
    return new AutoValue_IntraEmergencyMessage(
        deviceId(),
        deviceName(),
        appVersion(),
        systemVersion(),
        platform(),
        latitude(),
        longitude(),
        altitude(),
        accuracy(),
        locationUpdated(),
        batteryLevel(),
        language(),
        type
    );
  }

}
