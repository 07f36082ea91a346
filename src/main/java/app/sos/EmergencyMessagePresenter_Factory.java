/*
 * Provider that creates a new EmergencyMessagePresenter per get call and fills its nine
 * package-private dependencies through EmergencyMessagePresenter_MembersInjector. It keeps only
 * the providers, never the values, so each get asks every provider again and the presenter's
 * collaborators are as fresh or as shared as those providers make them. Nothing here calls
 * setupRequest, so the returned presenter still needs it before buildSingle.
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

import javax.inject.Provider;

public final class EmergencyMessagePresenter_Factory implements Provider {
    /**
     * One provider per injected field; apiFactoryProvider feeds apiFactory, sessionManagerProvider
     * the TokenProvider field sessionManager, and tokenProviderProvider the DeviceInfo field
     * tokenProvider, so names on the two sides differ.
     */
    private final Provider<ApiServiceFactory> apiFactoryProvider;
    private final Provider<DataStore> dataStoreProvider;
    private final Provider<RetryPolicy> retryPolicyProvider;
    private final Provider<TokenProvider> sessionManagerProvider;
    private final Provider<AppData> userStoreProvider;
    private final Provider<DeviceInfo> tokenProviderProvider;
    private final Provider<Context> contextProvider;
    private final Provider<NetworkManager> networkManagerProvider;
    private final Provider<IncidentSink> incidentSinkProvider;

    /**
     * Only stores the providers; constructing the factory triggers no dependency lookups.
     */
    public EmergencyMessagePresenter_Factory(final Provider<ApiServiceFactory> apiFactoryProvider, final Provider<DataStore> dataStoreProvider, final Provider<RetryPolicy> retryPolicyProvider, final Provider<TokenProvider> sessionManagerProvider, final Provider<AppData> userStoreProvider, final Provider<DeviceInfo> tokenProviderProvider, final Provider<Context> contextProvider, final Provider<NetworkManager> networkManagerProvider, final Provider<IncidentSink> incidentSinkProvider) {
        this.apiFactoryProvider = apiFactoryProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.retryPolicyProvider = retryPolicyProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.userStoreProvider = userStoreProvider;
        this.tokenProviderProvider = tokenProviderProvider;
        this.contextProvider = contextProvider;
        this.networkManagerProvider = networkManagerProvider;
        this.incidentSinkProvider = incidentSinkProvider;
    }

    /**
     * Static entry equivalent to the constructor, taking the providers in the same order.
     */
    public static EmergencyMessagePresenter_Factory create(final Provider<ApiServiceFactory> apiFactoryProvider, final Provider<DataStore> dataStoreProvider, final Provider<RetryPolicy> retryPolicyProvider, final Provider<TokenProvider> sessionManagerProvider, final Provider<AppData> userStoreProvider, final Provider<DeviceInfo> tokenProviderProvider, final Provider<Context> contextProvider, final Provider<NetworkManager> networkManagerProvider, final Provider<IncidentSink> incidentSinkProvider) {
        return new EmergencyMessagePresenter_Factory(apiFactoryProvider, dataStoreProvider, retryPolicyProvider, sessionManagerProvider, userStoreProvider, tokenProviderProvider, contextProvider, networkManagerProvider, incidentSinkProvider);
    }

    /**
     * Returns a presenter with every dependency field still null and hasReport false; only get
     * fills the fields.
     */
    public static EmergencyMessagePresenter newInstance() {
        return new EmergencyMessagePresenter();
    }

    @Override
    public EmergencyMessagePresenter get() {
        final EmergencyMessagePresenter instance = newInstance();
        // The order of the nine setter calls does not matter, since each writes its own field and
        // none reads another; all must run before setupRequest or buildSingle, which dereference
        // them.
        EmergencyMessagePresenter_MembersInjector.injectApiFactory(instance, this.apiFactoryProvider.get());
        EmergencyMessagePresenter_MembersInjector.injectDataStore(instance, this.dataStoreProvider.get());
        EmergencyMessagePresenter_MembersInjector.injectRetryPolicy(instance, this.retryPolicyProvider.get());
        EmergencyMessagePresenter_MembersInjector.injectSessionManager(instance, this.sessionManagerProvider.get());
        EmergencyMessagePresenter_MembersInjector.injectUserStore(instance, this.userStoreProvider.get());
        EmergencyMessagePresenter_MembersInjector.injectTokenProvider(instance, this.tokenProviderProvider.get());
        EmergencyMessagePresenter_MembersInjector.injectContext(instance, this.contextProvider.get());
        EmergencyMessagePresenter_MembersInjector.injectNetworkManager(instance, this.networkManagerProvider.get());
        EmergencyMessagePresenter_MembersInjector.injectIncidentSink(instance, this.incidentSinkProvider.get());
        return instance;
    }
}
