/*
 * Provider for Emergency112DialPresenter: it holds one provider per injected dependency and, on
 * each get, creates a new presenter with the no-argument constructor, then sets its five fields
 * through the members injector. Every get asks each wrapped provider for a value again, so any
 * sharing of dependencies is left to those providers.
 */
package app.sos;

import android.content.Context;

import app.alerts.AppData;
import app.alerts.DeviceInfo;
import app.format.SearchTextNormalizer;

import com.jalmetix.zachranka.core.helpers.network.NetworkManager;

import javax.inject.Provider;

public final class Emergency112DialPresenter_Factory implements Provider {
    private final Provider<Context> contextProvider;
    private final Provider<AppData> userStoreProvider;
    private final Provider<DeviceInfo> tokenProviderProvider;
    private final Provider<NetworkManager> networkManagerProvider;
    private final Provider<SearchTextNormalizer> locationSourceProvider;

    /**
     * Stores the five providers without calling them; values are first requested in get.
     */
    public Emergency112DialPresenter_Factory(final Provider<Context> contextProvider, final Provider<AppData> userStoreProvider, final Provider<DeviceInfo> tokenProviderProvider, final Provider<NetworkManager> networkManagerProvider, final Provider<SearchTextNormalizer> locationSourceProvider) {
        this.contextProvider = contextProvider;
        this.userStoreProvider = userStoreProvider;
        this.tokenProviderProvider = tokenProviderProvider;
        this.networkManagerProvider = networkManagerProvider;
        this.locationSourceProvider = locationSourceProvider;
    }

    public static Emergency112DialPresenter_Factory create(final Provider<Context> contextProvider, final Provider<AppData> userStoreProvider, final Provider<DeviceInfo> tokenProviderProvider, final Provider<NetworkManager> networkManagerProvider, final Provider<SearchTextNormalizer> locationSourceProvider) {
        return new Emergency112DialPresenter_Factory(contextProvider, userStoreProvider, tokenProviderProvider, networkManagerProvider, locationSourceProvider);
    }

    /**
     * Bare instance with no fields set; a caller using it directly must inject the dependencies
     * before createCompletable reads context.
     */
    public static Emergency112DialPresenter newInstance() {
        return new Emergency112DialPresenter();
    }

    @Override
    public Emergency112DialPresenter get() {
        final Emergency112DialPresenter instance = newInstance();
        // Injection order is context, userStore, tokenProvider, networkManager, locationSource;
        // each setter writes a separate field, so the order has no effect.
        Emergency112DialPresenter_MembersInjector.injectContext(instance, this.contextProvider.get());
        Emergency112DialPresenter_MembersInjector.injectUserStore(instance, this.userStoreProvider.get());
        Emergency112DialPresenter_MembersInjector.injectTokenProvider(instance, this.tokenProviderProvider.get());
        Emergency112DialPresenter_MembersInjector.injectNetworkManager(instance, this.networkManagerProvider.get());
        Emergency112DialPresenter_MembersInjector.injectLocationSource(instance, this.locationSourceProvider.get());
        return instance;
    }
}
