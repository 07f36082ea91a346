/*
 * Holds one captured location as an immutable value: latitude, longitude, capture time, accuracy
 * and altitude, all required and checked for null in the constructor. Accessors publish these
 * under wire keys, with the capture time sent as captureAtUtc. equals and hashCode compare all
 * five fields.
 */
package com.jalmetix.zachranka.core.data.model.request.ngsos;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

import org.threeten.bp.LocalDateTime;

abstract class $$AutoValue_NgSosIncidentPosition extends NgSosIncidentPosition {

  /**
   * Coordinates are BigDecimal with no range check here, so a latitude outside -90 to 90 is still
   * accepted.
   */
  private final BigDecimal latitude;
  private final BigDecimal longitude;
  private final LocalDateTime date;
  private final BigDecimal accuracy;
  private final BigDecimal altitude;

  $$AutoValue_NgSosIncidentPosition(BigDecimal latitude, BigDecimal longitude, LocalDateTime date, BigDecimal accuracy, BigDecimal altitude) {
    if (latitude == null) {
      throw new NullPointerException("Null latitude");
    }
    this.latitude = latitude;
    if (longitude == null) {
      throw new NullPointerException("Null longitude");
    }
    this.longitude = longitude;
    if (date == null) {
      throw new NullPointerException("Null date");
    }
    this.date = date;
    if (accuracy == null) {
      throw new NullPointerException("Null accuracy");
    }
    this.accuracy = accuracy;
    if (altitude == null) {
      throw new NullPointerException("Null altitude");
    }
    this.altitude = altitude;
  }

  @Override
  @SerializedName("latitude")
  public BigDecimal latitude() {
    return latitude;
  }

  @Override
  @SerializedName("longitude")
  public BigDecimal longitude() {
    return longitude;
  }

  /**
   * LocalDateTime carries no zone or offset, so despite the Utc in the key the time is written
   * exactly as stored.
   */
  @Override
  @SerializedName("captureAtUtc")
  public LocalDateTime date() {
    return date;
  }

  @Override
  @SerializedName("accuracy")
  public BigDecimal accuracy() {
    return accuracy;
  }

  @Override
  @SerializedName("altitude")
  public BigDecimal altitude() {
    return altitude;
  }

  @Override
  public String toString() {
    return "NgSosIncidentPosition{"
        + "latitude=" + latitude + ", "
        + "longitude=" + longitude + ", "
        + "date=" + date + ", "
        + "accuracy=" + accuracy + ", "
        + "altitude=" + altitude
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NgSosIncidentPosition) {
      NgSosIncidentPosition that = (NgSosIncidentPosition) o;
      // BigDecimal.equals counts scale, so latitudes 50.1 and 50.10 compare unequal. Positions
      // built from differently rounded values can therefore differ for both equals and hashCode.
      return (this.latitude.equals(that.latitude()))
           && (this.longitude.equals(that.longitude()))
           && (this.date.equals(that.date()))
           && (this.accuracy.equals(that.accuracy()))
           && (this.altitude.equals(that.altitude()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Five rounds of multiply by 1000003 then XOR, in field order with date third, wrapping on int
    // overflow.
    int h = 1;
    h *= 1000003;
    h ^= this.latitude.hashCode();
    h *= 1000003;
    h ^= this.longitude.hashCode();
    h *= 1000003;
    h ^= this.date.hashCode();
    h *= 1000003;
    h ^= this.accuracy.hashCode();
    h *= 1000003;
    h ^= this.altitude.hashCode();
    return h;
  }

}
