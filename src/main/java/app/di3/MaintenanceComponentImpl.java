/*
 * Supplies the maintenance activity with one value, the remote config from the app's maintenance
 * config provider, fetched at each injectProvider call; the constructor only passes the app
 * component and wrapper to ActivityScope.
 */
package app.di3;

import com.jalmetix.zachranka.core.ui.maintenance.MaintenanceActivity;
import com.jalmetix.zachranka.core.ui.maintenance.MaintenanceActivityModule;
import com.jalmetix.zachranka.core.ui.maintenance.MaintenanceActivity_MembersInjector;

/**
 * Scope of the maintenance screen; it reads the message from the app-wide remote config.
 */
final class MaintenanceComponentImpl extends ActivityScope<MaintenanceActivity>
    implements MaintenanceActivityModule {

  MaintenanceComponentImpl(DaggerAppComponent app, MaintenanceActivityModule.ActivityWrapper wrapper) {
    super(app, wrapper);
  }

  @Override
  public void injectProvider(MaintenanceActivity instance) {
    MaintenanceActivity_MembersInjector.injectRemoteConfig(instance, app.maintenanceConfigProvider.get());
  }
}
