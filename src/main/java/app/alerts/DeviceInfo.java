package app.alerts;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.os.Build;

import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

import preferences.AppPreferences;

/**
 * Facts about this device and installation that go with requests and support e-mails.
 */
@Singleton
public class DeviceInfo {

    private static final String DEVICE_ID_KEY = "com.jalmetix.zachranka.hu.general.deviceId";

    private final Context context;
    private final AppPreferences preferences;

    @Inject
    public DeviceInfo(Context context, AppPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The version name from the manifest, or null when the package cannot be read.
     */
    public String getAppVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Battery charge in percent (0 to 100), or -1 when the system reports none.
     */
    public Double getBatteryLevel() {
        // A null receiver registers nothing and only returns the last sticky battery broadcast, or
        // null.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return -1.0;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Guards against a missing extra and against dividing by a zero scale.
        if (level < 0 || scale <= 0) {
            return -1.0;
        }
        // For example level 45 on a scale of 50 gives 90.0.
        return level * 100.0 / scale;
    }

    /**
     * A random id made on first use and kept for the life of the installation.
     */
    public synchronized String getDeviceId() {
        String deviceId = preferences.get(DEVICE_ID_KEY);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            preferences.put(DEVICE_ID_KEY, deviceId);
        }
        return deviceId;
    }
}
