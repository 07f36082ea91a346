/*
 * Static setters that assign the three package-visible dependency fields of MedicalInfoPresenter.
 * The provider calls them right after construction, and none of them checks for null.
 */
package app.medical;

import app.alerts.AppData;
import app.auth2.SyncRequestManager;
import app.health.HealthFlagsLoader;

import dagger.MembersInjector;

public final class MedicalInfoPresenterInjector {
  public static void injectUserManager(MedicalInfoPresenter instance, AppData userManager) {
    instance.userManager = userManager;
  }

  public static void injectDataManager(MedicalInfoPresenter instance,
      HealthFlagsLoader dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectNavigator(MedicalInfoPresenter instance, SyncRequestManager navigator) {
    instance.navigator = navigator;
  }
}
