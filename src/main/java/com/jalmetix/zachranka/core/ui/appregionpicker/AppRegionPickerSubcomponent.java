/*
 * Injector type for the picker activity, plus the module that carries the activity together with
 * the region and option list read from its intent.
 */
package com.jalmetix.zachranka.core.ui.appregionpicker;

import java.util.List;

import app.injection.ProviderMembersInjector;
import app.di.ContextModule;
import app.model3.AppRegion;

public interface AppRegionPickerSubcomponent extends ProviderMembersInjector<AppRegionPickerActivity> {

    /**
     * The fields are final and set once from injectDependencies. The getters are package-private
     * so the factories in this package can read them.
     */
    class AppRegionPickerModule extends ContextModule<AppRegionPickerActivity> {
        private final AppRegion region;
        private final List<AppRegion> options;

        AppRegionPickerModule(AppRegionPickerActivity context, AppRegion region, List<AppRegion> options) {
            super(context);
            this.region = region;
            this.options = options;
        }

        List<AppRegion> getOptions() { return options; }
        AppRegion getRegion() { return region; }
    }
}
