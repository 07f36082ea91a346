/*
 * Provider that creates a new NgSosIncidentPresenter on each get and fills its six package-private
 * dependencies through NgSosIncidentPresenter_MembersInjector. Only the providers are stored, so
 * each get asks every provider again.
 */
package app.sos;

import android.content.Context;

import app.alerts.AppData;
import app.alerts.DeviceInfo;
import app.api.ApiServiceFactory;
import app.transform.DataStore;

import com.jalmetix.zachranka.core.helpers.network.NetworkManager;

import javax.inject.Provider;

public final class NgSosIncidentPresenter_Factory implements Provider {
    /**
     * apiFactoryProvider feeds the presenter field named api through injectApi; the other
     * providers match their field names.
     */
    private final Provider<ApiServiceFactory> apiFactoryProvider;
    private final Provider<DataStore> dataStoreProvider;
    private final Provider<AppData> userStoreProvider;
    private final Provider<DeviceInfo> tokenProviderProvider;
    private final Provider<Context> contextProvider;
    private final Provider<NetworkManager> networkManagerProvider;

    /**
     * Stores the providers without calling them.
     */
    public NgSosIncidentPresenter_Factory(final Provider<ApiServiceFactory> apiFactoryProvider, final Provider<DataStore> dataStoreProvider, final Provider<AppData> userStoreProvider, final Provider<DeviceInfo> tokenProviderProvider, final Provider<Context> contextProvider, final Provider<NetworkManager> networkManagerProvider) {
        this.apiFactoryProvider = apiFactoryProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.userStoreProvider = userStoreProvider;
        this.tokenProviderProvider = tokenProviderProvider;
        this.contextProvider = contextProvider;
        this.networkManagerProvider = networkManagerProvider;
    }

    /**
     * Static equivalent of the constructor with the same argument order.
     */
    public static NgSosIncidentPresenter_Factory create(final Provider<ApiServiceFactory> apiFactoryProvider, final Provider<DataStore> dataStoreProvider, final Provider<AppData> userStoreProvider, final Provider<DeviceInfo> tokenProviderProvider, final Provider<Context> contextProvider, final Provider<NetworkManager> networkManagerProvider) {
        return new NgSosIncidentPresenter_Factory(apiFactoryProvider, dataStoreProvider, userStoreProvider, tokenProviderProvider, contextProvider, networkManagerProvider);
    }

    /**
     * Returns a presenter with null dependencies and isUpdate false; setupRequest would fail on
     * the null userStore unless its fields are filled first.
     */
    public static NgSosIncidentPresenter newInstance() {
        return new NgSosIncidentPresenter();
    }

    @Override
    public NgSosIncidentPresenter get() {
        final NgSosIncidentPresenter instance = newInstance();
        // All six setters must run before setupRequest, which reads userStore, tokenProvider,
        // networkManager and context, and before buildSingle, which reads api and dataStore.
        NgSosIncidentPresenter_MembersInjector.injectApi(instance, this.apiFactoryProvider.get());
        NgSosIncidentPresenter_MembersInjector.injectDataStore(instance, this.dataStoreProvider.get());
        NgSosIncidentPresenter_MembersInjector.injectUserStore(instance, this.userStoreProvider.get());
        NgSosIncidentPresenter_MembersInjector.injectTokenProvider(instance, this.tokenProviderProvider.get());
        NgSosIncidentPresenter_MembersInjector.injectContext(instance, this.contextProvider.get());
        NgSosIncidentPresenter_MembersInjector.injectNetworkManager(instance, this.networkManagerProvider.get());
        return instance;
    }
}
