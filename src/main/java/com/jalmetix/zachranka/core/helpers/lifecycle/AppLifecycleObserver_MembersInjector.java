/*
 * Assigns each dependency directly to the package-visible field of the same role on
 * AppLifecycleObserver. Those fields start null and are read directly in the lifecycle callbacks,
 * so every setter used by those callbacks must run before the observer receives its first onStart.
 */
package com.jalmetix.zachranka.core.helpers.lifecycle;

import android.content.Context;

import app.alerts.AppData;
import app.alerts.DefaultComponent;
import app.alerts.DeviceInfo;
import app.alerts.IncidentCache;
import app.alerts.NotificationRepository;
import app.alerts.RootComponent;

import dagger.MembersInjector;

import location2.LocationTracker;

import maintenance.MaintenanceConfig;

import app.auth2.SyncRequestManager;

public final class AppLifecycleObserver_MembersInjector {
  /**
   * Used to build and start the LocationService intent in onStop.
   */
  public static void injectContext(AppLifecycleObserver instance, Context context) {
    instance.context = context;
  }

  /**
   * Its battery level must be at least 25.0 before a background LocationService is started.
   */
  public static void injectBatteryMonitor(AppLifecycleObserver instance,
      DeviceInfo batteryMonitor) {
    instance.batteryMonitor = batteryMonitor;
  }

  /**
   * Supplies the incident-expired check for onStop and receives the false incident-displayed flag
   * in onPause.
   */
  public static void injectLocationEnabled(AppLifecycleObserver instance,
      IncidentCache locationEnabled) {
    instance.locationEnabled = locationEnabled;
  }

  public static void injectReporter(AppLifecycleObserver instance, RootComponent reporter) {
    instance.reporter = reporter;
  }

  public static void injectPushManager(AppLifecycleObserver instance,
      SyncRequestManager pushManager) {
    instance.pushManager = pushManager;
  }

  public static void injectCategoryRepository(AppLifecycleObserver instance,
      NotificationRepository categoryRepository) {
    instance.categoryRepository = categoryRepository;
  }

  /**
   * Decides which regions other than the default one get notification requests on start.
   */
  public static void injectCategoryFilter(AppLifecycleObserver instance,
      DefaultComponent categoryFilter) {
    instance.categoryFilter = categoryFilter;
  }

  /**
   * Used for location permission checks, the location-enabled check and starting or stopping
   * tracking.
   */
  public static void injectSettings(AppLifecycleObserver instance, LocationTracker settings) {
    instance.settings = settings;
  }

  /**
   * Refreshed on start only when no pause came before it.
   */
  public static void injectDataRefresher(AppLifecycleObserver instance,
      MaintenanceConfig dataRefresher) {
    instance.dataRefresher = dataRefresher;
  }

  public static void injectUserSession(AppLifecycleObserver instance, AppData userSession) {
    instance.userSession = userSession;
  }
}
