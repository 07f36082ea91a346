/*
 * Static helpers that fill the package-private collaborator fields of the alarm presenter, one
 * field per call, with no checks. They must all run before bindView, which calls
 * locationStore.requestPermissions unguarded, so a null there throws NullPointerException.
 * bindView then uses what3WordsService and stringProvider through updateInfoText.
 */
package com.jalmetix.zachranka.core.ui.alarm.activation;

import android.content.Context;

import com.jalmetix.zachranka.core.helpers.analytics.AppAnalytics;
import com.jalmetix.zachranka.core.helpers.network.NetworkManager;

import app.alerts.AppData;
import app.alerts.DeviceInfo;
import app.alerts.IncidentCache;
import app.report.PatientRecordBuilder;
import app.sos.EmergencyDialPresenter;
import app.sos.EmergencyMessagePresenter;
import app.sos.NgSosIncidentPresenter;
import app.text.DefaultTextResolver;

import resources.ResourceProvider;

import location2.LocationTracker;
import location2.What3WordsConverter;

import deaf.DeafOption;

import dagger.MembersInjector;

import java.util.HashSet;

public final class BaseAlarmActivationPresenterMembersInjector
    {

  public BaseAlarmActivationPresenterMembersInjector() { }

  /**
   * The network request is sent only when userProvider reports a logged-in user and the fix is
   * accurate and recent. onCallResult also stores an SMS alarm in history only for a logged-in
   * user.
   */
  public static void injectUserProvider(BaseAlarmActivationPresenter instance,
                                        AppData userProvider) {
    instance.userProvider = userProvider;
  }

  public static void injectWhat3WordsService(BaseAlarmActivationPresenter instance,
                                             What3WordsConverter what3WordsService) {
    instance.what3WordsService = what3WordsService;
  }

  /**
   * The set is kept by reference and turned into options with DeafOptions.fromSet each time an
   * alarm is built.
   */
  public static void injectRecipients(BaseAlarmActivationPresenter instance,
                                      HashSet<DeafOption> recipients) {
    instance.recipients = recipients;
  }

  public static void injectLocationStore(BaseAlarmActivationPresenter instance,
                                         LocationTracker locationStore) {
    instance.locationStore = locationStore;
  }

  /**
   * Classic request. On its error the presenter falls back to SMS when the route allows SMS and
   * the SMS fallback flag is on, otherwise it shows failure.
   */
  public static void injectAlarmService(BaseAlarmActivationPresenter instance,
                                        EmergencyMessagePresenter alarmService) {
    instance.alarmService = alarmService;
  }

  public static void injectAlarmHistory(BaseAlarmActivationPresenter instance,
                                        IncidentCache alarmHistory) {
    instance.alarmHistory = alarmHistory;
  }

  /**
   * Used only while FeatureFlags.isAlarmV2Enabled is true.
   */
  public static void injectCallService(BaseAlarmActivationPresenter instance,
                                       NgSosIncidentPresenter callService) {
    instance.callService = callService;
  }

  public static void injectMessageSender(BaseAlarmActivationPresenter instance,
                                         PatientRecordBuilder messageSender) {
    instance.messageSender = messageSender;
  }

  /**
   * In test mode sendAlarmRequest skips the network and, after 1500 ms, shows success instead of
   * failure.
   */
  public static void injectTestMode(BaseAlarmActivationPresenter instance, boolean testMode) {
    instance.testMode = testMode;
  }

  /**
   * True makes sendAlarmMessage resolve the call text with filters 0, 1 and 2 instead of 0 and 1,
   * and the flag is also passed to TrackingSession.createWith.
   */
  public static void injectUseLocation(BaseAlarmActivationPresenter instance,
                                       boolean waitForAccurateLocation) {
    instance.waitForAccurateLocation = waitForAccurateLocation;
  }

  public static void injectStringProvider(BaseAlarmActivationPresenter instance,
                                          ResourceProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }

  public static void injectAddressFormatter(BaseAlarmActivationPresenter instance,
                                            DefaultTextResolver addressFormatter) {
    instance.addressFormatter = addressFormatter;
  }

  public static void injectSettings(BaseAlarmActivationPresenter instance,
                                    EmergencyDialPresenter settings) {
    instance.settings = settings;
  }

  public static void injectDeviceInfo(BaseAlarmActivationPresenter instance,
                                      DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  /**
   * Only used to pick "GMS" or "HMS" for the device record sent in the SMS.
   */
  public static void injectContext(BaseAlarmActivationPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectNetworkManager(BaseAlarmActivationPresenter instance,
                                          NetworkManager networkManager) {
    instance.networkManager = networkManager;
  }

  public static void injectAnalytics(BaseAlarmActivationPresenter instance, AppAnalytics analytics) {
    instance.analytics = analytics;
  }
}
