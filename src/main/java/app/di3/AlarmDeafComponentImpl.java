/*
 * Wires the screen for callers who cannot talk. The constructor composes a video chat presenter
 * provider from app-wide providers, the module's test and mountain rescue flags, and a local
 * emergency dial presenter provider. injectProvider then fills the activity with that presenter
 * and three further helpers.
 */
package app.di3;

import com.jalmetix.zachranka.core.ui.alarm.deaf.AlarmDeafActivity;
import com.jalmetix.zachranka.core.ui.alarm.deaf.AlarmDeafActivity_MembersInjector;
import com.jalmetix.zachranka.core.ui.alarm.deaf.AlarmDeafComponent;
import com.jalmetix.zachranka.core.ui.alarm.deaf.MountainRescueFactory;
import com.jalmetix.zachranka.core.ui.alarm.deaf.TestModeFactory;

import javax.inject.Provider;

import app.sos.Emergency112DialPresenter;
import app.sos.Emergency112DialPresenter_Factory;
import app.videochat.VideoChatPresenter;
import app.videochat.VideoChatPresenterFactory;

/**
 * Scope of the alarm screen for callers who cannot talk; its two flags come from the module.
 */
final class AlarmDeafComponentImpl extends ActivityScope<AlarmDeafActivity> implements AlarmDeafComponent {
  /**
   * Video chat presenter provider. get() is called once per injection.
   */
  private final Provider<VideoChatPresenter> presenterProvider;

  AlarmDeafComponentImpl(DaggerAppComponent app, AlarmDeafComponent.AlarmDeafModule module) {
    super(app, module);
    // A local variable of the constructor: only the video chat factory keeps a reference to it.
    // Its factory returns a raw Provider, which typed casts.
    Provider<Emergency112DialPresenter> dialPresenterProvider = DaggerAppComponent.typed(
        Emergency112DialPresenter_Factory.create(app.contextProvider, app.appDataProvider,
            app.deviceInfoProvider, app.networkManagerProvider, app.searchTextNormalizerProvider));
    // The factory receives providers, not values, so the module flags and services are read only
    // when presenterProvider.get() runs.
    this.presenterProvider = VideoChatPresenterFactory.create(app.locationTrackerProvider,
        app.locationTrackerProvider, TestModeFactory.create(module),
        MountainRescueFactory.create(module), app.appDataProvider,
        app.ngSosIncidentPresenterProvider, dialPresenterProvider);
  }

  @Override
  public void injectProvider(AlarmDeafActivity instance) {
    // resourceProvider is inherited from the base scope. The other three values come from the app
    // graph.
    AlarmDeafActivity_MembersInjector.injectScreenScaler(instance, resourceProvider.get());
    AlarmDeafActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    AlarmDeafActivity_MembersInjector.injectHelper(instance, app.emailIntentFactoryProvider.get());
    AlarmDeafActivity_MembersInjector.injectSession(instance, app.appAnalyticsProvider.get());
  }
}
