package app.model;

import app.search.Area2;
import java.util.List;
import time.DateTime;
import deaf.DeafOptions;

/**
 * Concrete Incident; each with-method returns a new copy with one field replaced.
 */
final class AutoValueIncident extends IncidentValue {

    AutoValueIncident(String identifier, List<LocationFix> locations, Area2 area, DeafOptions deafOptions, Boolean isUpdateAllowed, Boolean isMountainRescue, DateTime created, DateTime updated) {
        super(identifier, locations, area, deafOptions, isUpdateAllowed, isMountainRescue, created, updated);
    }

    /**
     * There is no withCreated, so created only comes from the constructor or from parsing.
     */
    @Override public final Incident withArea(final Area2 area) {
        return new AutoValueIncident(getIdentifier(), getLocations(), area, getDeafOptions(), isUpdateAllowed(), isMountainRescue(), getCreated(), getUpdated());
    }

    @Override public final Incident withDeafOptions(final DeafOptions deafOptions) {
        return new AutoValueIncident(getIdentifier(), getLocations(), getArea(), deafOptions, isUpdateAllowed(), isMountainRescue(), getCreated(), getUpdated());
    }

    @Override public final Incident withIdentifier(final String identifier) {
        return new AutoValueIncident(identifier, getLocations(), getArea(), getDeafOptions(), isUpdateAllowed(), isMountainRescue(), getCreated(), getUpdated());
    }

    @Override public final Incident withMountainRescue(final Boolean isMountainRescue) {
        return new AutoValueIncident(getIdentifier(), getLocations(), getArea(), getDeafOptions(), isUpdateAllowed(), isMountainRescue, getCreated(), getUpdated());
    }

    @Override public final Incident withUpdateAllowed(final Boolean x) {
        return new AutoValueIncident(getIdentifier(), getLocations(), getArea(), getDeafOptions(), x, isMountainRescue(), getCreated(), getUpdated());
    }

    /**
     * The list reference is stored as given, with no copy shown here.
     */
    @Override public final Incident withLocations(final List<LocationFix> locations) {
        return new AutoValueIncident(getIdentifier(), locations, getArea(), getDeafOptions(), isUpdateAllowed(), isMountainRescue(), getCreated(), getUpdated());
    }

    @Override public final Incident withUpdated(final DateTime updated) {
        return new AutoValueIncident(getIdentifier(), getLocations(), getArea(), getDeafOptions(), isUpdateAllowed(), isMountainRescue(), getCreated(), updated);
    }

}
