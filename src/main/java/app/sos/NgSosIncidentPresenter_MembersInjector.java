/*
 * Static setters that write each dependency straight into a field of a NgSosIncidentPresenter
 * instance, one field per method. The fields must be visible from package app.sos. Nothing checks
 * for null, the calls need no particular order, and a second call simply replaces the earlier
 * value.
 */
package app.sos;

import android.content.Context;

import app.alerts.AppData;
import app.alerts.DeviceInfo;
import app.api.ApiServiceFactory;
import app.transform.DataStore;

import com.jalmetix.zachranka.core.helpers.network.NetworkManager;

public final class NgSosIncidentPresenter_MembersInjector {
    public static void injectContext(final NgSosIncidentPresenter instance, final Context context) {
        instance.context = context;
    }

    public static void injectTokenProvider(final NgSosIncidentPresenter instance, final DeviceInfo tokenProvider) {
        instance.tokenProvider = tokenProvider;
    }

    public static void injectNetworkManager(final NgSosIncidentPresenter instance, final NetworkManager networkManager) {
        instance.networkManager = networkManager;
    }

    public static void injectDataStore(final NgSosIncidentPresenter instance, final DataStore dataStore) {
        instance.dataStore = dataStore;
    }

    public static void injectUserStore(final NgSosIncidentPresenter instance, final AppData userStore) {
        instance.userStore = userStore;
    }

    public static void injectApi(final NgSosIncidentPresenter instance, final ApiServiceFactory api) {
        instance.api = api;
    }
}
