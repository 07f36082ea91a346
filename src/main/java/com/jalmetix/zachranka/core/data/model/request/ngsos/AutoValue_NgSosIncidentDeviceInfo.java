/*
 * Holds immutable device details: identifier, name, battery level, system, system version and
 * network type. Each with-method calls the constructor with five values copied from the accessors
 * and one replaced, so the receiver stays as it was. The battery level is a BigDecimal, and the
 * other five values are Strings.
 */
package com.jalmetix.zachranka.core.data.model.request.ngsos;

import java.math.BigDecimal;

final class AutoValue_NgSosIncidentDeviceInfo extends $AutoValue_NgSosIncidentDeviceInfo {

  /**
   * Five Strings surround one BigDecimal, and battery level is the only slot the compiler checks
   * by type. Identifier, name, system, systemVersion and networkType must stay in this order.
   */
  AutoValue_NgSosIncidentDeviceInfo(
      String identifier,
      String name,
      BigDecimal batteryLevel,
      String system,
      String systemVersion,
      String networkType) {
    super(identifier, name, batteryLevel, system, systemVersion, networkType);
  }

  @Override
  public final NgSosIncidentDeviceInfo withBatteryLevel(BigDecimal batteryLevel) {
    // No range check happens in this method. Any BigDecimal, including a negative one or null,
    // goes straight to the constructor.
    return new AutoValue_NgSosIncidentDeviceInfo(
        this.identifier(),
        this.name(),
        batteryLevel,
        this.system(),
        this.systemVersion(),
        this.networkType());
  }

  @Override
  public final NgSosIncidentDeviceInfo withIdentifier(String identifier) {
    return new AutoValue_NgSosIncidentDeviceInfo(
        identifier,
        this.name(),
        this.batteryLevel(),
        this.system(),
        this.systemVersion(),
        this.networkType());
  }

  @Override
  public final NgSosIncidentDeviceInfo withName(String name) {
    return new AutoValue_NgSosIncidentDeviceInfo(
        this.identifier(),
        name,
        this.batteryLevel(),
        this.system(),
        this.systemVersion(),
        this.networkType());
  }

  @Override
  public final NgSosIncidentDeviceInfo withNetworkType(String networkType) {
    return new AutoValue_NgSosIncidentDeviceInfo(
        this.identifier(),
        this.name(),
        this.batteryLevel(),
        this.system(),
        this.systemVersion(),
        networkType);
  }

  /**
   * System and systemVersion are adjacent Strings, so changing one means passing the other from
   * its accessor in the very next slot.
   */
  @Override
  public final NgSosIncidentDeviceInfo withSystem(String system) {
    return new AutoValue_NgSosIncidentDeviceInfo(
        this.identifier(),
        this.name(),
        this.batteryLevel(),
        system,
        this.systemVersion(),
        this.networkType());
  }

  @Override
  public final NgSosIncidentDeviceInfo withSystemVersion(String systemVersion) {
    return new AutoValue_NgSosIncidentDeviceInfo(
        this.identifier(),
        this.name(),
        this.batteryLevel(),
        this.system(),
        systemVersion,
        this.networkType());
  }

}
