/*
 * The presenter does its work between attachView and onDestroy. attachView builds the
 * PermissionManager from the view's activity and loads the list. A tap goes through
 * checkPermission, and the result decides between a dialog and requestPermission. Each request
 * result reloads the list through the AreaItemsLoader. The check and request streams collect in
 * one CompositeDisposable, which onDestroy clears before it stops the loader and detaches the
 * view.
 */
package permissionsscreen;

import com.tbruyelle.rxpermissions3.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.areaitems.AreaItemsLoader;
import app.items.PermissionItem;
import app.model3.AppPermission;
import app.notification.NotificationHelper;
import app.permission.PermissionManager;
import callback.ApiCallback;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import location2.LocationTracker;
import observers.BaseObserver;
import preferences.AppPreferences;
import presenter.BasePresenter;

/**
 * Presenter of the permissions step of the verification: lists the permissions the app needs with
 * their grant state and asks for one when the user taps it. A permission that may still be asked
 * for is requested (one that works in the background is explained first); one the system will not
 * ask for again leads to the app settings.
 */
public class VerificationPermissionsPresenter extends BasePresenter<VerificationPermissionsView> {

    private final NotificationHelper notificationHelper;
    private final LocationTracker locationTracker;
    private final AppPreferences preferences;
    private final AreaItemsLoader itemsLoader;
    /**
     * Holds the running check and request streams so that onDestroy can cancel them together.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Stays null until the first attachView, and every public method returns early or returns
     * empty while it is null.
     */
    private PermissionManager permissionManager;

    @Inject
    public VerificationPermissionsPresenter(NotificationHelper notificationHelper, LocationTracker locationTracker,
                                            AppPreferences preferences, AreaItemsLoader itemsLoader) {
        this.notificationHelper = notificationHelper;
        this.locationTracker = locationTracker;
        this.preferences = preferences;
        this.itemsLoader = itemsLoader;
    }

    @Override
    public void attachView(VerificationPermissionsView view) {
        super.attachView(view);
        // Built with the current view's activity, which the permission requests need.
        permissionManager = new PermissionManager(view.getBaseActivity(), new RxPermissions(view.getBaseActivity()),
                notificationHelper, locationTracker, preferences);
        loadPermissions();
    }

    /**
     * The grant state may have changed while the screen was away (e.g. in the app settings).
     */
    public void onStart() {
        // Before the first attach there is no manager, so nothing is loaded.
        if (permissionManager != null) {
            loadPermissions();
        }
    }

    public void onPermissionSelected(AppPermission permission) {
        // Tapping a permission that is already granted does nothing.
        if (!isViewAttached() || permissionManager == null || permissionManager.isGranted(permission)) {
            return;
        }
        subscriptions.add(permissionManager.checkPermission(permission)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean canRequest) {
                        super.onNext(canRequest);
                        // The view may detach while the check is still running, so this is checked
                        // again before a dialog is shown.
                        if (!isViewAttached()) {
                            return;
                        }
                        // A false result means the system will no longer show its prompt, so the
                        // user is pointed to the app settings.
                        if (!canRequest) {
                            getView().showPermanentlyDeniedDialog(permission);
                        } else if (Boolean.TRUE.equals(permission.isBackgroundRequired())) {
                            getView().showRationaleDialog(permission);
                        } else {
                            requestPermission(permission);
                        }
                    }
                }));
    }

    public void requestPermission(AppPermission permission) {
        if (permissionManager == null) {
            return;
        }
        subscriptions.add(permissionManager.requestPermission(permission)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean granted) {
                        super.onNext(granted);
                        // The list reloads whether or not the permission was granted, so every
                        // tile shows its grant state as it is now.
                        loadPermissions();
                        if (!granted && isViewAttached()) {
                            getView().showDeniedDialog(permission);
                        }
                    }
                }));
    }

    /**
     * The needed permissions that are granted now.
     */
    public List<AppPermission> getSelectedPermissions() {
        // Returns an empty list before the first attach.
        List<AppPermission> granted = new ArrayList<>();
        if (permissionManager != null) {
            for (AppPermission permission : permissionManager.getRequiredPermissions()) {
                if (permissionManager.isGranted(permission)) {
                    granted.add(permission);
                }
            }
        }
        return granted;
    }

    public void onDestroy() {
        // clear disposes the pending streams, so their callbacks can no longer reach a view that
        // is going away.
        subscriptions.clear();
        itemsLoader.finishLoading();
        detachView();
    }

    private void loadPermissions() {
        // The loader gets the current manager on every call, so a manager rebuilt by a later
        // attachView is the one it reads.
        itemsLoader.setSource(permissionManager).execute(new ApiCallback<List<PermissionItem>>() {
            @Override
            public void onNext(List<PermissionItem> items) {
                if (isViewAttached()) {
                    getView().showPermissions(items);
                }
            }
        });
    }
}
