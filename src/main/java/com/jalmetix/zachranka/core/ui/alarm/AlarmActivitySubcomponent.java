/*
 * Declares the injector for AlarmActivity, which can build the fragment subcomponent from a
 * fragment module, and a module that wraps the activity and returns its support FragmentManager.
 */
package com.jalmetix.zachranka.core.ui.alarm;

import androidx.fragment.app.FragmentManager;

import app.di.ContextModule;

import app.injection.ProviderMembersInjector;

public interface AlarmActivitySubcomponent extends ProviderMembersInjector<AlarmActivity> {
    AlarmFragmentSubcomponent createFragmentSubcomponent(AlarmFragmentSubcomponent.AlarmFragmentModule fragmentModule);

    class AlarmActivityModule extends ContextModule<AlarmActivity> {
        AlarmActivityModule(AlarmActivity activity) {
            super(activity);
        }

        /**
         * Uses the activity passed in, which the factory takes from its provider, rather than the
         * one given to the constructor.
         */
        FragmentManager provideFragmentManager(AlarmActivity activity) {
            return activity.getSupportFragmentManager();
        }
    }
}
