/*
 * Static setters, one for each package-visible dependency field of VerificationPresenter, called
 * by VerificationPresenterProvider right after construction. Each one only assigns the value, so
 * calling it again replaces the earlier dependency. The private fields requestTime, pendingRequest
 * and permissionHelper are not covered here; the presenter sets them itself during binding and
 * submission.
 */
package app.verification2;

import android.content.Context;

import com.jalmetix.zachranka.core.helpers.network.NetworkManager;

import app.alerts.AppData;
import app.alerts.DeviceInfo;

import app.registration.RegistrationUploader;
import app.registration.TimeoutRegistrationTask;

import app.report.CompactRecordBuilder;

import preferences.AppPreferences;

import dagger.MembersInjector;

public final class VerificationPresenterInjector {
  /**
   * This Context is used for the SIM country read and the mobile services check.
   */
  public static void injectContext(VerificationPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectUserManager(VerificationPresenter instance, AppData userManager) {
    instance.userManager = userManager;
  }

  public static void injectConfig(VerificationPresenter instance, DeviceInfo config) {
    instance.config = config;
  }

  public static void injectRequestGateway(VerificationPresenter instance,
      RegistrationUploader requestGateway) {
    instance.requestGateway = requestGateway;
  }

  public static void injectPreferences(VerificationPresenter instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectNetworkManager(VerificationPresenter instance,
      NetworkManager networkManager) {
    instance.networkManager = networkManager;
  }

  public static void injectSummaryFormatter(VerificationPresenter instance,
      CompactRecordBuilder summaryFormatter) {
    instance.summaryFormatter = summaryFormatter;
  }

  public static void injectVerifier(VerificationPresenter instance, TimeoutRegistrationTask verifier) {
    instance.verifier = verifier;
  }
}
