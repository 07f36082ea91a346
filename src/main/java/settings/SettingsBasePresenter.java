/*
 * Shared presenter logic for settings screens. attach builds a PermissionManager from the view's
 * activity and the injected services, shows a header of app version, database date and device id,
 * then loads the selectable items and the permission update list. handleSetting shows an already
 * granted setting from cache; otherwise it asks the manager to check it, then saves it, shows it
 * on the UI thread when background access is needed, or reports an error. A successful save
 * reloads the update list. Each view call in async results is guarded by isViewAttached.
 */
package settings;

import android.content.Context;

import app.alerts.DeviceInfo;
import app.alerts.PoiRepository;
import app.areaitems.AreaItemsLoader;
import app.format.DateFormatter;
import app.model3.AppPermission;
import app.model3.AppRegion;
import app.model3.Language2;
import app.notification.NotificationHelper;
import app.permission.PermissionManager;

import areaselection.SelectableItemsLoader;

import app.items.PermissionItem;

import observers.BaseObserver;

import preferences.AppPreferences;

import hu.mentok.eletmento.R;

import java.util.List;

import resources.ResourceProvider;

import location2.LocationTracker;

import presenter.StyledPresenter;

import com.tbruyelle.rxpermissions3.RxPermissions;

import selection.SelectableItem;

import org.threeten.bp.LocalDateTime;

import language.LanguageManager;

public abstract class SettingsBasePresenter<T extends SettingsScreen> extends StyledPresenter<T> {

    Context appContext;
    ResourceProvider strings;
    DeviceInfo settingsSource;
    SelectableItemsLoader localStore;
    AreaItemsLoader updateChecker;
    LocationTracker apiService;
    AppPreferences clock;
    PoiRepository databaseStore;
    NotificationHelper scheduler;
    /**
     * Created in attach rather than injected; handleSetting, requestSetting and reloadUpdates
     * dereference it, so they need attach to have run first.
     */
    private PermissionManager updateController;


    private String databaseStatusText() {
        // Only the default region's date is read; a null date means no update yet and falls back
        // to a localized string.
        LocalDateTime date = databaseStore.getUpdateDate(AppRegion.getDefault());
        if (date != null) {
            return DateFormatter.formatDate(date);
        } else {
            return strings.getString(R.string.settings_databasenotupdated);
        }
    }

    /**
     * Only a true result reloads the update list; a false result leaves the view unchanged.
     */
    private void onSaveResult(Boolean saved) throws Throwable {
        if (saved) {
            loadUpdates();
        }
    }

    private void onSaveError(AppPermission setting, Throwable error) throws Throwable {
        notifyError(setting);
    }

    private void notifyError(AppPermission setting) {
        if (isViewAttached()) {
            getView().showSettingError(setting);
        }
    }

    /**
     * Asks the manager to request the permission, routing a Boolean result to onSaveResult and any
     * error to notifyError through onSaveError.
     */
    private void loadSettings(AppPermission setting) {

        updateController.requestPermission(setting)
                .subscribe(this::onSaveResult, error -> onSaveError(setting, error));
    }

    private void loadItems() {
        // Loads items with the current language marked as selected and passes the list to the view
        // only if still attached; BaseObserver's onNext runs first.
        localStore.withSelected(LanguageManager.getCurrentLanguage())
                .execute(new BaseObserver<List<SelectableItem>>() {
                    @Override
                    public void onNext(List<SelectableItem> list) {
                        super.onNext(list);

                        if (isViewAttached()) getView().showItems(list);
                    }
                });
    }

    private void loadUpdates() {
        // The loader is bound to the current PermissionManager on every call, so the list reflects
        // that manager's state at call time.
        updateChecker.setSource(updateController)
                .execute(new BaseObserver<List<PermissionItem>>() {
                    @Override
                    public void onNext(List<PermissionItem> list) {
                        super.onNext(list);

                        if (isViewAttached()) getView().showUpdates(list);
                    }
                });
    }


    @Override
    public void detachView() {
        super.detachView();
    }

    public void attach(T view) {
        super.attachView(view);

        // A fresh RxPermissions and PermissionManager are built on every attach, replacing the
        // ones from any earlier attach.
        RxPermissions navigator = new RxPermissions(view.getPresenter());
        updateController = new PermissionManager(view.getPresenter(), navigator, scheduler, apiService, clock);
        // databaseStatusText runs here, so databaseStore and strings must already be injected.
        view.showHeader(settingsSource.getAppVersion(), databaseStatusText(), settingsSource.getDeviceId());
        loadItems();
        loadUpdates();
    }

    public void onDatabaseUpdated(Language2 language) {
        if (isViewAttached()) {
            // Reloads the item list for the current language before reporting the language to the
            // view; nothing happens while detached.
            loadItems();
            getView().showUpdatedDatabase(language);
        }
    }

    public void handleSetting(final AppPermission setting) {
        if (!isViewAttached()) return;

        // Granted settings skip the check and are shown from cache.
        if (updateController.isGranted(setting)) {
            getView().showCachedSetting(setting);
        } else {
            updateController.checkPermission(setting)
                    .subscribe(new BaseObserver<Boolean>() {

                        private void showOnUiThread(AppPermission setting) {
                            if (isViewAttached()) getView().showSetting(setting);
                        }

                        @Override
                        public void onNext(Boolean isGranted) {
                            super.onNext(isGranted);

                            if (isGranted) {
                                // Background-required settings are shown to the view rather than
                                // saved here; the posted runnable rechecks attachment because the
                                // view may detach before it runs.
                                if (setting.isBackgroundRequired()) {
                                    if (isViewAttached())
                                        getView().getPresenter().runOnUiThread(() -> showOnUiThread(setting));
                                } else {
                                    // Directly save.
                                    loadSettings(setting);
                                }
                            } else {
                                // Permission denied. Show error
                                notifyError(setting);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);

                            // A failed check is reported the same way as a denial.
                            notifyError(setting);
                        }
                    });
        }
    }

    public void requestSetting(AppPermission setting) {
        // Goes straight to the save flow, skipping the granted check and the background branch of
        // handleSetting.
        loadSettings(setting);
    }

    public void reloadUpdates() {
        loadUpdates();
    }

}
