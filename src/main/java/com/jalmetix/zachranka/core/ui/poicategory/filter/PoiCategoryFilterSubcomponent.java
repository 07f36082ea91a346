/*
 * Declares the injector type for the filter screen and the module that holds its launch arguments.
 * The activity builds PoiCategoryFilterModule in injectDependencies from its intent extras. The
 * three factories in this package read the values back through the package-private getters.
 */
package com.jalmetix.zachranka.core.ui.poicategory.filter;

import java.util.HashSet;

import app.di.ContextModule;
import app.injection.ProviderMembersInjector;
import app.model3.AppRegion;

public interface PoiCategoryFilterSubcomponent extends ProviderMembersInjector<PoiCategoryFilterActivity> {

    /**
     * The fields are final and set once, so every getter returns the value the activity passed in.
     */
    class PoiCategoryFilterModule extends ContextModule<PoiCategoryFilterActivity> {

        private final int categoryId;

        private final HashSet<Integer> regionIds;

        private final AppRegion region;

        /**
         * Parameters come in the order category, region, ids, unlike newIntent's category, ids,
         * region. Values are stored as given, null included.
         */
        PoiCategoryFilterModule(PoiCategoryFilterActivity off, int categoryId, AppRegion region, HashSet<Integer> regionIds) {

            super(off);
            this.categoryId = categoryId;
            this.regionIds = regionIds;
            this.region = region;
        }

        int getCategoryId() {

            return categoryId;
        }

        HashSet<Integer> getRegionIds() {

            return regionIds;
        }

        AppRegion getRegion() {

            return region;
        }
    }
}
