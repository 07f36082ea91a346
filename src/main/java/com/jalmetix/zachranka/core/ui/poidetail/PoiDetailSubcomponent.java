/*
 * Declares the injector type for the detail screen and the module that holds its launch arguments.
 * The activity builds PoiDetailModule in injectDependencies, and PoiIdFactory and
 * PoiDetailRegionFactory read the values back.
 */
package com.jalmetix.zachranka.core.ui.poidetail;

import app.di.ContextModule;
import app.injection.ProviderMembersInjector;
import app.model3.AppRegion;

public interface PoiDetailSubcomponent extends ProviderMembersInjector<PoiDetailActivity> {

    class PoiDetailModule extends ContextModule<PoiDetailActivity> {

        private final int poiId;

        private final AppRegion region;

        /**
         * Values are stored as given. A null region is caught only when PoiDetailRegionFactory
         * provides it.
         */
        PoiDetailModule(PoiDetailActivity off, int poiId, AppRegion region) {
            super(off);
            this.poiId = poiId;
            this.region = region;
        }

        int getPoiId() {

            return poiId;
        }

        AppRegion getRegion() {

            return region;
        }
    }
}
