package com.jalmetix.zachranka.core.ui.personalinfo;

import app.di.ContextModule;

import injection.ActivityComponent;

/**
 * Injector scope for PersonalInfoActivity. Its module exposes the activity as the context.
 */
public interface PersonalInfoActivitySubcomponent extends ActivityComponent<PersonalInfoActivity>
{
   /**
    * Package-private constructor, so only code in this package can build the module around the
    * activity.
    */
   class PersonalInfoActivityModule extends ContextModule<PersonalInfoActivity>
   {
      PersonalInfoActivityModule(PersonalInfoActivity activity)
      {
         super(activity);
      }
   }
}
