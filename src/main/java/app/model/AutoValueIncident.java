/*
 * Concrete TrackingSession built from eight positional constructor arguments, which it forwards to
 * IncidentValue. IncidentTypeAdapter.read creates instances here, and callers change one field by
 * taking the copy a set-method returns.
 */
package app.model;

import app.search.Area2;
import java.util.List;
import org.threeten.bp.LocalDateTime;
import deaf.DeafOptions;

/**
 * Concrete TrackingSession; each set-method returns a new copy with one field replaced.
 */
final class AutoValueIncident extends IncidentValue {

    /**
     * Argument positions map to getters as identifier to getTrackingId, locations to getLocations,
     * area to getFilter, deafOptions to getOrder, isUpdateAllowed to isMultiRegion,
     * isMountainRescue to isActive, created to getStartTime and updated to getEndTime, as the
     * set-methods below show; every copy must pass the getters in this order.
     */
    AutoValueIncident(String identifier, List<LocationFix> locations, Area2 area, DeafOptions deafOptions, Boolean isUpdateAllowed, Boolean isMountainRescue, LocalDateTime created, LocalDateTime updated) {
        super(identifier, locations, area, deafOptions, isUpdateAllowed, isMountainRescue, created, updated);
    }

    /**
     * There is no setter for the start time, so it only comes from the constructor or from parsing.
     */
    @Override public final TrackingSession setFilter(final Area2 area) {
        return new AutoValueIncident(getTrackingId(), getLocations(), area, getOrder(), isMultiRegion(), isActive(), getStartTime(), getEndTime());
    }

    @Override public final TrackingSession setOrder(final DeafOptions deafOptions) {
        return new AutoValueIncident(getTrackingId(), getLocations(), getFilter(), deafOptions, isMultiRegion(), isActive(), getStartTime(), getEndTime());
    }

    @Override public final TrackingSession setTrackingId(final String identifier) {
        return new AutoValueIncident(identifier, getLocations(), getFilter(), getOrder(), isMultiRegion(), isActive(), getStartTime(), getEndTime());
    }

    /**
     * The argument fills the sixth slot, the one isActive() returns and the adapter writes under
     * isMountainRescue.
     */
    @Override public final TrackingSession setActive(final Boolean isMountainRescue) {
        return new AutoValueIncident(getTrackingId(), getLocations(), getFilter(), getOrder(), isMultiRegion(), isMountainRescue, getStartTime(), getEndTime());
    }

    /**
     * x fills the fifth slot, read back by isMultiRegion() and written as isUpdateAllowed.
     */
    @Override public final TrackingSession setMultiRegion(final Boolean x) {
        return new AutoValueIncident(getTrackingId(), getLocations(), getFilter(), getOrder(), x, isActive(), getStartTime(), getEndTime());
    }

    @Override public final TrackingSession setLocations(final List<LocationFix> locations) {
        return new AutoValueIncident(getTrackingId(), locations, getFilter(), getOrder(), isMultiRegion(), isActive(), getStartTime(), getEndTime());
    }

    @Override public final TrackingSession setEndTime(final LocalDateTime updated) {
        return new AutoValueIncident(getTrackingId(), getLocations(), getFilter(), getOrder(), isMultiRegion(), isActive(), getStartTime(), updated);
    }

}
