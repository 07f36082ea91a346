/*
 * Static setters that each assign one dependency directly into the matching package-visible
 * @Inject field of a PersonalInfoPresenter. Each overwrites any value already there and checks
 * nothing, which lets the factory in the same package fill the presenter field by field after
 * plain construction.
 */
package profile;

import app.alerts.AppData;
import app.auth2.SyncRequestManager;
import preferences.AppPreferences;

import sources.BirthYearSource;
import sources.HeightSource;
import sources.LanguageSource;
import sources.WeightSource;

import dagger.MembersInjector;

public final class PersonalInfoPresenterInjector {
  public static void injectUserManager(PersonalInfoPresenter instance, AppData userManager) {
    instance.userManager = userManager;
  }

  public static void injectPreferences(PersonalInfoPresenter instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectNavigator(PersonalInfoPresenter instance, SyncRequestManager navigator) {
    instance.navigator = navigator;
  }

  public static void injectLanguageSource(PersonalInfoPresenter instance,
      LanguageSource languageSource) {
    instance.languageSource = languageSource;
  }

  public static void injectBirthYearSource(PersonalInfoPresenter instance,
      BirthYearSource birthYearSource) {
    instance.birthYearSource = birthYearSource;
  }

  public static void injectWeightSource(PersonalInfoPresenter instance, WeightSource weightSource) {
    instance.weightSource = weightSource;
  }

  public static void injectHeightSource(PersonalInfoPresenter instance, HeightSource heightSource) {
    instance.heightSource = heightSource;
  }
}
