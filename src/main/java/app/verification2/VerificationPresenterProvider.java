package app.verification2;

import android.content.Context;

import com.jalmetix.zachranka.core.helpers.network.NetworkManager;

import app.alerts.AppData;
import app.alerts.DeviceInfo;

import app.registration.RegistrationUploader;
import app.registration.TimeoutRegistrationTask;

import app.report.CompactRecordBuilder;

import app.verification.SmsSource;
import app.verification.VerificationBaseFragmentMembersInjector;

import presenter.StyledPresenterInjector;

import dh.a_2;

import app.preferences.AppPreferences;

import location2.LocationTracker;

/**
 * Builds a new verification presenter on every call to get and injects all of its collaborators.
 */
public final class VerificationPresenterProvider implements a_2 {

  private final a_2<LocationTracker> database;

  private final a_2<SmsSource> smsSource;

  private final a_2<Context> context;

  private final a_2<AppData> userManager;

  private final a_2<DeviceInfo> config;

  private final a_2<RegistrationUploader> requestGateway;

  private final a_2<AppPreferences> preferences;

  private final a_2<NetworkManager> networkManager;

  private final a_2<CompactRecordBuilder> summaryFormatter;

  private final a_2<TimeoutRegistrationTask> verifier;

  public VerificationPresenterProvider(a_2<LocationTracker> database,
      a_2<SmsSource> smsSource, a_2<Context> context,
      a_2<AppData> userManager, a_2<DeviceInfo> config,
      a_2<RegistrationUploader> requestGateway, a_2<AppPreferences> preferences,
      a_2<NetworkManager> networkManager, a_2<CompactRecordBuilder> summaryFormatter,
      a_2<TimeoutRegistrationTask> verifier) {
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

  public static VerificationPresenterProvider create(a_2<LocationTracker> database,
      a_2<SmsSource> smsSource, a_2<Context> context,
      a_2<AppData> userManager, a_2<DeviceInfo> config,
      a_2<RegistrationUploader> requestGateway, a_2<AppPreferences> preferences,
      a_2<NetworkManager> networkManager, a_2<CompactRecordBuilder> summaryFormatter,
      a_2<TimeoutRegistrationTask> verifier) {
    return new VerificationPresenterProvider(database, smsSource, context, userManager, config,
        requestGateway, preferences, networkManager, summaryFormatter, verifier);
  }

  public static VerificationPresenter newInstance() {
    return new VerificationPresenter();
  }

  @Override
  public VerificationPresenter get() {
    VerificationPresenter instance = newInstance();
    // The styler and SMS source go through the base-class injectors before the presenter's own
    // fields are set.
    StyledPresenterInjector.injectStyler(instance, database.get());
    // The SMS source is passed to the base fragment's presenter injector.
    VerificationBaseFragmentMembersInjector.injectPresenter(instance, smsSource.get());
    VerificationPresenterInjector.injectContext(instance, context.get());
    VerificationPresenterInjector.injectUserManager(instance, userManager.get());
    VerificationPresenterInjector.injectConfig(instance, config.get());
    VerificationPresenterInjector.injectRequestGateway(instance, requestGateway.get());
    VerificationPresenterInjector.injectPreferences(instance, preferences.get());
    VerificationPresenterInjector.injectNetworkManager(instance, networkManager.get());
    VerificationPresenterInjector.injectSummaryFormatter(instance, summaryFormatter.get());
    // The permission helper is not injected here; it is created in bindView.
    VerificationPresenterInjector.injectVerifier(instance, verifier.get());
    return instance;
  }
}
