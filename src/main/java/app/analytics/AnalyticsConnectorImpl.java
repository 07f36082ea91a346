/*
 * Builds one process-wide connector over AppMeasurementSdk, created lazily by getInstance.
 * Logging, user properties and listener registration first pass their arguments through a_2
 * checks. When a check returns false, the call is dropped silently. Listeners are kept per origin,
 * at most one each. For the default FirebaseApp, measurement follows later
 * DataCollectionDefaultChange events.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.connector.internal.a_2;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.events.Subscriber;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AnalyticsConnectorImpl implements AnalyticsConnector {
    /**
     * Volatile so the unlocked null check in getInstance sees the instance only after its
     * construction has completed.
     */
    private static volatile AnalyticsConnector instance;
    /**
     * Keyed by origin and only added to by registerAnalyticsListener; isRegistered reads it to
     * refuse a second listener for the same origin.
     */
    final Map<String, Object> listeners;
    private final AppMeasurementSdk appMeasurement;

    private AnalyticsConnectorImpl(AppMeasurementSdk measurement) {
        Preconditions.checkNotNull(measurement);
        this.appMeasurement = measurement;
        this.listeners = new ConcurrentHashMap<>();
    }

    /**
     * Ensures that the instance of {@link AnalyticsConnector} exists.
     *
     * @return an instance of {@link AnalyticsConnector}.
     */
    public static AnalyticsConnector getInstance(FirebaseApp firebaseApp, Context context, Subscriber subscriber) {
        Preconditions.checkNotNull(firebaseApp);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(subscriber);
        Preconditions.checkNotNull(context.getApplicationContext());
        // Double-checked: the first call's arguments build the instance, and later calls with
        // another app, context or subscriber get that same instance back.
        if (instance == null) {
            synchronized (AnalyticsConnectorImpl.class) {
                if (instance == null) {
                    // Sized for the one flag added below; a non-default app passes it empty.
                    Bundle bundle = new Bundle(1);
                    if (firebaseApp.isDefaultApp()) {
                        // Data collection state follows that of Firebase.
                        subscriber.subscribe(com.google.firebase.DataCollectionDefaultChange.class, Runnable::run, event -> {
                            // Runnable::run delivers the event on the publishing thread; the class
                            // lock makes a handler racing with getInstance wait until instance is
                            // assigned.
                            boolean enabled = ((com.google.firebase.DataCollectionDefaultChange) event.getPayload()).enabled;
                            synchronized (AnalyticsConnectorImpl.class) {
                                ((AnalyticsConnectorImpl) Preconditions.checkNotNull(instance)).appMeasurement.setMeasurementEnabled(enabled);
                            }
                        });
                        bundle.putBoolean("dataCollectionDefaultEnabled", firebaseApp.isDataCollectionDefaultEnabled());
                    }
                    instance = new AnalyticsConnectorImpl(AppMeasurementSdk.getInstance(context, null, null, null, bundle));
                }
            }
        }
        return instance;
    }

    private boolean isRegistered(String origin) {
        return !origin.isEmpty() && this.listeners.containsKey(origin) && this.listeners.get(origin) != null;
    }

    @Override
    public Map<String, Object> getUserProperties(boolean includeInternal) {
        return this.appMeasurement.getUserProperties(null, null, includeInternal);
    }

    @Override
    public void setConditionalUserProperty(ConditionalUserProperty conditionalUserProperty) {
        if (a_2.g(conditionalUserProperty)) {
            this.appMeasurement.setConditionalUserProperty(a_2.a(conditionalUserProperty));
        }
    }

    @Override
    public void logEvent(String origin, String name, Bundle bundle) {
        // A null bundle becomes an empty one, so the checks and measurement always get a non-null
        // Bundle.
        if (bundle == null) {
            bundle = new Bundle();
        }
        // Each check that returns false ends the call without logging or throwing, so the caller
        // cannot tell a dropped event from a logged one.
        if (!a_2.j(origin)) return;
        if (!a_2.e(name, bundle)) return;
        if (!a_2.h(origin, name, bundle)) return;
        a_2.d(origin, name, bundle);
        this.appMeasurement.logEvent(origin, name, bundle);
    }

    @Override
    public void clearConditionalUserProperty(String userPropertyName, String clearEventName, Bundle bundle) {
        // A null clearEventName skips the check and clears at once; a non-null one whose check
        // fails leaves the property uncleared.
        if (clearEventName != null && !a_2.e(clearEventName, bundle)) {
            return;
        }
        this.appMeasurement.clearConditionalUserProperty(userPropertyName, clearEventName, bundle);
    }

    @Override
    public int getMaxUserProperties(String origin) {
        return this.appMeasurement.getMaxUserProperties(origin);
    }

    @Override
    public List<ConditionalUserProperty> getConditionalUserProperties(String origin, String propertyNamePrefix) {
        ArrayList<ConditionalUserProperty> properties = new ArrayList<>();
        // Converts each returned bundle in order into a fresh list built on every call, empty when
        // measurement returns none.
        for (Bundle bundle : this.appMeasurement.getConditionalUserProperties(origin, propertyNamePrefix)) {
            properties.add(a_2.b(bundle));
        }
        return properties;
    }

    @Override
    public AnalyticsConnector.AnalyticsListener registerAnalyticsListener(String origin, AnalyticsConnector.AnalyticsListenerRegistration registration) {
        Preconditions.checkNotNull(registration);
        if (!a_2.j(origin)) {
            return null;
        }
        // A second registration for an origin returns null and keeps the first listener.
        if (this.isRegistered(origin)) {
            return null;
        }
        Object listener = null;
        AppMeasurementSdk measurement = this.appMeasurement;
        // Only these two origins get a listener; any other origin that passes the check returns
        // null and stores nothing.
        if ("fiam".equals(origin)) {
            listener = new com.google.firebase.analytics.connector.internal.d_2(measurement, registration);
        } else if ("clx".equals(origin)) {
            listener = new com.google.firebase.analytics.connector.internal.f_2(measurement, registration);
        }
        if (listener != null) {
            this.listeners.put(origin, listener);
            return new AnalyticsConnector.AnalyticsListener() {

            };
        }
        return null;
    }

    @Override
    public void setUserProperty(String origin, String name, Object value) {
        if (!a_2.j(origin)) return;
        if (!a_2.f(origin, name)) return;
        this.appMeasurement.setUserProperty(origin, name, value);
    }
}
