/*
 * Assembles a VerificationPresenter. get() constructs a bare instance, injects the styler, then
 * the SMS presenter into the base fragment class, then the eight presenter-specific dependencies.
 * Each get() call yields a new presenter and pulls one value from each of the ten held providers,
 * so whether values are shared depends on those providers. create and the constructor only store
 * the providers; nothing is resolved until get().
 */
package app.verification2;

import android.content.Context;

import com.jalmetix.zachranka.core.helpers.network.NetworkManager;

import app.alerts.AppData;
import app.alerts.DeviceInfo;

import app.registration.RegistrationUploader;
import app.registration.TimeoutRegistrationTask;

import app.report.CompactRecordBuilder;

import app.verification.VerificationBaseFragmentMembersInjector;

import presenter.StyledPresenterInjector;

import javax.inject.Provider;

import preferences.AppPreferences;

import location2.LocationTracker;

public final class VerificationPresenterProvider implements Provider {

  /**
   * Source of the styler value passed to StyledPresenterInjector.
   */
  private final Provider<LocationTracker> database;

  /**
   * Fully qualified because it names the presenter class in app.verification, not this package's
   * VerificationPresenter. Its value goes to VerificationBaseFragmentMembersInjector.
   */
  private final Provider<app.verification.VerificationPresenter> smsSource;

  private final Provider<Context> context;

  private final Provider<AppData> userManager;

  private final Provider<DeviceInfo> config;

  /**
   * Upload used for the first verification request.
   */
  private final Provider<RegistrationUploader> requestGateway;

  private final Provider<AppPreferences> preferences;

  private final Provider<NetworkManager> networkManager;

  private final Provider<CompactRecordBuilder> summaryFormatter;

  private final Provider<TimeoutRegistrationTask> verifier;

  public VerificationPresenterProvider(Provider<LocationTracker> database,
      Provider<app.verification.VerificationPresenter> smsSource, Provider<Context> context,
      Provider<AppData> userManager, Provider<DeviceInfo> config,
      Provider<RegistrationUploader> requestGateway, Provider<AppPreferences> preferences,
      Provider<NetworkManager> networkManager, Provider<CompactRecordBuilder> summaryFormatter,
      Provider<TimeoutRegistrationTask> verifier) {
    this.database = database;
    this.smsSource = smsSource;
    this.context = context;
    this.userManager = userManager;
    this.config = config;
    this.requestGateway = requestGateway;
    this.preferences = preferences;
    this.networkManager = networkManager;
    this.summaryFormatter = summaryFormatter;
    this.verifier = verifier;
  }

  public static VerificationPresenterProvider create(Provider<LocationTracker> database,
      Provider<app.verification.VerificationPresenter> smsSource, Provider<Context> context,
      Provider<AppData> userManager, Provider<DeviceInfo> config,
      Provider<RegistrationUploader> requestGateway, Provider<AppPreferences> preferences,
      Provider<NetworkManager> networkManager, Provider<CompactRecordBuilder> summaryFormatter,
      Provider<TimeoutRegistrationTask> verifier) {
    return new VerificationPresenterProvider(database, smsSource, context, userManager, config,
        requestGateway, preferences, networkManager, summaryFormatter, verifier);
  }

  /**
   * Constructs a presenter with every injected field null, ready for the injector calls in get().
   */
  public static VerificationPresenter newInstance() {
    return new VerificationPresenter();
  }

  @Override
  public VerificationPresenter get() {
    VerificationPresenter instance = newInstance();
    // Base-class members are set first, then the fields declared by VerificationPresenter, in the
    // order of the constructor parameters.
    StyledPresenterInjector.injectStyler(instance, database.get());
    VerificationBaseFragmentMembersInjector.injectPresenter(instance, smsSource.get());
    VerificationPresenterInjector.injectContext(instance, context.get());
    VerificationPresenterInjector.injectUserManager(instance, userManager.get());
    VerificationPresenterInjector.injectConfig(instance, config.get());
    VerificationPresenterInjector.injectRequestGateway(instance, requestGateway.get());
    VerificationPresenterInjector.injectPreferences(instance, preferences.get());
    VerificationPresenterInjector.injectNetworkManager(instance, networkManager.get());
    VerificationPresenterInjector.injectSummaryFormatter(instance, summaryFormatter.get());
    // The timeout task set here is the one used for the retry after SMS permissions are granted.
    VerificationPresenterInjector.injectVerifier(instance, verifier.get());
    return instance;
  }
}
