package com.jalmetix.zachranka.core.ui.poicategory;

import app.di.ComponentHolder;
import app.injection.ViewMembersInjector;
import app.model3.AppRegion;

/**
 * Injects a point-of-interest category list: its presenter (app.locator.LocatorPresenterFactory
 * with the module's category id, region and showAll) and its adapter
 * (app.locator.PoiCategoryAdapterFactory, sharing that presenter).
 */
public interface PoiCategoryFragmentComponent extends ViewMembersInjector<BasePoiCategoryFragment> {

    /**
     * A screen component that can host the category list (the category screen; the tab bar once
     * it opens the list in a tab).
     */
    interface Host {
        /**
         * Called by BasePoiCategoryFragment.injectDependencies only when the activity component
         * implements Host. Otherwise the fragment is left uninjected.
         */
        PoiCategoryFragmentComponent poiCategorySubcomponent(PoiCategoryFragmentModule module);
    }

    /**
     * The category shown, its region and whether the list stands alone (a tab, no back button).
     */
    class PoiCategoryFragmentModule extends ComponentHolder<BasePoiCategoryFragment> {
        /**
         * Copied from the fragment arguments, so they match after the fragment is recreated.
         */
        private final int categoryId;
        private final AppRegion region;
        private final boolean showAll;

        PoiCategoryFragmentModule(final BasePoiCategoryFragment fragment, final int categoryId, final AppRegion region, final boolean showAll) {
            super(fragment);
            this.categoryId = categoryId;
            // May be null if newInstance was given null. PoiCategoryActivity substitutes the
            // default before calling newInstance.
            this.region = region;
            this.showAll = showAll;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public AppRegion getRegion() {
            return region;
        }

        public boolean isShowAll() {
            return showAll;
        }
    }
}
