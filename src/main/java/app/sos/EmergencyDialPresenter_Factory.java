/*
 * Provider for EmergencyDialPresenter: it keeps one provider per dependency and, on each get,
 * creates a new presenter with the no-argument constructor, then sets its five package-private
 * fields through the members injector. Values are requested anew on every get, so any sharing
 * depends on the wrapped providers.
 */
package app.sos;

import android.content.Context;

import app.alerts.AppData;
import app.alerts.DeviceInfo;
import app.report.PatientRecordBuilder;

import com.jalmetix.zachranka.core.helpers.network.NetworkManager;

import javax.inject.Provider;

public final class EmergencyDialPresenter_Factory implements Provider {
    private final Provider<Context> contextProvider;
    private final Provider<PatientRecordBuilder> dialerProvider;
    private final Provider<AppData> userStoreProvider;
    private final Provider<DeviceInfo> tokenProviderProvider;
    private final Provider<NetworkManager> networkManagerProvider;

    /**
     * Only stores the providers; no dependency is resolved until get.
     */
    public EmergencyDialPresenter_Factory(final Provider<Context> contextProvider, final Provider<PatientRecordBuilder> dialerProvider, final Provider<AppData> userStoreProvider, final Provider<DeviceInfo> tokenProviderProvider, final Provider<NetworkManager> networkManagerProvider) {
        this.contextProvider = contextProvider;
        this.dialerProvider = dialerProvider;
        this.userStoreProvider = userStoreProvider;
        this.tokenProviderProvider = tokenProviderProvider;
        this.networkManagerProvider = networkManagerProvider;
    }

    public static EmergencyDialPresenter_Factory create(final Provider<Context> contextProvider, final Provider<PatientRecordBuilder> dialerProvider, final Provider<AppData> userStoreProvider, final Provider<DeviceInfo> tokenProviderProvider, final Provider<NetworkManager> networkManagerProvider) {
        return new EmergencyDialPresenter_Factory(contextProvider, dialerProvider, userStoreProvider, tokenProviderProvider, networkManagerProvider);
    }

    /**
     * Bare presenter with every dependency null; its fields need injecting before
     * createCompletable reads context and dialer.
     */
    public static EmergencyDialPresenter newInstance() {
        return new EmergencyDialPresenter();
    }

    @Override
    public EmergencyDialPresenter get() {
        final EmergencyDialPresenter instance = newInstance();
        // Order is context, dialer, userStore, tokenProvider, networkManager; each setter writes
        // its own field, so the order carries no meaning.
        EmergencyDialPresenter_MembersInjector.injectContext(instance, this.contextProvider.get());
        EmergencyDialPresenter_MembersInjector.injectDialer(instance, this.dialerProvider.get());
        EmergencyDialPresenter_MembersInjector.injectUserStore(instance, this.userStoreProvider.get());
        EmergencyDialPresenter_MembersInjector.injectTokenProvider(instance, this.tokenProviderProvider.get());
        EmergencyDialPresenter_MembersInjector.injectNetworkManager(instance, this.networkManagerProvider.get());
        return instance;
    }
}
