/*
 * Stores a tracking session as eight final fields, any of which may be null, and exposes them
 * through TrackingSession getters whose names differ from the fields: identifier is returned by
 * getTrackingId, area by getFilter, deafOptions by getOrder, isUpdateAllowed by isMultiRegion,
 * isMountainRescue by isActive, created by getStartTime and updated by getEndTime. equals matches
 * any TrackingSession by pairing each field with the corresponding getter of the other object, and
 * hashCode uses the same eight fields.
 */
package app.model;

import app.search.Area2;
import deaf.DeafOptions;
import java.util.List;
import org.threeten.bp.LocalDateTime;

/**
 * Holds the eight TrackingSession fields with their getters, equals, hashCode and toString.
 */
abstract class AbstractIncident extends TrackingSession {
    private final String identifier;
    private final List<LocationFix> locations;
    private final Area2 area;
    private final DeafOptions deafOptions;
    private final Boolean isUpdateAllowed;
    private final Boolean isMountainRescue;
    private final LocalDateTime created;
    private final LocalDateTime updated;

    AbstractIncident(String identifier, List<LocationFix> locations, Area2 area, DeafOptions deafOptions, Boolean isUpdateAllowed, Boolean isMountainRescue, LocalDateTime created, LocalDateTime updated) {
        this.identifier = identifier;
        // The list reference is kept as passed, so any later change made to that list shows in
        // getLocations, equals and hashCode.
        this.locations = locations;
        this.area = area;
        this.deafOptions = deafOptions;
        this.isUpdateAllowed = isUpdateAllowed;
        this.isMountainRescue = isMountainRescue;
        this.created = created;
        this.updated = updated;
    }

    @Override
    public String getTrackingId() {
        return identifier;
    }

    @Override
    public List<LocationFix> getLocations() {
        return locations;
    }

    @Override
    public Area2 getFilter() {
        return area;
    }

    @Override
    public DeafOptions getOrder() {
        return deafOptions;
    }

    @Override
    public Boolean isMultiRegion() {
        return isUpdateAllowed;
    }

    @Override
    public Boolean isActive() {
        return isMountainRescue;
    }

    @Override
    public LocalDateTime getStartTime() {
        return created;
    }

    @Override
    public LocalDateTime getEndTime() {
        return updated;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TrackingSession)) {
            return false;
        }
        TrackingSession that = (TrackingSession) o;
        // Objects.equals hands the locations check to List.equals, so both lists must hold equal
        // LocationFix elements in the same order; the two LocalDateTime fields match only on the
        // same date and time down to the nanosecond.
        return java.util.Objects.equals(identifier, that.getTrackingId())
                && java.util.Objects.equals(locations, that.getLocations())
                && java.util.Objects.equals(area, that.getFilter())
                && java.util.Objects.equals(deafOptions, that.getOrder())
                && java.util.Objects.equals(isUpdateAllowed, that.isMultiRegion())
                && java.util.Objects.equals(isMountainRescue, that.isActive())
                && java.util.Objects.equals(created, that.getStartTime())
                && java.util.Objects.equals(updated, that.getEndTime());
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(identifier, locations, area, deafOptions, isUpdateAllowed, isMountainRescue, created, updated);
    }

    @Override
    public String toString() {
        // Values are labelled by field name, not getter name, so the isMountainRescue entry here
        // is what isActive returns.
        return "TrackingSession{"
                + "identifier=" + identifier + ", "
                + "locations=" + locations + ", "
                + "area=" + area + ", "
                + "deafOptions=" + deafOptions + ", "
                + "isUpdateAllowed=" + isUpdateAllowed + ", "
                + "isMountainRescue=" + isMountainRescue + ", "
                + "created=" + created + ", "
                + "updated=" + updated
                + "}";
    }
}
