/*
 * Static setters for the nine package-private dependency fields of EmergencyMessagePresenter,
 * called by its factory after construction; sharing the app.sos package is what gives them access
 * to those fields.
 */
package app.sos;

import android.content.Context;

import app.alerts.AppData;
import app.alerts.DeviceInfo;
import app.api.ApiServiceFactory;
import app.auth2.TokenProvider;
import app.transform.DataStore;
import app.transform.IncidentSink;
import app.transform.RetryPolicy;

import com.jalmetix.zachranka.core.helpers.network.NetworkManager;

import dagger.MembersInjector;

public final class EmergencyMessagePresenter_MembersInjector {
    public static void injectContext(final EmergencyMessagePresenter instance, final Context context) {
        // Context is used by setupRequest, the Reporter and the report receiver registration, and
        // must be non-null before any of them.
        instance.context = context;
    }

    public static void injectTokenProvider(final EmergencyMessagePresenter instance, final DeviceInfo tokenProvider) {
        instance.tokenProvider = tokenProvider;
    }

    public static void injectSessionManager(final EmergencyMessagePresenter instance, final TokenProvider sessionManager) {
        // sessionManager supplies the OAuth token for the intra route taken when the NgSos flag is
        // on.
        instance.sessionManager = sessionManager;
    }

    public static void injectIncidentSink(final EmergencyMessagePresenter instance, final IncidentSink incidentSink) {
        instance.incidentSink = incidentSink;
    }

    public static void injectNetworkManager(final EmergencyMessagePresenter instance, final NetworkManager networkManager) {
        instance.networkManager = networkManager;
    }

    public static void injectApiFactory(final EmergencyMessagePresenter instance, final ApiServiceFactory apiFactory) {
        // apiFactory builds a new service on every send, including the fallback attempt.
        instance.apiFactory = apiFactory;
    }

    public static void injectRetryPolicy(final EmergencyMessagePresenter instance, final RetryPolicy retryPolicy) {
        instance.retryPolicy = retryPolicy;
    }

    public static void injectDataStore(final EmergencyMessagePresenter instance, final DataStore dataStore) {
        // The dataStore mapper sits on both the emergency and the intra chains.
        instance.dataStore = dataStore;
    }

    public static void injectUserStore(final EmergencyMessagePresenter instance, final AppData userStore) {
        instance.userStore = userStore;
    }
}
