/*
 * Describes the calling device as an immutable value of six required fields: an identifier, a
 * name, a battery level, the operating system and its version, and the network type. The
 * constructor throws NullPointerException naming the first null argument in parameter order.
 * Accessors publish the values under their wire keys, and equals and hashCode compare every field.
 */
package com.jalmetix.zachranka.core.data.model.request.ngsos;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_NgSosIncidentDeviceInfo extends NgSosIncidentDeviceInfo {

  private final String identifier;
  private final String name;
  /**
   * BigDecimal equals and hashCode take scale into account, so battery levels 0.5 and 0.50 make
   * two device infos unequal even though the numbers match. No range is enforced here.
   */
  private final BigDecimal batteryLevel;
  private final String system;
  private final String systemVersion;
  private final String networkType;

  $$AutoValue_NgSosIncidentDeviceInfo(String identifier, String name, BigDecimal batteryLevel, String system, String systemVersion, String networkType) {
    if (identifier == null) {
      throw new NullPointerException("Null identifier");
    }
    this.identifier = identifier;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (batteryLevel == null) {
      throw new NullPointerException("Null batteryLevel");
    }
    this.batteryLevel = batteryLevel;
    if (system == null) {
      throw new NullPointerException("Null system");
    }
    this.system = system;
    if (systemVersion == null) {
      throw new NullPointerException("Null systemVersion");
    }
    this.systemVersion = systemVersion;
    if (networkType == null) {
      throw new NullPointerException("Null networkType");
    }
    this.networkType = networkType;
  }

  /**
   * identifier is sent as deviceId and name as deviceName. The only other key that differs from
   * its accessor is internetConnectionType, used for networkType.
   */
  @Override
  @SerializedName("deviceId")
  public String identifier() {
    return identifier;
  }

  @Override
  @SerializedName("deviceName")
  public String name() {
    return name;
  }

  @Override
  @SerializedName("batteryLevel")
  public BigDecimal batteryLevel() {
    return batteryLevel;
  }

  @Override
  @SerializedName("system")
  public String system() {
    return system;
  }

  @Override
  @SerializedName("systemVersion")
  public String systemVersion() {
    return systemVersion;
  }

  @Override
  @SerializedName("internetConnectionType")
  public String networkType() {
    return networkType;
  }

  @Override
  public String toString() {
    // batteryLevel is printed with BigDecimal.toString, which can use exponent form such as 1E+2
    // for some scales.
    return "NgSosIncidentDeviceInfo{"
        + "identifier=" + identifier + ", "
        + "name=" + name + ", "
        + "batteryLevel=" + batteryLevel + ", "
        + "system=" + system + ", "
        + "systemVersion=" + systemVersion + ", "
        + "networkType=" + networkType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NgSosIncidentDeviceInfo) {
      NgSosIncidentDeviceInfo that = (NgSosIncidentDeviceInfo) o;
      return (this.identifier.equals(that.identifier()))
           && (this.name.equals(that.name()))
           && (this.batteryLevel.equals(that.batteryLevel()))
           && (this.system.equals(that.system()))
           && (this.systemVersion.equals(that.systemVersion()))
           && (this.networkType.equals(that.networkType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Applies the same multiply-by-1000003-and-XOR fold to the six fields in declaration order.
    // Because BigDecimal hashes by scale as well as value, the hash stays consistent with equals.
    int h = 1;
    h *= 1000003;
    h ^= this.identifier.hashCode();
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.batteryLevel.hashCode();
    h *= 1000003;
    h ^= this.system.hashCode();
    h *= 1000003;
    h ^= this.systemVersion.hashCode();
    h *= 1000003;
    h ^= this.networkType.hashCode();
    return h;
  }

}
