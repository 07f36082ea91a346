/*
 * Creates SupportEmailPresenter objects for injection. get constructs a bare presenter and sets
 * its styler from the LocationTracker provider through StyledPresenterInjector. It then fills in
 * the context, string resources, app info, database and network manager through
 * SupportEmailMembersInjector. Each get call draws a fresh value from all six providers, so
 * whether presenters share any of these depends on the providers' scopes. The presenter is
 * returned only after every field is set, so attach and sendReport can rely on all of them from
 * the moment the caller receives it.
 */
package app.support;

import android.content.Context;

import com.jalmetix.zachranka.core.helpers.network.NetworkManager;

import app.alerts.DeviceInfo;
import app.alerts.PoiRepository;

import javax.inject.Provider;

import resources.ResourceProvider;

import location2.LocationTracker;

import presenter.StyledPresenterInjector;

public final class SupportEmailPresenterFactory implements Provider<SupportEmailPresenter> {
    /**
     * Despite its name, this provider supplies the LocationTracker that becomes the presenter's
     * styler.
     */
    private final Provider<LocationTracker> sessionProvider;

    private final Provider<Context> contextProvider;

    private final Provider<ResourceProvider> stringResourcesProvider;

    private final Provider<DeviceInfo> appInfoProvider;

    private final Provider<PoiRepository> databaseProvider;

    private final Provider<NetworkManager> networkManagerProvider;

    public SupportEmailPresenterFactory(Provider<LocationTracker> sessionProvider,
            Provider<Context> contextProvider, Provider<ResourceProvider> stringResourcesProvider,
            Provider<DeviceInfo> appInfoProvider, Provider<PoiRepository> databaseProvider,
            Provider<NetworkManager> networkManagerProvider) {
        this.sessionProvider = sessionProvider;
        this.contextProvider = contextProvider;
        this.stringResourcesProvider = stringResourcesProvider;
        this.appInfoProvider = appInfoProvider;
        this.databaseProvider = databaseProvider;
        this.networkManagerProvider = networkManagerProvider;
    }

    @Override
    public SupportEmailPresenter get() {
        SupportEmailPresenter instance = newInstance();
        // The styler is set through the shared StyledPresenterInjector, while the presenter's own
        // five fields use SupportEmailMembersInjector.
        StyledPresenterInjector.injectStyler(instance, sessionProvider.get());
        SupportEmailMembersInjector.setContext(instance, contextProvider.get());
        SupportEmailMembersInjector.setStringResources(instance, stringResourcesProvider.get());
        SupportEmailMembersInjector.setAppInfo(instance, appInfoProvider.get());
        SupportEmailMembersInjector.setDatabase(instance, databaseProvider.get());
        SupportEmailMembersInjector.setNetworkManager(instance, networkManagerProvider.get());
        return instance;
    }

    /**
     * Static shortcut that takes the same six providers, in the same order, as the constructor.
     */
    public static SupportEmailPresenterFactory create(Provider<LocationTracker> sessionProvider,
            Provider<Context> contextProvider,
            Provider<ResourceProvider> stringResourcesProvider,
            Provider<DeviceInfo> appInfoProvider, Provider<PoiRepository> databaseProvider,
            Provider<NetworkManager> networkManagerProvider) {
        return new SupportEmailPresenterFactory(sessionProvider, contextProvider, stringResourcesProvider, appInfoProvider, databaseProvider, networkManagerProvider);
    }

    /**
     * Returns an uninjected presenter whose dependency fields stay null until get's setters run,
     * so anyone calling this directly must inject them before use.
     */
    public static SupportEmailPresenter newInstance() {
        return new SupportEmailPresenter();
    }
}
