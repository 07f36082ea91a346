/*
 * Concrete EducationUser holding eight values. Every with* method calls the constructor again with
 * the seven current values, read through their accessors, and the one new value in its slot, so
 * the receiver is left as it was.
 */
package com.jalmetix.zachranka.core.data.model.request.intra;

import app.model3.Platform;

final class AutoValue_EducationUser extends $AutoValue_EducationUser {

  // constructor for AutoValue
  AutoValue_EducationUser(
      String deviceId,
      String deviceName,
      String appVersion,
      String systemVersion,
      Platform platform,
      String language,
      String fcmToken,
      String activationCode) {
    // Here language comes before fcmToken, the reverse of User's constructor; both are Strings, so
    // a mix-up compiles and swaps them.
    super(deviceId, deviceName, appVersion, systemVersion, platform, language, fcmToken, activationCode);
  }

  @Override
  public final EducationUser withActivationCode(String activation_code) {
    // activation_code fills the last slot; the device values and token carry over unchanged into
    // the copy.
    return new AutoValue_EducationUser(
        deviceId(),
        deviceName(),
        appVersion(),
        systemVersion(),
        platform(),
        language(),
        fcmToken(),
        activation_code
    );
  }

  @Override
  public final EducationUser withAppVersion(String app_version) {
    return new AutoValue_EducationUser(
        deviceId(),
        deviceName(),
        app_version,
        systemVersion(),
        platform(),
        language(),
        fcmToken(),
        activationCode()
    );
  }

  @Override
  public final EducationUser withDeviceId(String device_id) {
    return new AutoValue_EducationUser(
        device_id,
        deviceName(),
        appVersion(),
        systemVersion(),
        platform(),
        language(),
        fcmToken(),
        activationCode()
    );
  }

  @Override
  public final EducationUser withDeviceName(String device_name) {
    return new AutoValue_EducationUser(
        deviceId(),
        device_name,
        appVersion(),
        systemVersion(),
        platform(),
        language(),
        fcmToken(),
        activationCode()
    );
  }

  @Override
  public final EducationUser withFcmToken(String fcm_token) {
    return new AutoValue_EducationUser(
        deviceId(),
        deviceName(),
        appVersion(),
        systemVersion(),
        platform(),
        language(),
        fcm_token,
        activationCode()
    );
  }

  @Override
  public final EducationUser withLanguage(String language) {
    // Bare language is the parameter and lands in the sixth slot; the accessor language() would
    // instead copy the old value.
    return new AutoValue_EducationUser(
        deviceId(),
        deviceName(),
        appVersion(),
        systemVersion(),
        platform(),
        language,
        fcmToken(),
        activationCode()
    );
  }

  @Override
  public final EducationUser withPlatform(Platform platform) {
    // Same pattern for platform: the parameter, not platform(), goes into the fifth slot.
    return new AutoValue_EducationUser(
        deviceId(),
        deviceName(),
        appVersion(),
        systemVersion(),
        platform,
        language(),
        fcmToken(),
        activationCode()
    );
  }

  @Override
  public final EducationUser withSystemVersion(String system_version) {
    // system_version sits fourth, after the app version and before platform.
    return new AutoValue_EducationUser(
        deviceId(),
        deviceName(),
        appVersion(),
        system_version,
        platform(),
        language(),
        fcmToken(),
        activationCode()
    );
  }

}
