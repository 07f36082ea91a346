/*
 * Holds an immutable position fix: latitude, longitude, time, accuracy and altitude. Each
 * with-method builds a new instance with one value replaced and four copied from the accessors.
 * Four of the values are BigDecimals, and date is a LocalDateTime.
 */
package com.jalmetix.zachranka.core.data.model.request.ngsos;

import java.math.BigDecimal;

import org.threeten.bp.LocalDateTime;

final class AutoValue_NgSosIncidentPosition extends $AutoValue_NgSosIncidentPosition {

  /**
   * The four BigDecimals share a type, so swapping latitude and longitude, or accuracy and
   * altitude, compiles unnoticed. Date sits third, between the two pairs.
   */
  AutoValue_NgSosIncidentPosition(
      BigDecimal latitude,
      BigDecimal longitude,
      LocalDateTime date,
      BigDecimal accuracy,
      BigDecimal altitude) {
    super(latitude, longitude, date, accuracy, altitude);
  }

  @Override
  public final NgSosIncidentPosition withAccuracy(BigDecimal accuracy) {
    return new AutoValue_NgSosIncidentPosition(
        this.latitude(),
        this.longitude(),
        this.date(),
        accuracy,
        this.altitude());
  }

  @Override
  public final NgSosIncidentPosition withAltitude(BigDecimal altitude) {
    return new AutoValue_NgSosIncidentPosition(
        this.latitude(),
        this.longitude(),
        this.date(),
        this.accuracy(),
        altitude);
  }

  @Override
  public final NgSosIncidentPosition withDate(LocalDateTime date) {
    return new AutoValue_NgSosIncidentPosition(
        this.latitude(),
        this.longitude(),
        date,
        this.accuracy(),
        this.altitude());
  }

  @Override
  public final NgSosIncidentPosition withLatitude(BigDecimal latitude) {
    // Moving the point needs both latitude and longitude, and neither method touches date.
    // pos.withLatitude(a).withLongitude(b) keeps the old timestamp unless withDate is chained too.
    return new AutoValue_NgSosIncidentPosition(
        latitude,
        this.longitude(),
        this.date(),
        this.accuracy(),
        this.altitude());
  }

  @Override
  public final NgSosIncidentPosition withLongitude(BigDecimal longitude) {
    return new AutoValue_NgSosIncidentPosition(
        this.latitude(),
        longitude,
        this.date(),
        this.accuracy(),
        this.altitude());
  }

}
