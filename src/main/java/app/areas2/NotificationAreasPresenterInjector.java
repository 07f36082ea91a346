/*
 * Sets the presenter's package-access dependency fields one at a time. It only assigns and checks
 * nothing, so a null argument leaves that field null until attach or a callback uses it.
 */
package app.areas2;

import app.alerts.AppData;
import app.alerts.RootComponent;
import app.auth2.SyncRequestManager;

import display.DisplayAreaRepository;

import dagger.MembersInjector;

/**
 * Must stay in app.areas2 because the fields it writes have package access.
 */
public final class NotificationAreasPresenterInjector {
  public static void injectSelection(NotificationAreasPresenter instance, AreaSelection selection) {
    instance.selection = selection;
  }

  public static void injectAreaStore(NotificationAreasPresenter instance,
      DisplayAreaRepository areaStore) {
    instance.areaStore = areaStore;
  }

  public static void injectAreaRepository(NotificationAreasPresenter instance,
      RootComponent areaRepository) {
    instance.areaRepository = areaRepository;
  }

  public static void injectApiService(NotificationAreasPresenter instance,
      SyncRequestManager apiService) {
    instance.apiService = apiService;
  }

  public static void injectSession(NotificationAreasPresenter instance, AppData session) {
    instance.session = session;
  }
}
