package app;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.jalmetix.zachranka.core.helpers.lifecycle.AppLifecycleObserver;

import app.alerts.AppData;
import app.alerts.PoiRepository;
import app.di2.ComponentFactory;

import javax.inject.Inject;

import maintenance.MaintenanceConfig;

import preferences.AppPreferences;

/**
 * Base of the Application: keeps the one instance for code without a Context, holds the
 * app-wide DI component and, once injected, the stores that startup works with.
 */
public abstract class AppComponentHolder extends Application {

    private static AppComponentHolder instance;

    @Inject
    public AppPreferences store;

    @Inject
    public AppData userStorage;

    @Inject
    public MaintenanceConfig remoteConfig;

    @Inject
    public AppLifecycleObserver lifecycleObserver;

    @Inject
    public PoiRepository poiRepository;

    public static AppComponentHolder getInstance() {
        return instance;
    }

    /**
     * Only valid once onCreate has set the instance; before that this throws a
     * NullPointerException.
     */
    public static Context getContext() {
        return instance.getApplicationContext();
    }

    /**
     * The app-wide component; every caller gets the same one.
     */
    public abstract ComponentFactory getAppComponent();

    /**
     * Fills this application's fields from the component.
     */
    public abstract void inject();

    /**
     * Brings data stored by earlier versions up to date; runs once per start, after inject.
     */
    public abstract void migrate();

    @Override
    public void onCreate() {
        // Set before anything else runs, so getInstance and getContext already work during the
        // rest of startup.
        instance = this;
        super.onCreate();
        // Must come first: migrate, the seeding, the config init and the observer all use the
        // injected fields.
        inject();
        migrate();
        // Runs after migrate, so the seeded data meets stores that are already up to date.
        poiRepository.seedBundledData();
        remoteConfig.init();
        // Added last, so lifecycle callbacks only arrive once the stores are ready.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);
    }
}
