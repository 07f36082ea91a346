/*
 * Reacts to app lifecycle callbacks to manage location tracking, refresh data and keep push
 * registration current. onStart marks the app as started, posts a LifecycleChangedMessage and
 * restarts tracking if allowed. It also refreshes data and, for a logged-in user, loads
 * notifications per region before fetching a missing FCM token. onPause clears the
 * incident-displayed flag. onStop stops in-app tracking, posts the message again and may start
 * LocationService. Every dependency field must be assigned from outside before the first callback.
 */
package com.jalmetix.zachranka.core.helpers.lifecycle;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import org.greenrobot.eventbus.EventBus;

import com.google.firebase.messaging.FirebaseMessaging;
import com.jalmetix.zachranka.core.services.LocationService;

import app.alerts.AppData;
import app.alerts.DefaultComponent;
import app.alerts.DeviceInfo;
import app.alerts.IncidentCache;
import app.alerts.NotificationRepository;
import app.alerts.RootComponent;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

import location2.LocationTracker;

import maintenance.MaintenanceConfig;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import messages.LifecycleChangedMessage;

import app.model3.AppRegion;
import app.model3.AppRegionSettings;

import app.auth2.SyncRequestManager;

import io.reactivex.rxjava3.schedulers.Schedulers;

public class AppLifecycleObserver implements DefaultLifecycleObserver {

    Context context;

    DeviceInfo batteryMonitor;

    IncidentCache locationEnabled;

    RootComponent reporter;

    SyncRequestManager pushManager;

    NotificationRepository categoryRepository;

    DefaultComponent categoryFilter;

    LocationTracker settings;

    MaintenanceConfig dataRefresher;

    AppData userSession;

    /**
     * True from onStart until the end of onStop.
     */
    private boolean started = false;
    /**
     * Set in onPause and cleared only at the very end of onStart, so loadCategories still sees the
     * value from before this start.
     */
    private boolean paused = false;

    public boolean isStarted() {
        return started;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        // Setting this before the message is posted means a synchronous handler calling
        // isStarted() sees true.
        started = true;
        // Tracking is stopped here and then restarted by resumeLocationTracking, so each start
        // begins with a fresh tracking session.
        notifyLifecycleChange();
        resumeLocationTracking();
        loadCategories();
        // Example: onPause sets this to true and onStop follows; on the next onStart,
        // loadCategories skips dataRefresher.refresh(), and only then does this flag return to
        // false. A start with no pause before it does refresh.
        paused = false;
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        paused = true;
        locationEnabled.setIncidentDisplayed(Boolean.FALSE);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        // The message is posted while started is still true, and only afterwards is the flag
        // cleared.
        notifyLifecycleChange();
        started = false;
        startLocationService();
    }

    private void notifyLifecycleChange() {
        updateLocationSettings();
        postForegroundEvent();
    }

    private void updateLocationSettings() {
        if (settings.isLocationEnabled()) {
            settings.stopTracking();
        }
    }

    private void postForegroundEvent() {
        EventBus.getDefault().post(new LifecycleChangedMessage());
    }

    private void startLocationService() {
        // All four conditions must hold: a battery level of at least 25.0, an expired incident,
        // location enabled and background permission. Otherwise no background service is started.
        if (batteryMonitor.getBatteryLevel() >= 25.0d &&
                locationEnabled.isIncidentExpired() &&
                settings.isLocationEnabled() &&
                settings.hasBackgroundPermission()) {
            try {
                Intent intent = new Intent(context, LocationService.class);
                // From API 26, a service started while the app is in the background must be
                // started as a foreground service.
                if (Build.VERSION.SDK_INT >= 26) {
                    context.startForegroundService(intent);
                } else {
                    context.startService(intent);
                }
            } catch (Exception exc) {
            }
        }
    }

    private void resumeLocationTracking() {
        // Needs only foreground permission, unlike the background service started in onStop.
        if (settings.isLocationEnabled() && settings.hasForegroundPermission()) {
            settings.startTracking();
        }
    }

    private void loadCategories() {

        if (!paused) {
            dataRefresher.refresh();
        }

        // Logged-out users get only the data refresh; region loading and the FCM token fetch are
        // both skipped.
        if (!userSession.isLoggedIn()) {
            return;
        }

        List requests = new ArrayList<>();
        List<AppRegion> regionsList = new ArrayList<>();

        // the default region is always loaded, other regions only when enabled
        for (AppRegion o : AppRegionSettings.defaultRegions) {
            if (o != AppRegion.getDefault() && !categoryFilter.canHandleEvent(o)) continue;
            regionsList.add(o);
        }

        for (AppRegion region : regionsList) {
            requests.add(categoryRepository.getNotifications(region, false));
        }

        // Notification results are discarded, and onErrorComplete turns any failed region request
        // into completion. fetchFcmTokenIfMissing therefore runs on the main thread whether the
        // requests succeed or fail, and also at once when the list is empty.
        Single.merge(requests)
                .ignoreElements()
                .onErrorComplete()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::fetchFcmTokenIfMissing)
                .subscribe();
    }

    private void fetchFcmTokenIfMissing() {
        // Only fills a missing token. A stored token that differs is handled by the messaging
        // service's onNewToken instead.
        if (userSession.getUser().fcmToken() == null) {
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(this::saveFcmToken);
        }
    }

    /**
     * The token is stored before the registration sync, so the sync request can use it.
     */
    private void saveFcmToken(String fcmToken) {
        userSession.setFcmToken(fcmToken);
        syncPushRegistration();
    }

    private void syncPushRegistration() {
        pushManager.getEnabledRequests().subscribe();
    }
}
