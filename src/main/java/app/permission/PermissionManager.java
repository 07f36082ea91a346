/*
 * Decides which app-level permissions to ask for, whether each is usable, and requests them
 * through RxPermissions. Each AppPermission maps to platform permission strings, and isGranted
 * also needs the matching system setting on for notifications and location. requestPermission
 * writes a per-permission preference flag that checkPermission reads, so until a permission has
 * been requested once, checkPermission reports it as requestable without asking the platform.
 * LOCATION_ALWAYS is handled in two steps: when-in-use location is checked or requested first, and
 * the background step follows only if that yields true.
 */
package app.permission;

import android.os.Build;

import app.message.StringArrayMessage;
import app.model3.AppPermission;
import com.tbruyelle.rxpermissions3.RxPermissions;
import app.notification.NotificationHelper;
import preferences.AppPreferences;
import base.BaseActivity;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import location2.LocationTracker;

public class PermissionManager {
    private final BaseActivity activity;
    private final NotificationHelper notificationSettings;
    private final LocationTracker locationService;
    private final RxPermissions permissions;
    private final AppPreferences preferences;


    public PermissionManager(final BaseActivity activity, final RxPermissions permissions, final NotificationHelper notificationSettings, final LocationTracker locationService, final AppPreferences preferences) {
        this.notificationSettings = notificationSettings;
        this.activity = activity;
        this.locationService = locationService;
        this.permissions = permissions;
        this.preferences = preferences;
    }

    /**
     * Builds a fresh list on each call, and its content depends on the running API level.
     */
    public List<AppPermission> getRequiredPermissions() {
        List<AppPermission> permissions = new ArrayList<>();

        permissions.add(AppPermission.LOCATION_WHEN_IN_USE);

        // Background location is listed only from API level 29 up.
        if (Build.VERSION.SDK_INT >= 29) {
            permissions.add(AppPermission.LOCATION_ALWAYS);
        }
        permissions.add(AppPermission.NOTIFICATIONS);
        permissions.add(AppPermission.CALL_PHONE);
        // Phone state is listed only up to API level 32 inclusive.
        if (Build.VERSION.SDK_INT <= 32) {
            permissions.add(AppPermission.PHONE_STATE);
        }
        return permissions;
    }

    /**
     * Returns false at the first missing platform permission. An AppPermission with no platform
     * strings passes the loop and is decided by the checks below, or else counts as granted.
     */
    public boolean isGranted(AppPermission appPermission) {
        String[] platformPermissions = appPermission.getPermissions();
        for (String platformPermission : platformPermissions) {
            if (!this.permissions.isGranted(platformPermission)) {
                return false;
            }
        }
        if (appPermission == AppPermission.NOTIFICATIONS) {
            return notificationSettings.areNotificationsEnabled();
        }
        if (appPermission == AppPermission.LOCATION_ALWAYS || appPermission == AppPermission.LOCATION_WHEN_IN_USE) {
            return locationService.isLocationEnabled();
        }
        return true;
    }

    /**
     * Emits false for a permission with no platform strings, and for location while location
     * services are off. Once the permission has been requested before, it emits the platform's
     * rationale answer.
     */
    public Observable<Boolean> checkPermission(AppPermission appPermission) {
        String[] platformPermissions = appPermission.getPermissions();
        if (platformPermissions.length == 0) {
            return Observable.just(false);
        }
        if ((appPermission == AppPermission.LOCATION_ALWAYS || appPermission == AppPermission.LOCATION_WHEN_IN_USE) && !locationService.isLocationEnabled()) {
            return Observable.just(false);
        }
        // permissions never requested before are reported as requestable
        if (preferences.get("com.jalmetix.zachranka.hu.general.permissionRequest." + appPermission.name()) != Boolean.TRUE) {
            return Observable.just(true);
        }

        // Background location without when-in-use recursively checks the foreground permission
        // first, and asks about the background strings only if that emits true.
        if (appPermission == AppPermission.LOCATION_ALWAYS && !isGranted(AppPermission.LOCATION_WHEN_IN_USE)) {
            return checkPermission(AppPermission.LOCATION_WHEN_IN_USE).compose(z -> chainRequest(platformPermissions, z));
        } else {
            return permissions.shouldShowRequestPermissionRationale(activity, platformPermissions);
        }
    }

    /**
     * Called through compose, so next is the upstream Observable of the foreground check, and each
     * value it emits is flat-mapped.
     */
    private ObservableSource chainRequest(String[] platformPermissions, Observable<Boolean> next) {
        return next.flatMap(wasGranted -> requestIfAllowed(platformPermissions, wasGranted));
    }

    /**
     * A false from the foreground step is passed through unchanged, so the background rationale is
     * not queried.
     */
    private ObservableSource requestIfAllowed(String[] platformPermissions, Boolean wasGranted) throws Throwable {
        if (wasGranted) {
            return permissions.shouldShowRequestPermissionRationale(activity, platformPermissions);
        }
        return Observable.just(wasGranted);
    }


    /**
     * A permission with no platform strings emits true at once and leaves the preference flag
     * untouched.
     */
    public Observable<Boolean> requestPermission(AppPermission appPermission) {
        String[] platformPermissions = appPermission.getPermissions();
        if (platformPermissions.length == 0) {
            return Observable.just(true);
        }
        // The flag is written before the request, so a later checkPermission takes the rationale
        // path instead of the never-requested shortcut.
        preferences.put("com.jalmetix.zachranka.hu.general.permissionRequest." + appPermission.name(), Boolean.TRUE);
        if (appPermission == AppPermission.LOCATION_ALWAYS && !isGranted(AppPermission.LOCATION_WHEN_IN_USE)) {
            return requestPermission(AppPermission.LOCATION_WHEN_IN_USE).compose(z -> chainRequestAndLog(platformPermissions, z));
        } else {
            return permissions.request(platformPermissions).doOnNext(b -> logResult(platformPermissions,b));
        }
    }

    private ObservableSource chainRequestAndLog(String[] platformPermissions, Observable<Boolean> previous) {
        return previous.flatMap(z -> requestAndLog(platformPermissions, z));
    }

    /**
     * Requests the background strings only after the foreground request emitted true, and forwards
     * a denial as false without a second dialog.
     */
    private ObservableSource requestAndLog(String[] platformPermissions, Boolean z) throws Throwable {
        if (z) {
            return permissions.request(platformPermissions).doOnNext(b -> PermissionManager.logResult(platformPermissions,b));
        } else {
            return Observable.just(z);
        }
    }

    /**
     * Posts a StringArrayMessage carrying the requested strings only on a true result, and a
     * denial posts nothing.
     */
    private static void logResult(String[] platformPermissions, Boolean b) throws Throwable {
        if (b) {
            EventBus.getDefault().post(new StringArrayMessage(platformPermissions));
        }
    }
}
