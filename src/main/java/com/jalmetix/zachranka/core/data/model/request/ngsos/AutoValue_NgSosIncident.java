/*
 * Holds one immutable incident request with eight values: identifier, app info, device info,
 * caller, classification, position, phone-number verification tokens and emergency service. The
 * superclass stores the values, and this final subclass adds the with-methods. Each with-method
 * calls the single constructor, passes the current values read from the accessors in constructor
 * order, and swaps in only its own argument, so the receiver never changes. Calls chain in any
 * order: incident.withCaller(c).withPosition(p) builds two new objects, and the second keeps c
 * because it reads caller() from the first.
 */
package com.jalmetix.zachranka.core.data.model.request.ngsos;

import java.util.List;

import emergency.EmergencyService;

/**
 * Declared final, so no subclass can change the copy logic, and every with-method returns an
 * instance of exactly this class.
 */
final class AutoValue_NgSosIncident extends $AutoValue_NgSosIncident {

  /**
   * Package-private, so only code in this package can create instances. The argument order must
   * match the superclass constructor because every with-method below depends on it, and adding a
   * parameter breaks each new call here until it is updated.
   */
  AutoValue_NgSosIncident(
      String identifier,
      NgSosIncidentAppInfo appInfo,
      NgSosIncidentDeviceInfo deviceInfo,
      NgSosIncidentCaller caller,
      NgSosIncidentClassification classification,
      NgSosIncidentPosition position,
      List<String> phoneNumberVerificationTokens,
      EmergencyService emergencyService) {
    super(
        identifier,
        appInfo,
        deviceInfo,
        caller,
        classification,
        position,
        phoneNumberVerificationTokens,
        emergencyService);
  }

  @Override
  public final NgSosIncident withAppInfo(NgSosIncidentAppInfo appInfo) {
    // The other seven values go over as the accessors report them. A null argument is handed to
    // the constructor unchanged, and the superclass decides whether it is accepted.
    return new AutoValue_NgSosIncident(
        this.identifier(),
        appInfo,
        this.deviceInfo(),
        this.caller(),
        this.classification(),
        this.position(),
        this.phoneNumberVerificationTokens(),
        this.emergencyService());
  }

  @Override
  public final NgSosIncident withCaller(NgSosIncidentCaller caller) {
    return new AutoValue_NgSosIncident(
        this.identifier(),
        this.appInfo(),
        this.deviceInfo(),
        caller,
        this.classification(),
        this.position(),
        this.phoneNumberVerificationTokens(),
        this.emergencyService());
  }

  @Override
  public final NgSosIncident withClassification(NgSosIncidentClassification classification) {
    return new AutoValue_NgSosIncident(
        this.identifier(),
        this.appInfo(),
        this.deviceInfo(),
        this.caller(),
        classification,
        this.position(),
        this.phoneNumberVerificationTokens(),
        this.emergencyService());
  }

  @Override
  public final NgSosIncident withDeviceInfo(NgSosIncidentDeviceInfo deviceInfo) {
    return new AutoValue_NgSosIncident(
        this.identifier(),
        this.appInfo(),
        deviceInfo,
        this.caller(),
        this.classification(),
        this.position(),
        this.phoneNumberVerificationTokens(),
        this.emergencyService());
  }

  @Override
  public final NgSosIncident withEmergencyService(EmergencyService emergencyService) {
    return new AutoValue_NgSosIncident(
        this.identifier(),
        this.appInfo(),
        this.deviceInfo(),
        this.caller(),
        this.classification(),
        this.position(),
        this.phoneNumberVerificationTokens(),
        emergencyService);
  }

  @Override
  public final NgSosIncident withIdentifier(String identifier) {
    return new AutoValue_NgSosIncident(
        identifier,
        this.appInfo(),
        this.deviceInfo(),
        this.caller(),
        this.classification(),
        this.position(),
        this.phoneNumberVerificationTokens(),
        this.emergencyService());
  }

  /**
   * The given list replaces the old one whole, so to add one token the caller must first build the
   * full list, e.g. the old tokens plus the new one.
   */
  @Override
  public final NgSosIncident withPhoneNumberVerificationTokens(List<String> phoneNumberVerificationTokens) {
    return new AutoValue_NgSosIncident(
        this.identifier(),
        this.appInfo(),
        this.deviceInfo(),
        this.caller(),
        this.classification(),
        this.position(),
        phoneNumberVerificationTokens,
        this.emergencyService());
  }

  @Override
  public final NgSosIncident withPosition(NgSosIncidentPosition position) {
    return new AutoValue_NgSosIncident(
        this.identifier(),
        this.appInfo(),
        this.deviceInfo(),
        this.caller(),
        this.classification(),
        position,
        this.phoneNumberVerificationTokens(),
        this.emergencyService());
  }

}
