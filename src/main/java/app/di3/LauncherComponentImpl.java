/*
 * Gives the launcher activity its session manager and notification manager, both read from
 * app-level providers at each injectProvider call; the constructor only hands the app component
 * and module to ActivityScope.
 */
package app.di3;

import com.jalmetix.zachranka.core.ui.launcher.LauncherActivity;
import com.jalmetix.zachranka.core.ui.launcher.LauncherActivityComponent;
import com.jalmetix.zachranka.core.ui.launcher.LauncherActivityInjector;

/**
 * Scope of the launcher: it only needs the app-wide session and notification stores.
 */
final class LauncherComponentImpl extends ActivityScope<LauncherActivity>
    implements LauncherActivityComponent {

  LauncherComponentImpl(DaggerAppComponent app, LauncherActivityComponent.LauncherActivityModule module) {
    super(app, module);
  }

  @Override
  public void injectProvider(LauncherActivity instance) {
    // The session manager slot is filled from the root component provider.
    LauncherActivityInjector.injectSessionManager(instance, app.rootComponentProvider.get());
    LauncherActivityInjector.injectNotificationManager(instance, app.notificationRepositoryProvider.get());
  }
}
