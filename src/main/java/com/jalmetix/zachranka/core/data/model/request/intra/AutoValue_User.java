/*
 * Concrete User with nine values, and the class the Gson adapter's read method builds. Each with*
 * method reads the eight other values through their accessors and passes them, with the one
 * replacement, to a new AutoValue_User.
 */
package com.jalmetix.zachranka.core.data.model.request.intra;

import java.util.List;

import app.areas.AreaInfo;

import app.model3.Platform;

final class AutoValue_User extends $AutoValue_User {

  // constructor for AutoValue
  AutoValue_User(
      String deviceId,
      String deviceName,
      String appVersion,
      String systemVersion,
      Platform platform,
      String email,
      String fcmToken,
      String language,
      List<AreaInfo> areaInfos) {
    // The order is device id, device name, app version, system version, platform, email, fcm
    // token, language, area list; fcmToken precedes language here, the reverse of EducationUser.
    super(deviceId, deviceName, appVersion, systemVersion, platform, email, fcmToken, language, areaInfos);
  }

  @Override
  public final User withAppVersion(String app_version) {
    // app_version takes the third slot.
    return new AutoValue_User(
        deviceId(),
        deviceName(),
        app_version,
        systemVersion(),
        platform(),
        email(),
        fcmToken(),
        language(),
        areaInfos()
    );
  }

  @Override
  public final User withAreaInfos(List<AreaInfo> areas) {
    // The new list goes into the last slot; the parameter is named areas, matching the JSON key
    // the adapter uses, while the property is areaInfos.
    return new AutoValue_User(
        deviceId(),
        deviceName(),
        appVersion(),
        systemVersion(),
        platform(),
        email(),
        fcmToken(),
        language(),
        areas
    );
  }

  @Override
  public final User withDeviceId(String device_id) {
    return new AutoValue_User(
        device_id,
        deviceName(),
        appVersion(),
        systemVersion(),
        platform(),
        email(),
        fcmToken(),
        language(),
        areaInfos()
    );
  }

  @Override
  public final User withDeviceName(String device_name) {
    return new AutoValue_User(
        deviceId(),
        device_name,
        appVersion(),
        systemVersion(),
        platform(),
        email(),
        fcmToken(),
        language(),
        areaInfos()
    );
  }

  @Override
  public final User withEmail(String email) {
    // email is the sixth slot, between platform and the fcm token.
    return new AutoValue_User(
        deviceId(),
        deviceName(),
        appVersion(),
        systemVersion(),
        platform(),
        email,
        fcmToken(),
        language(),
        areaInfos()
    );
  }

  @Override
  public final User withFcmToken(String fcm_token) {
    // fcm_token is seventh and language eighth; both are Strings, so these two slots are the
    // easiest to swap by mistake.
    return new AutoValue_User(
        deviceId(),
        deviceName(),
        appVersion(),
        systemVersion(),
        platform(),
        email(),
        fcm_token,
        language(),
        areaInfos()
    );
  }

  @Override
  public final User withLanguage(String language) {
    // Bare language is the parameter; language() would copy the current value.
    return new AutoValue_User(
        deviceId(),
        deviceName(),
        appVersion(),
        systemVersion(),
        platform(),
        email(),
        fcmToken(),
        language,
        areaInfos()
    );
  }

  @Override
  public final User withPlatform(Platform platform) {
    return new AutoValue_User(
        deviceId(),
        deviceName(),
        appVersion(),
        systemVersion(),
        platform,
        email(),
        fcmToken(),
        language(),
        areaInfos()
    );
  }

  @Override
  public final User withSystemVersion(String system_version) {
    return new AutoValue_User(
        deviceId(),
        deviceName(),
        appVersion(),
        system_version,
        platform(),
        email(),
        fcmToken(),
        language(),
        areaInfos()
    );
  }

}
