/*
 * Builds the alarm fragment's dependencies without an activity base scope. It keeps the app graph,
 * makes a resource helper over the activity context passed in, and builds the alarm presenter
 * provider from the module's two flags plus twelve provider arguments in all. injectMembers then
 * fills the fragment, base-class fields first.
 */
package app.di3;

import android.content.Context;

import com.jalmetix.zachranka.core.ui.alarm.AlarmFragment;
import com.jalmetix.zachranka.core.ui.alarm.AlarmFragmentModule_ProvideFirstFlagFactory;
import com.jalmetix.zachranka.core.ui.alarm.AlarmFragmentModule_ProvideSecondFlagFactory;
import com.jalmetix.zachranka.core.ui.alarm.AlarmFragmentSubcomponent;
import com.jalmetix.zachranka.core.ui.alarm.AlarmFragment_MembersInjector;
import com.jalmetix.zachranka.core.ui.alarm.AlarmPresenter;
import com.jalmetix.zachranka.core.ui.alarm.BaseAlarmFragment_MembersInjector;

import alarm.AlarmPresenterProvider;

import app.di.ContextHelperFactory;

import javax.inject.Provider;

import resources.ResourceProvider;

/**
 * Scope of the alarm fragment, opened from the alarm screen or from the tab bar. The module's
 * first flag (standalone) is the presenter's deafFriendly flag, the second (activate the alarm
 * on start) its constructor argument.
 */
final class AlarmFragmentScope implements AlarmFragmentSubcomponent {
  /**
   * Resource helper over the activity's context. The app-wide resourceProvider, by contrast, wraps
   * applicationContextProvider.
   */
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Presenter provider. get() is called once per injection.
   */
  private final Provider<AlarmPresenter> alarmPresenterProvider;

  /**
   * Kept so that injectMembers can read the app-wide analytics and notification providers.
   */
  private final DaggerAppComponent app;

  AlarmFragmentScope(DaggerAppComponent app, Provider<Context> activityContextProvider,
      AlarmFragmentSubcomponent.AlarmFragmentModule module) {
    this.app = app;
    // Created once per scope. The fragment and the presenter receive their resource helper through
    // this same provider.
    this.resourceProvider = DaggerAppComponent.typed(
        ContextHelperFactory.create(activityContextProvider));
    Provider<Boolean> standaloneProvider = AlarmFragmentModule_ProvideFirstFlagFactory.create(module);
    Provider<Boolean> activateProvider = AlarmFragmentModule_ProvideSecondFlagFactory.create(module);
    // The presenter provider takes providers, not values, so the flags and services are read only
    // when get() is called in injectMembers.
    this.alarmPresenterProvider = new AlarmPresenterProvider(activateProvider,
        app.locationTrackerProvider, app.appDataProvider, app.coordinateFormatterProvider,
        resourceProvider, app.appPreferencesProvider, app.defaultTextResolverProvider,
        app.areaRepositoryProvider, app.locationTrackerProvider, app.what3WordsConverterProvider,
        standaloneProvider, app.notificationRepositoryProvider);
  }

  @Override
  public void injectMembers(AlarmFragment instance) {
    BaseAlarmFragment_MembersInjector.injectDependency(instance, resourceProvider.get());
    BaseAlarmFragment_MembersInjector.injectAnalytics(instance, app.appAnalyticsProvider.get());
    AlarmFragment_MembersInjector.injectPresenter(instance, alarmPresenterProvider.get());
    // notificationRepositoryProvider is a DoubleCheck singleton, so the fragment and its presenter
    // receive the same repository.
    AlarmFragment_MembersInjector.injectNotificationsHelper(instance, app.notificationRepositoryProvider.get());
  }
}
