package app.medical;

import app.alerts.AppData;
import app.auth2.SyncRequestManager;
import app.health.HealthFlagsLoader;

import dh.a_2;

import location2.LocationTracker;

import presenter.StyledPresenterInjector;

/**
 * Builds a new presenter on every call to get, injecting the styler and the three collaborators in
 * turn.
 */
public final class MedicalInfoPresenterProvider implements a_2 {

  private final a_2<LocationTracker> database;

  private final a_2<AppData> userManager;

  private final a_2<HealthFlagsLoader> dataManager;

  private final a_2<SyncRequestManager> navigator;

  public MedicalInfoPresenterProvider(a_2<LocationTracker> database,
      a_2<AppData> userManager, a_2<HealthFlagsLoader> dataManager,
      a_2<SyncRequestManager> navigator) {
    this.database = database;
    this.userManager = userManager;
    this.dataManager = dataManager;
    this.navigator = navigator;
  }

  public static MedicalInfoPresenterProvider create(a_2<LocationTracker> database,
      a_2<AppData> userManager, a_2<HealthFlagsLoader> dataManager,
      a_2<SyncRequestManager> navigator) {
    return new MedicalInfoPresenterProvider(database, userManager, dataManager, navigator);
  }

  public static MedicalInfoPresenter newInstance() {
    return new MedicalInfoPresenter();
  }

  @Override
  public MedicalInfoPresenter get() {
    MedicalInfoPresenter instance = newInstance();
    // The styler is injected through the base presenter's injector before the presenter's own
    // fields are set.
    StyledPresenterInjector.injectStyler(instance, database.get());
    MedicalInfoPresenterInjector.injectUserManager(instance, userManager.get());
    MedicalInfoPresenterInjector.injectDataManager(instance, dataManager.get());
    MedicalInfoPresenterInjector.injectNavigator(instance, navigator.get());
    return instance;
  }
}
