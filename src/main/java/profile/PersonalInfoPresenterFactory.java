/*
 * Builds PersonalInfoPresenter objects for javax.inject. get creates a bare presenter, takes one
 * object from each of eight providers and writes it into the presenter. The LocationTracker goes
 * through StyledPresenterInjector as the presenter's styler, and the other seven go through
 * PersonalInfoPresenterInjector into the matching @Inject fields. Providers are held as given and
 * called only inside get, so each get call asks every provider again.
 */
package profile;

import javax.inject.Provider;

import app.alerts.AppData;
import app.auth2.SyncRequestManager;
import preferences.AppPreferences;
import location2.LocationTracker;

import presenter.StyledPresenterInjector;

import sources.BirthYearSource;
import sources.HeightSource;
import sources.LanguageSource;
import sources.WeightSource;

public final class PersonalInfoPresenterFactory implements Provider {
  /**
   * Used only to supply the styler of the base StyledPresenter, not any field declared in
   * PersonalInfoPresenter.
   */
  private final javax.inject.Provider<LocationTracker> locationTrackerProvider;

  private final javax.inject.Provider<AppData> userManagerProvider;

  private final javax.inject.Provider<AppPreferences> preferencesProvider;

  private final javax.inject.Provider<SyncRequestManager> navigatorProvider;

  private final javax.inject.Provider<LanguageSource> languageSourceProvider;

  private final javax.inject.Provider<BirthYearSource> birthYearSourceProvider;

  private final javax.inject.Provider<WeightSource> weightSourceProvider;

  private final javax.inject.Provider<HeightSource> heightSourceProvider;

  /**
   * Only stores the providers; no dependency is fetched until get runs.
   */
  public PersonalInfoPresenterFactory(javax.inject.Provider<LocationTracker> locationTrackerProvider,
      javax.inject.Provider<AppData> userManagerProvider,
      javax.inject.Provider<AppPreferences> preferencesProvider,
      javax.inject.Provider<SyncRequestManager> navigatorProvider,
      javax.inject.Provider<LanguageSource> languageSourceProvider,
      javax.inject.Provider<BirthYearSource> birthYearSourceProvider,
      javax.inject.Provider<WeightSource> weightSourceProvider,
      javax.inject.Provider<HeightSource> heightSourceProvider) {
    this.locationTrackerProvider = locationTrackerProvider;
    this.userManagerProvider = userManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.navigatorProvider = navigatorProvider;
    this.languageSourceProvider = languageSourceProvider;
    this.birthYearSourceProvider = birthYearSourceProvider;
    this.weightSourceProvider = weightSourceProvider;
    this.heightSourceProvider = heightSourceProvider;
  }

  /**
   * Static factory that takes the same eight providers as the constructor and passes them on in
   * the same order.
   */
  public static PersonalInfoPresenterFactory create(
      javax.inject.Provider<LocationTracker> locationTrackerProvider,
      javax.inject.Provider<AppData> userManagerProvider,
      javax.inject.Provider<AppPreferences> preferencesProvider,
      javax.inject.Provider<SyncRequestManager> navigatorProvider,
      javax.inject.Provider<LanguageSource> languageSourceProvider,
      javax.inject.Provider<BirthYearSource> birthYearSourceProvider,
      javax.inject.Provider<WeightSource> weightSourceProvider,
      javax.inject.Provider<HeightSource> heightSourceProvider) {
    return new PersonalInfoPresenterFactory(locationTrackerProvider, userManagerProvider, preferencesProvider, navigatorProvider, languageSourceProvider, birthYearSourceProvider, weightSourceProvider, heightSourceProvider);
  }

  /**
   * Returns a presenter whose injected fields are all still null; it needs the injections done in
   * get before any method that uses them.
   */
  public static PersonalInfoPresenter newInstance() {
    return new PersonalInfoPresenter();
  }

  @Override
  public PersonalInfoPresenter get() {
    // Construction must come first; each following call fills a separate field, so the order among
    // the injections does not matter.
    PersonalInfoPresenter instance = newInstance();
    StyledPresenterInjector.injectStyler(instance, locationTrackerProvider.get());
    PersonalInfoPresenterInjector.injectUserManager(instance, userManagerProvider.get());
    PersonalInfoPresenterInjector.injectPreferences(instance, preferencesProvider.get());
    PersonalInfoPresenterInjector.injectNavigator(instance, navigatorProvider.get());
    PersonalInfoPresenterInjector.injectLanguageSource(instance, languageSourceProvider.get());
    PersonalInfoPresenterInjector.injectBirthYearSource(instance, birthYearSourceProvider.get());
    PersonalInfoPresenterInjector.injectWeightSource(instance, weightSourceProvider.get());
    PersonalInfoPresenterInjector.injectHeightSource(instance, heightSourceProvider.get());
    return instance;
  }
}
