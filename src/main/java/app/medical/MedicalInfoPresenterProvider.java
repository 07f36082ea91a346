/*
 * Builds a fully wired MedicalInfoPresenter. get() constructs a bare instance, injects the styler
 * from the location tracker provider, then sets the user store, the health flags loader and the
 * sync request manager. Each call to get() returns a new presenter and asks each held provider for
 * one value. create and the constructor only store the providers, so nothing is resolved before
 * get().
 */
package app.medical;

import app.alerts.AppData;
import app.auth2.SyncRequestManager;
import app.health.HealthFlagsLoader;

import javax.inject.Provider;

import location2.LocationTracker;

import presenter.StyledPresenterInjector;

public final class MedicalInfoPresenterProvider implements Provider {

  /**
   * Supplies the value handed to StyledPresenterInjector as the styler, not a field declared by
   * the presenter itself.
   */
  private final Provider<LocationTracker> database;

  private final Provider<AppData> userManager;

  private final Provider<HealthFlagsLoader> dataManager;

  private final Provider<SyncRequestManager> navigator;

  public MedicalInfoPresenterProvider(Provider<LocationTracker> database,
      Provider<AppData> userManager, Provider<HealthFlagsLoader> dataManager,
      Provider<SyncRequestManager> navigator) {
    this.database = database;
    this.userManager = userManager;
    this.dataManager = dataManager;
    this.navigator = navigator;
  }

  public static MedicalInfoPresenterProvider create(Provider<LocationTracker> database,
      Provider<AppData> userManager, Provider<HealthFlagsLoader> dataManager,
      Provider<SyncRequestManager> navigator) {
    return new MedicalInfoPresenterProvider(database, userManager, dataManager, navigator);
  }

  /**
   * Returns a presenter with no dependencies set, so its methods cannot be used until the injector
   * calls in get() have run.
   */
  public static MedicalInfoPresenter newInstance() {
    return new MedicalInfoPresenter();
  }

  @Override
  public MedicalInfoPresenter get() {
    MedicalInfoPresenter instance = newInstance();
    StyledPresenterInjector.injectStyler(instance, database.get());
    MedicalInfoPresenterInjector.injectUserManager(instance, userManager.get());
    MedicalInfoPresenterInjector.injectDataManager(instance, dataManager.get());
    MedicalInfoPresenterInjector.injectNavigator(instance, navigator.get());
    return instance;
  }
}
