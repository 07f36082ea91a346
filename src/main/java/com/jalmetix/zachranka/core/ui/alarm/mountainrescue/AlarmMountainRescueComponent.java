/*
 * Declares the injector type that injectDependencies gets from the app component, plus the module
 * that carries the activity into that graph.
 */
package com.jalmetix.zachranka.core.ui.alarm.mountainrescue;

import app.di.ContextModule;
import app.injection.ProviderMembersInjector;

public interface AlarmMountainRescueComponent extends ProviderMembersInjector<AlarmMountainRescueActivity> {
    /**
     * Hands the activity to ContextModule's constructor as the value this module is built around.
     */
    class AlarmMountainRescueModule extends ContextModule<AlarmMountainRescueActivity> {
        /**
         * The module is only constructed within this package, from injectDependencies.
         */
        AlarmMountainRescueModule( AlarmMountainRescueActivity activity ) {
            super( activity );
        }
    }
}
