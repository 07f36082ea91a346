/*
 * Value type for a location-tracking session: an id, the fixes collected so far, an area filter,
 * options, a multi-region flag, an active flag, and start and end times. Sessions start from
 * createDefault or createWith and grow through appendLocation, which also moves the end time.
 * buildRoute and getLabel derive a configuration and display text from the filter and the
 * multi-region flag.
 */
package app.model;

import android.text.TextUtils;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import app.config.Configurative;
import app.config.ConfigurativeRules;
import app.search.Area2;
import deaf.DeafOptions;
import org.threeten.bp.LocalDateTime;
import app.timeutil.DateUtils;

@AutoValue
public abstract class TrackingSession {

    public abstract String getTrackingId();

    public abstract List<LocationFix> getLocations();

    public abstract Area2 getFilter();

    public abstract DeafOptions getOrder();

    public abstract Boolean isMultiRegion();

    public abstract Boolean isActive();

    public abstract LocalDateTime getStartTime();

    public abstract LocalDateTime getEndTime();

    public abstract TrackingSession setTrackingId(String trackingId);

    public abstract TrackingSession setLocations(List<LocationFix> locations);

    public abstract TrackingSession setFilter(Area2 filter);

    public abstract TrackingSession setOrder(DeafOptions order);

    public abstract TrackingSession setMultiRegion(Boolean isMulti);

    public abstract TrackingSession setActive(Boolean isActive);

    public abstract TrackingSession setEndTime(LocalDateTime end);

    public static TrackingSession create(String trackingId, List<LocationFix> locations, Area2 filter, DeafOptions order, Boolean multiRegion, Boolean isActive, LocalDateTime start, LocalDateTime end) {
        return new AutoValueIncident(trackingId, locations, filter, order, multiRegion, isActive, start, end);
    }

    public static TrackingSession createDefault() {
        // Defaults are a random UUID, an empty ArrayList, the unrestricted area,
        // DeafOptions.DEFAULT, multi-region true and inactive, with start and end both taken from
        // DateUtils.now().
        return create(UUID.randomUUID().toString(), new ArrayList<>(), ConfigurativeRules.unrestrictedConfiguration.area(), DeafOptions.DEFAULT, true, false, DateUtils.now(), DateUtils.now());
    }

    public static TrackingSession createWith(Area2 filter, LocationFix location, DeafOptions order ,Boolean multiRegion, Boolean isActive){
        List<LocationFix> locations = new ArrayList<>();
        locations.add(location);
        // Start and end keep the values from createDefault; only the list, filter, active flag,
        // options and multi-region flag are replaced.
        return createDefault().setLocations(locations).setFilter(filter).setActive(isActive).setOrder(order).setMultiRegion(multiRegion);
    }

    public static TypeAdapter<TrackingSession> typeAdapter(Gson gson) {
        return new IncidentValue.IncidentTypeAdapter(gson);
    }

    public Configurative buildRoute(){
        // Single-region sessions build from filter indexes 0 and 1, while multi-region ones take
        // the filter's default result.
        if(!isMultiRegion()) {
            return getFilter().buildResult(Arrays.asList(0, 1));
        }else{
            return getFilter().getDefaultResult();
        }
    }

    public LocationFix getLastLocation(){
        // Returns null, not a placeholder, when no fix has been added.
        return (!getLocations().isEmpty()) ? getLocations().get(getLocations().size() -1) : null;
    }


    public String getLabel(){
        List<String> label = new ArrayList<>();
        if(getFilter().getTitle() != null) label.add(getFilter().getTitle());
        if(isMultiRegion()) label.add("MR");

        // A title of North with multi-region set gives North,MR; no title and single-region gives
        // null.
        return (!label.isEmpty()) ? TextUtils.join(",", label) : null;
    }

    public TrackingSession appendLocation(LocationFix location){
        List<LocationFix> locations = getLocations();
        // Adds to the list object returned by getLocations and passes that same object to
        // setLocations before the end time moves to now.
        locations.add(location);
        return setLocations(locations).setEndTime(DateUtils.now());
    }
}
