/*
 * Static setters that each write one collaborator straight into a LocationTracker field. Sharing
 * LocationTracker's package is what gives them access to those package-private fields. They only
 * assign, so their call order is free, and a null argument leaves the field null.
 */
package location2;

import app.alerts.IncidentCache;

import app.geofence.AreaRepository;

import app.location.LocationComparator;

import app.sos.EmergencyMessagePresenter;

import app.sos.NgSosIncidentPresenter;

import app.text.DefaultTextResolver;

import preferences.AppPreferences;

import dagger.MembersInjector;

/**
 * Has no state. Every method acts only on the tracker passed in.
 */
public final class LocationTrackerMembersInjector {
    public static void setFormatter(LocationTracker instance, DefaultTextResolver formatter) {
        instance.formatter = formatter;
    }

    public static void setRepository(LocationTracker instance, EmergencyMessagePresenter repository) {
        instance.repository = repository;
    }

    public static void setSettings(LocationTracker instance, IncidentCache settings) {
        instance.settings = settings;
    }

    public static void setLocationComparer(LocationTracker instance, LocationComparator locationComparer) {
        instance.locationComparer = locationComparer;
    }

    public static void setApi(LocationTracker instance, AreaRepository api) {
        instance.api = api;
    }

    public static void setSessionStore(LocationTracker instance, NgSosIncidentPresenter sessionStore) {
        instance.sessionStore = sessionStore;
    }

    public static void setPreferences(LocationTracker instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }
}
