/*
 * Concrete settings screen that gets its dependencies from the app component.
 */
package com.jalmetix.zachranka.core.ui.settings;

import app.AppComponentHolder;
import app.injection.ProviderMembersInjector;

public class SettingsActivity extends BaseSettingsActivity
{
   @Override
   public void injectDependencies()
   {
      // Builds a module around this activity, asks the app component for the settings injector,
      // fills this activity's fields, and keeps the injector as activityComponent.
      SettingsActivitySubcomponent.SettingsActivityModule module = new SettingsActivitySubcomponent.SettingsActivityModule(this);
      ProviderMembersInjector<SettingsActivity> injector = AppComponentHolder.getInstance().getAppComponent().createSettings(module);
      injector.injectProvider(this);
      activityComponent = injector;
   }
}
