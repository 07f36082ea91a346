/*
 * Builds a fully wired AlarmPresenter on each get() call. It constructs the presenter with the
 * current test-mode flag, then pushes every other dependency into it through static
 * member-injector helpers, one provider per dependency. The twelve providers are handed in once,
 * through the constructor or the create factory, and kept in final fields. None of them is read
 * until get() runs, so each call pulls new values from the providers. Injection happens only after
 * construction, so AlarmPresenter's constructor cannot rely on any injected member.
 */
package alarm;

import com.jalmetix.zachranka.core.ui.alarm.AlarmPresenter;
import com.jalmetix.zachranka.core.ui.alarm.AlarmPresenter_MembersInjector;
import com.jalmetix.zachranka.core.ui.alarm.BaseAlarmPresenter_MembersInjector;

import javax.inject.Provider;

import app.alerts.AppData;
import app.alerts.NotificationRepository;

import app.format.CoordinateFormatter;

import app.geofence.AreaRepository;

import app.text.DefaultTextResolver;

import resources.ResourceProvider;

import preferences.AppPreferences;

import location2.LocationTracker;
import location2.What3WordsConverter;

import presenter.StyledPresenterInjector;

public final class AlarmPresenterProvider implements Provider<AlarmPresenter> {
  private final Provider<Boolean> testMode;

  private final Provider<LocationTracker> locationTracker;

  private final Provider<AppData> userProvider;

  private final Provider<CoordinateFormatter> coordinateFormatter;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AppPreferences> preferences;

  private final Provider<DefaultTextResolver> textResolver;

  private final Provider<AreaRepository> areaRepository;

  private final Provider<LocationTracker> alarmSession;

  private final Provider<What3WordsConverter> what3WordsConverter;

  private final Provider<Boolean> deafFriendly;

  private final Provider<NotificationRepository> notificationRepository;

  public AlarmPresenterProvider(
      Provider<Boolean> testMode,
      Provider<LocationTracker> locationTracker,
      Provider<AppData> userProvider,
      Provider<CoordinateFormatter> coordinateFormatter,
      Provider<ResourceProvider> resourceProvider,
      Provider<AppPreferences> preferences,
      Provider<DefaultTextResolver> textResolver,
      Provider<AreaRepository> areaRepository,
      Provider<LocationTracker> alarmSession,
      Provider<What3WordsConverter> what3WordsConverter,
      Provider<Boolean> deafFriendly,
      Provider<NotificationRepository> notificationRepository) {
    this.testMode = testMode;
    this.locationTracker = locationTracker;
    this.userProvider = userProvider;
    this.coordinateFormatter = coordinateFormatter;
    this.resourceProvider = resourceProvider;
    this.preferences = preferences;
    this.textResolver = textResolver;
    this.areaRepository = areaRepository;
    this.alarmSession = alarmSession;
    this.what3WordsConverter = what3WordsConverter;
    this.deafFriendly = deafFriendly;
    this.notificationRepository = notificationRepository;
  }

  /**
   * Mirrors the constructor argument for argument. Two Boolean and two LocationTracker parameters
   * share a type, so swapping testMode with deafFriendly, or locationTracker with alarmSession,
   * still compiles and silently routes the values to the wrong slots.
   */
  public static AlarmPresenterProvider create(
      Provider<Boolean> testMode,
      Provider<LocationTracker> locationTracker,
      Provider<AppData> userProvider,
      Provider<CoordinateFormatter> coordinateFormatter,
      Provider<ResourceProvider> resourceProvider,
      Provider<AppPreferences> preferences,
      Provider<DefaultTextResolver> textResolver,
      Provider<AreaRepository> areaRepository,
      Provider<LocationTracker> alarmSession,
      Provider<What3WordsConverter> what3WordsConverter,
      Provider<Boolean> deafFriendly,
      Provider<NotificationRepository> notificationRepository) {
    return new AlarmPresenterProvider(testMode, locationTracker, userProvider, coordinateFormatter, resourceProvider, preferences, textResolver, areaRepository, alarmSession, what3WordsConverter, deafFriendly, notificationRepository);
  }

  /**
   * Static, so a presenter can be created from a plain flag without any providers; the result has
   * none of its members injected.
   */
  public static AlarmPresenter createPresenter(boolean testMode) {
    return new AlarmPresenter(testMode);
  }

  @Override
  public AlarmPresenter get() {
    // The test-mode value is read once here and stays fixed for this presenter; whatever the
    // provider returns later affects only presenters built afterwards.
    AlarmPresenter instance = createPresenter(testMode.get());
    // The styler slot is filled from locationTracker rather than from a dedicated provider;
    // alarmSession further down is a separate LocationTracker provider.
    StyledPresenterInjector.injectStyler(instance, locationTracker.get());
    BaseAlarmPresenter_MembersInjector.injectUserProvider(instance, userProvider.get());
    BaseAlarmPresenter_MembersInjector.injectLocationFormatter(instance, coordinateFormatter.get());
    BaseAlarmPresenter_MembersInjector.injectStringProvider(instance, resourceProvider.get());
    BaseAlarmPresenter_MembersInjector.injectPreferences(instance, preferences.get());
    BaseAlarmPresenter_MembersInjector.injectHelper(instance, textResolver.get());
    BaseAlarmPresenter_MembersInjector.injectSettings(instance, areaRepository.get());
    BaseAlarmPresenter_MembersInjector.injectAlarmSession(instance, alarmSession.get());
    BaseAlarmPresenter_MembersInjector.injectAlarmMessage(instance, what3WordsConverter.get());
    BaseAlarmPresenter_MembersInjector.injectDeafFriendly(instance, deafFriendly.get());
    // The notification repository goes through AlarmPresenter's own injector, after all
    // BaseAlarmPresenter members are set.
    AlarmPresenter_MembersInjector.injectDependency(instance, notificationRepository.get());
    return instance;
  }
}
