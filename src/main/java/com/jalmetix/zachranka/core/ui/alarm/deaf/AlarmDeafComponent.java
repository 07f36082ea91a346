/*
 * A Dagger subcomponent that injects AlarmDeafActivity. Its module wraps the activity as context
 * and carries the testMode and mountainRescue flags read from the intent.
 */
package com.jalmetix.zachranka.core.ui.alarm.deaf;

import dagger.Module;
import dagger.Provides;
import dagger.Subcomponent;

import app.injection.ProviderMembersInjector;
import app.di.ContextModule;

@Subcomponent(
    modules = {AlarmDeafComponent.AlarmDeafModule.class}
)
public interface AlarmDeafComponent extends ProviderMembersInjector<AlarmDeafActivity> {
    @Module
    class AlarmDeafModule extends ContextModule<AlarmDeafActivity> {
        private final boolean testMode;
        private final boolean mountainRescue;

        AlarmDeafModule(AlarmDeafActivity activity, boolean testMode, boolean mountainRescue) {
            super(activity);
            this.testMode = testMode;
            this.mountainRescue = mountainRescue;
        }

        @Provides
        boolean isTestMode() {
            return testMode;
        }

        @Provides
        boolean isMountainRescue() {
            return mountainRescue;
        }
    }
}
