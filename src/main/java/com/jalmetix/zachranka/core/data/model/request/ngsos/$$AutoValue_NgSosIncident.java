/*
 * Holds the eight properties of an NgSosIncident and gives them value semantics. The constructor
 * rejects a null for any property, so every accessor returns non-null and equals and hashCode can
 * call methods on the fields without null checks. Instances are compared by all eight properties,
 * each through its own equals, so two incidents with the same content are equal and hash alike.
 */
package com.jalmetix.zachranka.core.data.model.request.ngsos;

import emergency.EmergencyService;
import java.util.List;

/**
 * Value layer of NgSosIncident: holds the properties, with equals, hashCode and toString over all of them.
 */
abstract class $$AutoValue_NgSosIncident extends NgSosIncident {

  private final String identifier;

  private final NgSosIncidentAppInfo appInfo;

  private final NgSosIncidentDeviceInfo deviceInfo;

  private final NgSosIncidentCaller caller;

  private final NgSosIncidentClassification classification;

  private final NgSosIncidentPosition position;

  /**
   * Stored as the list passed in, not copied, so a caller that later changes that list also
   * changes this incident's equals and hashCode results.
   */
  private final List<String> phoneNumberVerificationTokens;

  private final EmergencyService emergencyService;

  $$AutoValue_NgSosIncident(
      String identifier,
      NgSosIncidentAppInfo appInfo,
      NgSosIncidentDeviceInfo deviceInfo,
      NgSosIncidentCaller caller,
      NgSosIncidentClassification classification,
      NgSosIncidentPosition position,
      List<String> phoneNumberVerificationTokens,
      EmergencyService emergencyService) {
    // Checks run in parameter order, so when several arguments are null the exception names the
    // first one. For example, it reads Null appInfo when both appInfo and caller are missing.
    if (identifier == null) {
      throw new NullPointerException("Null identifier");
    }
    this.identifier = identifier;
    if (appInfo == null) {
      throw new NullPointerException("Null appInfo");
    }
    this.appInfo = appInfo;
    if (deviceInfo == null) {
      throw new NullPointerException("Null deviceInfo");
    }
    this.deviceInfo = deviceInfo;
    if (caller == null) {
      throw new NullPointerException("Null caller");
    }
    this.caller = caller;
    if (classification == null) {
      throw new NullPointerException("Null classification");
    }
    this.classification = classification;
    if (position == null) {
      throw new NullPointerException("Null position");
    }
    this.position = position;
    if (phoneNumberVerificationTokens == null) {
      throw new NullPointerException("Null phoneNumberVerificationTokens");
    }
    this.phoneNumberVerificationTokens = phoneNumberVerificationTokens;
    if (emergencyService == null) {
      throw new NullPointerException("Null emergencyService");
    }
    this.emergencyService = emergencyService;
  }

  @Override
  public String identifier() {
    return identifier;
  }

  @Override
  public NgSosIncidentAppInfo appInfo() {
    return appInfo;
  }

  @Override
  public NgSosIncidentDeviceInfo deviceInfo() {
    return deviceInfo;
  }

  @Override
  public NgSosIncidentCaller caller() {
    return caller;
  }

  @Override
  public NgSosIncidentClassification classification() {
    return classification;
  }

  @Override
  public NgSosIncidentPosition position() {
    return position;
  }

  @Override
  public List<String> phoneNumberVerificationTokens() {
    return phoneNumberVerificationTokens;
  }

  @Override
  public EmergencyService emergencyService() {
    return emergencyService;
  }

  @Override
  public String toString() {
    // Each nested value appears through its own toString, and the token list prints its elements.
    return "NgSosIncident{"
        + "identifier=" + identifier + ", "
        + "appInfo=" + appInfo + ", "
        + "deviceInfo=" + deviceInfo + ", "
        + "caller=" + caller + ", "
        + "classification=" + classification + ", "
        + "position=" + position + ", "
        + "phoneNumberVerificationTokens=" + phoneNumberVerificationTokens + ", "
        + "emergencyService=" + emergencyService
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any NgSosIncident counts, not only this class, and the other side is read through its
    // accessors. The fields here are known to be non-null from the constructor, so no null tests
    // are needed.
    if (o instanceof NgSosIncident) {
      NgSosIncident that = (NgSosIncident) o;
      return this.identifier.equals(that.identifier())
          && this.appInfo.equals(that.appInfo())
          && this.deviceInfo.equals(that.deviceInfo())
          && this.caller.equals(that.caller())
          && this.classification.equals(that.classification())
          && this.position.equals(that.position())
          && this.phoneNumberVerificationTokens.equals(that.phoneNumberVerificationTokens())
          && this.emergencyService.equals(that.emergencyService());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, and for each property multiplies by 1000003 and XORs in that property's hash,
    // in declaration order, with int overflow wrapping silently. After the first property h is
    // 1000003 ^ identifier.hashCode(), and the next step multiplies that whole value again, so
    // swapping the values of two properties changes the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= identifier.hashCode();
    h$ *= 1000003;
    h$ ^= appInfo.hashCode();
    h$ *= 1000003;
    h$ ^= deviceInfo.hashCode();
    h$ *= 1000003;
    h$ ^= caller.hashCode();
    h$ *= 1000003;
    h$ ^= classification.hashCode();
    h$ *= 1000003;
    h$ ^= position.hashCode();
    h$ *= 1000003;
    h$ ^= phoneNumberVerificationTokens.hashCode();
    h$ *= 1000003;
    h$ ^= emergencyService.hashCode();
    return h$;
  }
}
