/*
 * Builds AreaSelectionPresenter instances on demand as a javax.inject Provider. get first takes
 * the repository, area id, region and initial id set from their providers for the constructor. It
 * then sets the styler, the use case and the router on the new instance through static injector
 * methods. create and newInstance are static shortcuts for building the factory and the bare
 * presenter. Each get call queries every provider again, so whether values are shared between
 * presenters depends on those providers.
 */
package app.area;

import app.alerts.PoiRepository;
import app.items.SortedItemsProvider;
import app.model3.AppRegion;

import javax.inject.Provider;

import location2.LocationTracker;

import presenter.StyledPresenterInjector;

import java.util.HashSet;

public final class AreaSelectionPresenterFactory implements Provider<AreaSelectionPresenter> {

    private final Provider<PoiRepository> repositoryProvider;

    private final Provider<Integer> areaIdProvider;

    /**
     * Supplies the AppRegion passed to the constructor for the repository lookups;
     * navigatorProvider supplies a separate AppRegion that becomes the router field.
     */
    private final Provider<AppRegion> routerProvider;

    private final Provider<HashSet<Integer>> initialSelectionProvider;

    /**
     * Provides the LocationTracker that get passes to StyledPresenterInjector.injectStyler.
     */
    private final Provider<LocationTracker> schedulersProvider;

    private final Provider<SortedItemsProvider> areaUseCaseProvider;

    private final Provider<AppRegion> navigatorProvider;

    public AreaSelectionPresenterFactory(
        Provider<PoiRepository> repositoryProvider,
        Provider<Integer> areaIdProvider,
        Provider<AppRegion> routerProvider,
        Provider<HashSet<Integer>> initialSelectionProvider,
        Provider<LocationTracker> schedulersProvider,
        Provider<SortedItemsProvider> areaUseCaseProvider,
        Provider<AppRegion> navigatorProvider) {
        this.repositoryProvider = repositoryProvider;
        this.areaIdProvider = areaIdProvider;
        this.routerProvider = routerProvider;
        this.initialSelectionProvider = initialSelectionProvider;
        this.schedulersProvider = schedulersProvider;
        this.areaUseCaseProvider = areaUseCaseProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static AreaSelectionPresenterFactory create(
        Provider<PoiRepository> repositoryProvider,
        Provider<Integer> areaIdProvider,
        Provider<AppRegion> routerProvider,
        Provider<HashSet<Integer>> initialSelectionProvider,
        Provider<LocationTracker> schedulersProvider,
        Provider<SortedItemsProvider> areaUseCaseProvider,
        Provider<AppRegion> navigatorProvider) {
        return new AreaSelectionPresenterFactory(repositoryProvider, areaIdProvider, routerProvider, initialSelectionProvider, schedulersProvider, areaUseCaseProvider, navigatorProvider);
    }

    public static AreaSelectionPresenter newInstance(
        PoiRepository PoiRepository,
        int areaSourceId,
        AppRegion r,
        HashSet<Integer> initial) {
        return new AreaSelectionPresenter(PoiRepository, areaSourceId, r, initial);
    }

    @Override
    public AreaSelectionPresenter get() {
        // Constructor arguments are resolved first, because the presenter looks up its category
        // and starting regions while it is being constructed.
        AreaSelectionPresenter instance = newInstance(repositoryProvider.get(), areaIdProvider.get(), routerProvider.get(), initialSelectionProvider.get());
        // Fields are set only after construction, so the presenter's constructor cannot rely on
        // the styler, use case or router.
        StyledPresenterInjector.injectStyler(instance, schedulersProvider.get());
        AreaSelectionPresenterMembersInjector.injectUseCase(instance, areaUseCaseProvider.get());
        AreaSelectionPresenterMembersInjector.injectRouter(instance, navigatorProvider.get());
        return instance;
    }
}
