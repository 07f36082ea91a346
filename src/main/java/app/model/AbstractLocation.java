/*
 * Stores one location fix as five final fields that may each be null and returns them unchanged
 * from the getters. equals accepts any LocationFix by comparing its getter values, and hashCode is
 * built from the same five fields.
 */
package app.model;

import org.threeten.bp.LocalDateTime;

/**
 * Holds the five LocationFix fields with their getters, equals, hashCode and toString.
 */
abstract class AbstractLocation extends LocationFix {
    private final Double latitude;
    private final Double longitude;
    private final Double accuracy;
    private final Double altitude;
    private final LocalDateTime time;

    AbstractLocation(Double latitude, Double longitude, Double accuracy, Double altitude, LocalDateTime time) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.altitude = altitude;
        this.time = time;
    }

    @Override
    public Double getLatitude() {
        return latitude;
    }

    @Override
    public Double getLongitude() {
        return longitude;
    }

    @Override
    public Double getAccuracy() {
        return accuracy;
    }

    @Override
    public Double getAltitude() {
        return altitude;
    }

    @Override
    public LocalDateTime getTime() {
        return time;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LocationFix)) {
            return false;
        }
        LocationFix that = (LocationFix) o;
        // Each Double pair is compared with Double.equals, which compares bit patterns: NaN
        // matches NaN, while 0.0 and -0.0 differ, so a fix at latitude 0.0 is not equal to one at
        // -0.0.
        return java.util.Objects.equals(latitude, that.getLatitude())
                && java.util.Objects.equals(longitude, that.getLongitude())
                && java.util.Objects.equals(accuracy, that.getAccuracy())
                && java.util.Objects.equals(altitude, that.getAltitude())
                && java.util.Objects.equals(time, that.getTime());
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(latitude, longitude, accuracy, altitude, time);
    }

    @Override
    public String toString() {
        // Values print through the Double and LocalDateTime toString methods, with null shown as
        // the word null.
        return "LocationFix{"
                + "latitude=" + latitude + ", "
                + "longitude=" + longitude + ", "
                + "accuracy=" + accuracy + ", "
                + "altitude=" + altitude + ", "
                + "time=" + time
                + "}";
    }
}
