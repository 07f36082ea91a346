/*
 * Concrete LocationFix with five fields (latitude, longitude, accuracy, altitude and time), where
 * each set-method returns a new AutoValueLocation with one field replaced and the rest copied
 * through getters. LocationTypeAdapter.read builds instances through the same constructor.
 */
package app.model;

import org.threeten.bp.LocalDateTime;

final class AutoValueLocation extends LocationValue {

    /**
     * Arguments are positional and four share the Double type, so swapping any two of latitude,
     * longitude, accuracy and altitude compiles without complaint.
     */
    AutoValueLocation(Double latitude, Double longitude, Double accuracy, Double altitude, LocalDateTime time) {
        super(latitude, longitude, accuracy, altitude, time);
    }

    @Override public final LocationFix setAccuracy(final Double accuracy) {
        return new AutoValueLocation(getLatitude(), getLongitude(), accuracy, getAltitude(), getTime());
    }

    @Override public final LocationFix setAltitude(final Double altitude) {
        return new AutoValueLocation(getLatitude(), getLongitude(), getAccuracy(), altitude, getTime());
    }

    /**
     * setTime replaces the time field, the one serialized under the JSON key "date".
     */
    @Override public final LocationFix setTime(final LocalDateTime date) {
        return new AutoValueLocation(getLatitude(), getLongitude(), getAccuracy(), getAltitude(), date);
    }

    @Override public final LocationFix setLatitude(final Double latitude) {
        return new AutoValueLocation(latitude, getLongitude(), getAccuracy(), getAltitude(), getTime());
    }

    @Override public final LocationFix setLongitude(final Double longitude) {
        return new AutoValueLocation(getLatitude(), longitude, getAccuracy(), getAltitude(), getTime());
    }

}
