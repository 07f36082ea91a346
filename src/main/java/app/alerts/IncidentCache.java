package app.alerts;

import com.google.gson.Gson;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.threeten.bp.LocalDateTime;

import app.model.TrackingSession;

import preferences.AppPreferences;

/**
 * The last incident (tracking session) sent for an alarm, kept across restarts so the location
 * tracking can go on updating it.
 */
@Singleton
public class IncidentCache {

    private static final String INCIDENT_KEY = "com.jalmetix.zachranka.hu.alarm.incident";
    private static final String INCIDENT_DISPLAYED_KEY = "com.jalmetix.zachranka.hu.alarm.incidentDisplayed";

    private final AppPreferences preferences;
    private final Gson gson;

    private TrackingSession incident;

    @Inject
    public IncidentCache(AppPreferences preferences, Gson gson) {
        this.preferences = preferences;
        this.gson = gson;
    }

    public synchronized TrackingSession getIncident() {
        if (incident == null) {
            String json = preferences.get(INCIDENT_KEY);
            // Nothing stored leaves the cache null, so later calls read the preferences again.
            incident = json != null ? gson.fromJson(json, TrackingSession.class) : null;
        }
        return incident;
    }

    public synchronized void setIncident(TrackingSession session) {
        incident = session;
        // Storing null clears the stored incident as well as the cache.
        preferences.put(INCIDENT_KEY, session != null ? gson.toJson(session, TrackingSession.class) : null);
    }

    /**
     * True while the stored incident still runs: it is active and its end time, if any, has not
     * passed. Location updates for it are sent only then.
     */
    public boolean isIncidentExpired() {
        TrackingSession session = getIncident();
        // With no session, or one that is not active, nothing runs.
        if (session == null || !Boolean.TRUE.equals(session.isActive())) {
            return false;
        }
        LocalDateTime end = session.getEndTime();
        // With no end time the incident runs on indefinitely.
        return end == null || end.isAfter(LocalDateTime.now());
    }

    /**
     * True when the incident covers several regions; its route is then fixed and new positions
     * are not appended.
     */
    public boolean isIncidentInRegion() {
        TrackingSession session = getIncident();
        // A null flag counts as a single region.
        return session != null && Boolean.TRUE.equals(session.isMultiRegion());
    }

    public void setIncidentDisplayed(Boolean displayed) {
        preferences.put(INCIDENT_DISPLAYED_KEY, displayed);
    }
}
