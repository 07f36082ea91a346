/*
 * Assembles a NotificationAreasPresenter by hand from one provider per dependency. get() builds an
 * empty presenter and fills its fields: first the styler of the StyledPresenter base from the
 * LocationTracker provider, then the five presenter fields through
 * NotificationAreasPresenterInjector. create and newPresenter are static helpers for the same
 * construction.
 */
package app.areas2;

import app.alerts.AppData;
import app.alerts.RootComponent;
import app.auth2.SyncRequestManager;

import display.DisplayAreaRepository;

import location2.LocationTracker;

import presenter.StyledPresenterInjector;

import javax.inject.Provider;

public final class NotificationAreasPresenterFactory implements Provider<NotificationAreasPresenter> {
  /**
   * Supplies the styler of the base presenter, so it has no matching field in
   * NotificationAreasPresenter itself.
   */
  private final Provider<LocationTracker> locationTracker;

  private final Provider<DisplayAreaRepository> areaStore;

  private final Provider<AreaSelection> selection;

  private final Provider<RootComponent> areaRepository;

  private final Provider<AppData> session;

  private final Provider<SyncRequestManager> apiService;

  public NotificationAreasPresenterFactory(
      Provider<LocationTracker> locationTracker,
      Provider<DisplayAreaRepository> areaStore,
      Provider<AreaSelection> selection,
      Provider<RootComponent> areaRepository,
      Provider<AppData> session,
      Provider<SyncRequestManager> apiService) {
    this.locationTracker = locationTracker;
    this.areaStore = areaStore;
    this.selection = selection;
    this.areaRepository = areaRepository;
    this.session = session;
    this.apiService = apiService;
  }

  @Override
  public NotificationAreasPresenter get() {
    NotificationAreasPresenter instance = newPresenter();
    // Every get() calls each provider once, so whether instances are shared between presenters
    // depends on how those providers were built.
    StyledPresenterInjector.injectStyler(instance, locationTracker.get());
    NotificationAreasPresenterInjector.injectAreaStore(instance, areaStore.get());
    NotificationAreasPresenterInjector.injectSelection(instance, selection.get());
    NotificationAreasPresenterInjector.injectAreaRepository(instance, areaRepository.get());
    NotificationAreasPresenterInjector.injectSession(instance, session.get());
    NotificationAreasPresenterInjector.injectApiService(instance, apiService.get());
    return instance;
  }

  public static NotificationAreasPresenterFactory create(
      Provider<LocationTracker> locationTracker,
      Provider<DisplayAreaRepository> areaStore,
      Provider<AreaSelection> selection,
      Provider<RootComponent> areaRepository,
      Provider<AppData> session,
      Provider<SyncRequestManager> apiService) {
    return new NotificationAreasPresenterFactory(
        locationTracker, areaStore, selection, areaRepository, session, apiService);
  }

  /**
   * Returns a presenter with every dependency field null. It must go through the injection steps
   * in get() before attach, because attach reads selection, session and areaRepository.
   */
  public static NotificationAreasPresenter newPresenter() {
    return new NotificationAreasPresenter();
  }
}
