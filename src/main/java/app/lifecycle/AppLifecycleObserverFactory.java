/*
 * Provides AppLifecycleObserver instances. get builds one with the no-argument constructor, then
 * passes one value from each of the ten providers to a matching setter on
 * AppLifecycleObserver_MembersInjector. The field names do not match the setters they feed, so get
 * is the only place that ties each provider to its member. Each get call queries every provider
 * once, and create and newInstance are static shortcuts for building the factory and the bare
 * observer.
 */
package app.lifecycle;

import android.content.Context;

import app.alerts.AppData;
import app.alerts.DefaultComponent;
import app.alerts.DeviceInfo;
import app.alerts.IncidentCache;
import app.alerts.NotificationRepository;
import app.alerts.RootComponent;
import app.auth2.SyncRequestManager;

import com.jalmetix.zachranka.core.helpers.lifecycle.AppLifecycleObserver;
import com.jalmetix.zachranka.core.helpers.lifecycle.AppLifecycleObserver_MembersInjector;

import javax.inject.Provider;

import maintenance.MaintenanceConfig;

import location2.LocationTracker;

public final class AppLifecycleObserverFactory implements Provider<AppLifecycleObserver> {

    private final Provider<Context> contextProvider;

    /**
     * Its LocationTracker is passed to injectSettings in get.
     */
    private final Provider<LocationTracker> settingsProvider;

    /**
     * Its AppData is passed to injectUserSession.
     */
    private final Provider<AppData> sessionProvider;

    /**
     * Its SyncRequestManager is passed to injectPushManager.
     */
    private final Provider<SyncRequestManager> storageProvider;

    /**
     * Its RootComponent is passed to injectReporter.
     */
    private final Provider<RootComponent> lockProvider;

    /**
     * Its NotificationRepository is passed to injectCategoryRepository.
     */
    private final Provider<NotificationRepository> timerProvider;

    /**
     * Its DeviceInfo is passed to injectBatteryMonitor.
     */
    private final Provider<DeviceInfo> clockProvider;

    /**
     * Its IncidentCache is passed to injectLocationEnabled.
     */
    private final Provider<IncidentCache> prefsProvider;

    /**
     * Its MaintenanceConfig is passed to injectDataRefresher.
     */
    private final Provider<MaintenanceConfig> analyticsProvider;

    /**
     * Its DefaultComponent is passed to injectCategoryFilter.
     */
    private final Provider<DefaultComponent> notifierProvider;

    public AppLifecycleObserverFactory(
        Provider<Context> contextProvider,
        Provider<LocationTracker> settingsProvider,
        Provider<AppData> sessionProvider,
        Provider<SyncRequestManager> storageProvider,
        Provider<RootComponent> lockProvider,
        Provider<NotificationRepository> timerProvider,
        Provider<DeviceInfo> clockProvider,
        Provider<IncidentCache> prefsProvider,
        Provider<MaintenanceConfig> analyticsProvider,
        Provider<DefaultComponent> notifierProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
        this.storageProvider = storageProvider;
        this.lockProvider = lockProvider;
        this.timerProvider = timerProvider;
        this.clockProvider = clockProvider;
        this.prefsProvider = prefsProvider;
        this.analyticsProvider = analyticsProvider;
        this.notifierProvider = notifierProvider;
    }

    public static AppLifecycleObserverFactory create(
        Provider<Context> contextProvider,
        Provider<LocationTracker> settingsProvider,
        Provider<AppData> sessionProvider,
        Provider<SyncRequestManager> storageProvider,
        Provider<RootComponent> lockProvider,
        Provider<NotificationRepository> timerProvider,
        Provider<DeviceInfo> clockProvider,
        Provider<IncidentCache> prefsProvider,
        Provider<MaintenanceConfig> analyticsProvider,
        Provider<DefaultComponent> notifierProvider) {
        return new AppLifecycleObserverFactory(contextProvider, settingsProvider, sessionProvider, storageProvider, lockProvider, timerProvider, clockProvider, prefsProvider, analyticsProvider, notifierProvider);
    }

    public static AppLifecycleObserver newInstance() {
        return new AppLifecycleObserver();
    }

    @Override
    public AppLifecycleObserver get() {
        // The observer starts with its members unset and is filled by the setters below, so it
        // should not be handed out before all ten have run.
        AppLifecycleObserver instance = newInstance();
        AppLifecycleObserver_MembersInjector.injectContext(instance, contextProvider.get());
        AppLifecycleObserver_MembersInjector.injectSettings(instance, settingsProvider.get());
        AppLifecycleObserver_MembersInjector.injectUserSession(instance, sessionProvider.get());
        AppLifecycleObserver_MembersInjector.injectPushManager(instance, storageProvider.get());
        AppLifecycleObserver_MembersInjector.injectReporter(instance, lockProvider.get());
        AppLifecycleObserver_MembersInjector.injectCategoryRepository(instance, timerProvider.get());
        AppLifecycleObserver_MembersInjector.injectBatteryMonitor(instance, clockProvider.get());
        AppLifecycleObserver_MembersInjector.injectLocationEnabled(instance, prefsProvider.get());
        AppLifecycleObserver_MembersInjector.injectDataRefresher(instance, analyticsProvider.get());
        AppLifecycleObserver_MembersInjector.injectCategoryFilter(instance, notifierProvider.get());
        return instance;
    }
}
