/*
 * GPS fix holding accuracy, altitude, time, latitude and longitude, convertible to and from an
 * Android Location. Setters return a LocationFix, so fromLocation builds a fix by chaining them
 * from EMPTY. toLocation rebuilds a Location for distance checks. Times are LocalDateTime values
 * read as UTC through DateUtils.
 */
package app.model;

import android.location.Location;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.jalmetix.common.location.LatLng;

import org.threeten.bp.LocalDateTime;
import app.timeutil.DateUtils;

@AutoValue
public abstract class LocationFix {

    /**
     * create takes accuracy, altitude, latitude, longitude and time in that order, so EMPTY has
     * latitude 0.0, the smallest positive double for the other three numbers, and the earliest
     * LocalDateTime.
     */
    public static final LocationFix EMPTY = create(Double.MIN_VALUE, Double.MIN_VALUE, 0.0, Double.MIN_VALUE, LocalDateTime.MIN);

    public abstract Double getAccuracy();

    public abstract Double getAltitude();

    public abstract LocalDateTime getTime();

    public abstract Double getLatitude();

    public abstract Double getLongitude();

    public abstract LocationFix setAccuracy(Double accuracy);

    public abstract LocationFix setAltitude(Double altitude);

    public abstract LocationFix setTime(LocalDateTime time);

    public abstract LocationFix setLatitude(Double latitude);

    public abstract LocationFix setLongitude(Double longitude);

    public static LocationFix create(Double accuracy, Double altitude, Double latitude, Double longitude, LocalDateTime time) {
        return new AutoValueLocation(latitude, longitude, accuracy, altitude, time);
    }

    public static TypeAdapter<LocationFix> typeAdapter(Gson gson) {
        return new LocationValue.LocationTypeAdapter(gson);
    }

    public static LocationFix fromLocation(Location location) {
        // All five fields of EMPTY are replaced, so none of its placeholder values reach the
        // result.
        return LocationFix.EMPTY
                .setLatitude(location.getLatitude())
                .setLongitude(location.getLongitude())
                .setAccuracy((double) location.getAccuracy())
                .setAltitude(location.getAltitude())
                .setTime(DateUtils.fromMillis(location.getTime()));
    }

    public Location toLocation() {
        Location loc = new Location("gps");
        loc.setLatitude(getLatitude());
        loc.setLongitude(getLongitude());
        loc.setAccuracy(getAccuracy().floatValue());
        loc.setAltitude(getAltitude().floatValue());
        // The time is read as UTC, as fromMillis does in fromLocation, so a round trip keeps the
        // same epoch milliseconds.
        loc.setTime(DateUtils.toEpochMillis(getTime()));
        return loc;
    }

    public float distanceTo2(LocationFix from){
        return toLocation().distanceTo(from.toLocation());
    }

    /**
     * Passes when accuracy is at most 500 and the fix is no older than 1800 seconds: with now at
     * 12:00:00, a fix at 11:30:00 passes and one at 11:29:59 fails.
     */
    public boolean isAccurateAndRecent(){
        return getAccuracy() <= 500 && (getTime().isAfter(DateUtils.now().minusSeconds(30*60)) || getTime().isEqual(DateUtils.now().minusSeconds(30*60)));
    }

    public LatLng toLatLng(){
        return new LatLng(getLatitude(), getLongitude());
    }

}
