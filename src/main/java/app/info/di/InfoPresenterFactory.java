/*
 * Creates InfoPresenter objects for injection. get constructs an empty presenter and then sets
 * four dependencies in a fixed order. The LocationTracker goes in as the styler through
 * StyledPresenterInjector, which the other presenter factories here use as well. The notification
 * repository, the intra-list repository and the items loader then go in as the category store,
 * alert store and info data source through InfoPresenterMembersInjector. The provider field names
 * do not describe the types they carry, so check the generic types and the constructor's parameter
 * order to see which object lands in which slot.
 */
package app.info.di;

import app.alerts.IntraListRepository;
import app.alerts.NotificationRepository;
import com.jalmetix.zachranka.core.data.model.ui.info.InfoPresenter;
import com.jalmetix.zachranka.core.data.model.ui.info.InfoPresenterMembersInjector;

import javax.inject.Provider;

import info.InfoItemsLoader;

import location2.LocationTracker;

import presenter.StyledPresenterInjector;

public final class InfoPresenterFactory implements Provider<InfoPresenter> {
    private final Provider<LocationTracker> repositoryProvider;

    private final Provider<NotificationRepository> preferencesProvider;

    private final Provider<IntraListRepository> sessionProvider;

    private final Provider<InfoItemsLoader> networkProvider;

    public InfoPresenterFactory(Provider<LocationTracker> repositoryProvider,
            Provider<NotificationRepository> preferencesProvider,
            Provider<IntraListRepository> sessionProvider,
            Provider<InfoItemsLoader> networkProvider) {
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.sessionProvider = sessionProvider;
        this.networkProvider = networkProvider;
    }

    @Override
    public InfoPresenter get() {
        InfoPresenter instance = newInstance();
        // The styler comes from the LocationTracker provider, even though the field that holds
        // that provider is named for a repository.
        StyledPresenterInjector.injectStyler(instance, repositoryProvider.get());
        InfoPresenterMembersInjector.injectCategoryStore(instance, preferencesProvider.get());
        InfoPresenterMembersInjector.injectAlertStore(instance, sessionProvider.get());
        InfoPresenterMembersInjector.injectInfoDataSource(instance, networkProvider.get());
        return instance;
    }

    public static InfoPresenterFactory create(Provider<LocationTracker> repositoryProvider,
            Provider<NotificationRepository> preferencesProvider,
            Provider<IntraListRepository> sessionProvider,
            Provider<InfoItemsLoader> networkProvider) {
        // Static shortcut that takes the same four providers, in the same order, as the
        // constructor.
        return new InfoPresenterFactory(repositoryProvider, preferencesProvider, sessionProvider, networkProvider);
    }

    /**
     * Returns a presenter with none of its four dependencies set.
     */
    public static InfoPresenter newInstance() {
        return new InfoPresenter();
    }
}
