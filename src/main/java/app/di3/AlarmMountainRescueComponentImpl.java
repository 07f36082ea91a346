/*
 * Fills the mountain rescue alarm screen with a refresh presenter built from the app-wide location
 * tracker, the inherited resource provider and the app's analytics. The module is passed only to
 * the base scope.
 */
package app.di3;

import com.jalmetix.zachranka.core.ui.alarm.mountainrescue.AlarmMountainRescueActivity;
import com.jalmetix.zachranka.core.ui.alarm.mountainrescue.AlarmMountainRescueComponent;
import com.jalmetix.zachranka.core.ui.alarm.mountainrescue.AlarmMountainRescueInjector;

import javax.inject.Provider;

import monitor.RefreshPresenter;
import monitor.RefreshPresenterFactory;

/**
 * Scope of the mountain rescue alarm screen.
 */
final class AlarmMountainRescueComponentImpl extends ActivityScope<AlarmMountainRescueActivity>
    implements AlarmMountainRescueComponent {
  /**
   * Factory-built provider. get() runs once per injection.
   */
  private final Provider<RefreshPresenter> presenterProvider;

  AlarmMountainRescueComponentImpl(DaggerAppComponent app,
      AlarmMountainRescueComponent.AlarmMountainRescueModule module) {
    super(app, module);
    // Both parameters are fed from the app-wide location tracker, which is a DoubleCheck
    // singleton.
    this.presenterProvider = RefreshPresenterFactory.create(app.locationTrackerProvider,
        app.locationTrackerProvider);
  }

  @Override
  public void injectProvider(AlarmMountainRescueActivity instance) {
    AlarmMountainRescueInjector.injectPresenter(instance, presenterProvider.get());
    AlarmMountainRescueInjector.injectResourceProvider(instance, resourceProvider.get());
    AlarmMountainRescueInjector.injectActivityHelpers(instance, app.appAnalyticsProvider.get());
  }
}
