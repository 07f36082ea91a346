/*
 * Describes where the device was: latitude, longitude, capture time, accuracy and altitude, taken
 * from the last location fix stored in the snapshot settings. NumberRounder converts each number
 * to a BigDecimal, the coordinates with precision 5 and the accuracy and altitude with precision
 * 2.
 */
package com.jalmetix.zachranka.core.data.model.request.ngsos;

import com.google.auto.value.AutoValue;

import java.math.BigDecimal;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import app.timeutil.DateUtils;

import com.google.gson.annotations.SerializedName;

import app.format.NumberRounder;

import app.model.LocationFix;

import app.dataset.UserConfigSnapshot;

import org.threeten.bp.LocalDateTime;

@AutoValue
public abstract class NgSosIncidentPosition {
    @SerializedName("latitude")
    public abstract BigDecimal latitude();

    @SerializedName("longitude")
    public abstract BigDecimal longitude();

    /**
     * The time the fix was captured, written under captureAtUtc.
     */
    @SerializedName("captureAtUtc")
    public abstract LocalDateTime date();

    @SerializedName("accuracy")
    public abstract BigDecimal accuracy();

    @SerializedName("altitude")
    public abstract BigDecimal altitude();

    public abstract NgSosIncidentPosition withLatitude(BigDecimal data);

    public abstract NgSosIncidentPosition withLongitude(BigDecimal data);

    public abstract NgSosIncidentPosition withDate(LocalDateTime data);

    public abstract NgSosIncidentPosition withAccuracy(BigDecimal data);

    public abstract NgSosIncidentPosition withAltitude(BigDecimal data);

    public static NgSosIncidentPosition create(
        final BigDecimal latitude,
        final BigDecimal longitude,
        final LocalDateTime date,
        final BigDecimal accuracy,
        final BigDecimal altitude
    ) {
        // The arguments are positional; latitude and longitude are adjacent BigDecimals, so
        // swapping them would compile and place the caller elsewhere.
        return new AutoValue_NgSosIncidentPosition(latitude, longitude, date, accuracy, altitude);
    }

    public static NgSosIncidentPosition init(UserConfigSnapshot configSnapshot) {
        // The fix may be null. Each field below tests it separately instead of returning early, so
        // a missing fix still produces a complete position object. NumberRounder gets false for
        // the coordinates and true for accuracy and altitude, and each field's flag must stay with
        // it when its precision changes.
        LocationFix locationFix = configSnapshot.settings().getLastLocation();

        // Without a location fix, zero coordinates and the current time are sent
        return NgSosIncidentPosition.create(
            NumberRounder.roundNumber(locationFix != null ? locationFix.getLatitude().doubleValue() : 0.0, 5, false),
            NumberRounder.roundNumber(locationFix != null ? locationFix.getLongitude().doubleValue() : 0.0, 5, false),
            locationFix != null ? locationFix.getTime() : DateUtils.now(),
            NumberRounder.roundNumber(locationFix != null ? locationFix.getAccuracy().doubleValue() : 0.0, 2, true),
            NumberRounder.roundNumber(locationFix != null ? locationFix.getAltitude().doubleValue() : 0.0, 2, true)
        );
    }

    /**
     * The generated adapter writes the four BigDecimals as JSON numbers and uses the given Gson
     * instance for the LocalDateTime field.
     */
    public static TypeAdapter<NgSosIncidentPosition> typeAdapter(Gson gson) {
        return new $AutoValue_NgSosIncidentPosition.GsonTypeAdapter(gson);
    }
}
