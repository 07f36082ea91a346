/*
 * Static setters that fill the package-visible dependency fields of a SettingsBasePresenter, one
 * field per method. SettingsPresenterFactory.get calls them right after building the presenter.
 * Each method declares its own T bounded by SettingsScreen, so it accepts a presenter for any
 * screen subtype. Nothing checks for null or repeat calls; the last value written wins.
 */
package settings;

import android.content.Context;

import app.alerts.DeviceInfo;
import app.alerts.PoiRepository;
import app.areaitems.AreaItemsLoader;
import app.notification.NotificationHelper;

import areaselection.SelectableItemsLoader;

import preferences.AppPreferences;

import resources.ResourceProvider;

import location2.LocationTracker;

import dagger.MembersInjector;

public final class SettingsBaseInjector<T extends SettingsScreen> {

    public static <T extends SettingsScreen> void injectAppContext(SettingsBasePresenter<T> settingsBasePresenter, Context appContext) {
        settingsBasePresenter.appContext = appContext;
    }

    public static <T extends SettingsScreen> void injectSettingsSource(SettingsBasePresenter<T> settingsBasePresenter, DeviceInfo settingsSource) {
        settingsBasePresenter.settingsSource = settingsSource;
    }

    /**
     * localStore backs loadItems, the list shown right after the header.
     */
    public static <T extends SettingsScreen> void injectLocalStore(SettingsBasePresenter<T> settingsBasePresenter, SelectableItemsLoader localStore) {
        settingsBasePresenter.localStore = localStore;
    }

    /**
     * updateChecker backs loadUpdates, which runs on attach and after each successful save.
     */
    public static <T extends SettingsScreen> void injectUpdateChecker(SettingsBasePresenter<T> settingsBasePresenter, AreaItemsLoader updateChecker) {
        settingsBasePresenter.updateChecker = updateChecker;
    }

    /**
     * This apiService is later handed to PermissionManager in attach; it is separate from the
     * styler LocationTracker set through StyledPresenterInjector.
     */
    public static <T extends SettingsScreen> void injectApiService(SettingsBasePresenter<T> settingsBasePresenter, LocationTracker apiService) {
        settingsBasePresenter.apiService = apiService;
    }

    public static <T extends SettingsScreen> void injectScheduler(SettingsBasePresenter<T> settingsBasePresenter, NotificationHelper scheduler) {
        settingsBasePresenter.scheduler = scheduler;
    }

    /**
     * The field named clock holds AppPreferences; attach passes it to PermissionManager along with
     * scheduler and apiService.
     */
    public static <T extends SettingsScreen> void injectClock(SettingsBasePresenter<T> settingsBasePresenter, AppPreferences clock) {
        settingsBasePresenter.clock = clock;
    }

    public static <T extends SettingsScreen> void injectDatabaseStore(SettingsBasePresenter<T> settingsBasePresenter, PoiRepository databaseStore) {
        settingsBasePresenter.databaseStore = databaseStore;
    }

    /**
     * strings supplies the not-updated fallback in databaseStatusText, so it must be set before
     * attach.
     */
    public static <T extends SettingsScreen> void injectStringProvider(SettingsBasePresenter<T> settingsBasePresenter, ResourceProvider strings) {
        settingsBasePresenter.strings = strings;
    }
}
