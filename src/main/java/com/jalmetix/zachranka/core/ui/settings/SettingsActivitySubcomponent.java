/*
 * Injector type for SettingsActivity, with a module that passes the activity into ContextModule.
 */
package com.jalmetix.zachranka.core.ui.settings;

import app.di.ContextModule;
import app.injection.ProviderMembersInjector;

public interface SettingsActivitySubcomponent extends ProviderMembersInjector<SettingsActivity>
{
   class SettingsActivityModule extends ContextModule<SettingsActivity>
   {
      SettingsActivityModule(SettingsActivity activity)
      {
         super(activity);
      }
   }
}
