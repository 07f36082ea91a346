package app.model;

import time.DateTime;

/**
 * Concrete LocationFix; each with-method builds a new copy with one field replaced.
 */
final class AutoValueLocation extends LocationValue {

    AutoValueLocation(Double latitude, Double longitude, Double accuracy, Double altitude, DateTime time) {
        super(latitude, longitude, accuracy, altitude, time);
    }

    @Override public final LocationFix withAccuracy(final Double accuracy) {
        return new AutoValueLocation(getLatitude(), getLongitude(), accuracy, getAltitude(), getTime());
    }

    @Override public final LocationFix withAltitude(final Double altitude) {
        return new AutoValueLocation(getLatitude(), getLongitude(), getAccuracy(), altitude, getTime());
    }

    /**
     * withDate replaces the time field, the one serialized under the JSON key "date".
     */
    @Override public final LocationFix withDate(final DateTime date) {
        return new AutoValueLocation(getLatitude(), getLongitude(), getAccuracy(), getAltitude(), date);
    }

    @Override public final LocationFix withLatitude(final Double latitude) {
        return new AutoValueLocation(latitude, getLongitude(), getAccuracy(), getAltitude(), getTime());
    }

    @Override public final LocationFix withLongitude(final Double longitude) {
        return new AutoValueLocation(getLatitude(), longitude, getAccuracy(), getAltitude(), getTime());
    }

}
