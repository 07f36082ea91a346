/*
 * Injector type for ShareAppActivity, with a module that passes the activity into ContextModule.
 */
package com.jalmetix.zachranka.core.ui.shareapp;

import app.di.ContextModule;
import app.injection.ProviderMembersInjector;

public interface ShareAppActivitySubcomponent extends ProviderMembersInjector<ShareAppActivity>
{
   class ShareAppActivityModule extends ContextModule<ShareAppActivity>
   {
      ShareAppActivityModule(ShareAppActivity activity)
      {
         super(activity);
      }
   }
}
