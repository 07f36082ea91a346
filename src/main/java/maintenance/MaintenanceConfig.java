/*
 * Reads maintenance settings from Firebase Remote Config and announces them on the default
 * EventBus. init must run first: it creates the Remote Config instance and applies the fetch
 * interval, then sets the defaults and calls refresh, each step chained on the previous task's
 * completion. refresh caches the value of each known key, then fetches and activates; a
 * SimpleMessageG is posted when that task succeeds with a TRUE result. Getters other than
 * getCachedValue read Remote Config directly, so they throw if init was never called.
 */
package maintenance;

import app.message.SimpleMessageG;

import com.google.android.gms.tasks.Task;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.flags.FeatureFlags;

import org.greenrobot.eventbus.EventBus;

import app.model3.Language2;

import app.model3.AppRegion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MaintenanceConfig {

    private FirebaseRemoteConfig remoteConfig;
    private final HashMap<String, Object> values = new HashMap<>();
    protected List<String> keys;
    protected HashMap<String, Object> defaults;

    public MaintenanceConfig() {
        List<String> keyList = new ArrayList<>();
        keyList.add("general_maintenancemode");
        // One message key is added per language of the default region; for example, code "de"
        // gives "general_maintenancemessagede".
        for (Language2 locale : AppRegion.getDefault().getConfig().languages().getAllLanguages()) {
            keyList.add("general_maintenancemessage" + locale.getCode());
        }

        this.keys = keyList;
        // Only the mode flag has a default, false; the message keys have none.
        this.defaults = new HashMap<String, Object>() {{
            put("general_maintenancemode", false);
        }};
    }

    public void init() {
        this.remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(FeatureFlags.isDebugBuild() ? 1L : 60L)
                .build();

        this.remoteConfig.setConfigSettingsAsync(configSettings).addOnCompleteListener(this::onFetchUpdated);
    }

    private void onFetchUpdated(Task<Void> task) {
        this.remoteConfig.setDefaultsAsync(this.defaults).addOnCompleteListener(this::onFetchResult);
    }

    private void onFetchResult(Task<Void> task) {
        this.refresh();
    }

    private void putDefaults() {
        for (String key : this.keys) {
            this.values.put(key, this.resolveValue(key));
        }
    }

    public void refresh() {
        // The cache is filled before the fetch starts, so it holds the previously active values
        // until the next refresh.
        this.putDefaults();
        this.remoteConfig.fetchAndActivate().addOnCompleteListener(MaintenanceConfig::notifyMaintenanceChanged);
    }

    public boolean getBoolean(String key) {
        return this.remoteConfig.getBoolean(key);
    }

    /**
     * Returns null for keys outside the list, or for any key before the first refresh.
     */
    public Object getCachedValue(String key) {
        return this.values.get(key);
    }

    public String getString(String key) {
        return this.remoteConfig.getString(key);
    }

    // Maintenance messages are strings, every other key is a boolean.
    public Object resolveValue(String key) {
        for (Language2 locale : AppRegion.getDefault().getConfig().languages().getAllLanguages()) {
            if ((key.equals("general_maintenancemessage" + locale.getCode()))) {
                return this.getString(key);
            }
        }

        if (key.equals("general_maintenancemode")) {
            return this.getBoolean(key);
        }

        return this.getBoolean(key);
    }

    private static void notifyMaintenanceChanged(Task<Boolean> task) {
        if (!task.isSuccessful()) return;
        Boolean maintenanceEnabled = task.getResult();
        if (maintenanceEnabled == Boolean.TRUE) {
            EventBus.getDefault().post(new SimpleMessageG());
        }
    }

}
