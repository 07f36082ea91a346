/*
 * Builds the dependencies of the alarm activation screen from the app-wide graph and the screen's
 * module. The constructor turns module values into providers and prepares a dial presenter
 * provider from app-wide providers. injectProvider then fills the activity, building a fresh
 * presenter through newPresenter and handing it over. The activity and its presenter read test
 * mode and the call flag from the same providers, so both are set from one module.
 */
package app.di3;

import com.jalmetix.zachranka.core.ui.alarm.activation.AlarmActivationActivity;
import com.jalmetix.zachranka.core.ui.alarm.activation.AlarmActivationComponent;
import com.jalmetix.zachranka.core.ui.alarm.activation.AlarmActivationMembersInjector;
import com.jalmetix.zachranka.core.ui.alarm.activation.BaseAlarmActivationPresenterMembersInjector;
import com.jalmetix.zachranka.core.ui.alarm.activation.RecipientsFactory;
import com.jalmetix.zachranka.core.ui.alarm.activation.CallAllowedFactory;
import com.jalmetix.zachranka.core.ui.alarm.activation.UseLocationFactory;

import contract.AlarmActivationPresenter;

import deaf.DeafOption;

import java.util.HashSet;

import javax.inject.Provider;

import app.sos.EmergencyDialPresenter;
import app.sos.EmergencyDialPresenter_Factory;

import presenter.StyledPresenterInjector;

/**
 * Scope of the alarm activation screen; the start options come from the module.
 */
final class AlarmActivationComponentImpl extends ActivityScope<AlarmActivationActivity>
    implements AlarmActivationComponent {
  /**
   * Test-mode flag taken from the module. It is read once for the activity and once more for the
   * presenter on each injection.
   */
  private final Provider<Boolean> testModeProvider;

  /**
   * Flag from CallAllowedFactory. It goes to the activity's call setting and to the presenter's
   * injectUseLocation.
   */
  private final Provider<Boolean> callAllowedProvider;

  /**
   * Recipient set from the module. The factory returns a raw Provider, so typed casts it without
   * any runtime check.
   */
  private final Provider<HashSet<DeafOption>> recipientsProvider;

  /**
   * Dial presenter provider built from five app-wide providers. Each newPresenter call takes
   * exactly one get() from it.
   */
  private final Provider<EmergencyDialPresenter> dialPresenterProvider;

  AlarmActivationComponentImpl(DaggerAppComponent app, AlarmActivationComponent.AlarmActivationModule module) {
    // The base scope receives app and module as well. The fields app, resourceProvider and
    // activityContextProvider used below are inherited from it.
    super(app, module);
    // The activity builds the module as (activity, testMode, mountainRescue, confirmed, options),
    // so the module's first flag is the test mode.
    this.testModeProvider = UseLocationFactory.create(module);
    this.callAllowedProvider = CallAllowedFactory.create(module);
    this.recipientsProvider = DaggerAppComponent.typed(RecipientsFactory.create(module));
    // This scope does not wrap the factory in DoubleCheck, so it caches nothing itself; whether
    // each get() yields a new dial presenter is decided by the factory.
    this.dialPresenterProvider = DaggerAppComponent.typed(EmergencyDialPresenter_Factory.create(
        app.contextProvider, app.patientRecordBuilderProvider, app.appDataProvider,
        app.deviceInfoProvider, app.networkManagerProvider));
  }

  /**
   * The activation presenter. The module's second flag (mountain rescue) is the presenter's
   * wait-for-accurate-location flag, which also widens the area lookup.
   */
  private AlarmActivationPresenter newPresenter() {
    // The presenter is built with new and then filled field by field, so each call yields a
    // separate presenter. All injections run before it is returned, because the caller hands it
    // straight to the activity.
    AlarmActivationPresenter presenter = new AlarmActivationPresenter();
    StyledPresenterInjector.injectStyler(presenter, app.locationTrackerProvider.get());
    BaseAlarmActivationPresenterMembersInjector.injectUserProvider(presenter, app.appDataProvider.get());
    BaseAlarmActivationPresenterMembersInjector.injectWhat3WordsService(presenter, app.what3WordsConverterProvider.get());
    BaseAlarmActivationPresenterMembersInjector.injectRecipients(presenter, recipientsProvider.get());
    BaseAlarmActivationPresenterMembersInjector.injectLocationStore(presenter, app.locationTrackerProvider.get());
    BaseAlarmActivationPresenterMembersInjector.injectAlarmService(presenter, app.emergencyMessagePresenterProvider.get());
    BaseAlarmActivationPresenterMembersInjector.injectAlarmHistory(presenter, app.incidentCacheProvider.get());
    BaseAlarmActivationPresenterMembersInjector.injectCallService(presenter, app.ngSosIncidentPresenterProvider.get());
    BaseAlarmActivationPresenterMembersInjector.injectMessageSender(presenter, app.patientRecordBuilderProvider.get());
    // Test mode and the next flag come from this scope's module-backed providers. Most other
    // values here come from app-wide DoubleCheck providers and are the same instances other
    // screens receive.
    BaseAlarmActivationPresenterMembersInjector.injectTestMode(presenter, testModeProvider.get());
    BaseAlarmActivationPresenterMembersInjector.injectUseLocation(presenter, callAllowedProvider.get());
    BaseAlarmActivationPresenterMembersInjector.injectStringProvider(presenter, resourceProvider.get());
    BaseAlarmActivationPresenterMembersInjector.injectAddressFormatter(presenter, app.defaultTextResolverProvider.get());
    BaseAlarmActivationPresenterMembersInjector.injectSettings(presenter, dialPresenterProvider.get());
    BaseAlarmActivationPresenterMembersInjector.injectDeviceInfo(presenter, app.deviceInfoProvider.get());
    BaseAlarmActivationPresenterMembersInjector.injectContext(presenter, activityContextProvider.get());
    BaseAlarmActivationPresenterMembersInjector.injectNetworkManager(presenter, app.networkManagerProvider.get());
    BaseAlarmActivationPresenterMembersInjector.injectAnalytics(presenter, app.appAnalyticsProvider.get());
    return presenter;
  }

  @Override
  public void injectProvider(AlarmActivationActivity instance) {
    // Runs once per activity instance. The presenter line calls newPresenter, which completes all
    // of its own injections first, so the activity never receives a half-filled presenter.
    AlarmActivationMembersInjector.injectStringProvider(instance, resourceProvider.get());
    AlarmActivationMembersInjector.injectCallEnabled(instance, callAllowedProvider.get());
    AlarmActivationMembersInjector.injectTestMode(instance, testModeProvider.get());
    // In the app graph emailIntentFactoryProvider is EmailIntentFactory::new, so each activity
    // gets its own instance.
    AlarmActivationMembersInjector.injectDispatcher(instance, app.emailIntentFactoryProvider.get());
    AlarmActivationMembersInjector.injectPresenter(instance, newPresenter());
    // appAnalyticsProvider is a DoubleCheck singleton, so the activity and its presenter share one
    // analytics object.
    AlarmActivationMembersInjector.injectTracker(instance, app.appAnalyticsProvider.get());
  }
}
