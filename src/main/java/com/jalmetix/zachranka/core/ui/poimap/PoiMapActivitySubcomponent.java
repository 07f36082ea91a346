/*
 * Declares the injector for PoiMapActivity and the argument holder that injectDependencies builds
 * from the intent. PoiMapArguments keeps the activity as its context plus the intent values, where
 * a null id means absent. The four factory classes read the values through these getters.
 */
package com.jalmetix.zachranka.core.ui.poimap;

import java.util.HashSet;

import app.injection.ProviderMembersInjector;
import app.di.ContextModule;
import app.model3.AppRegion;

public interface PoiMapActivitySubcomponent extends ProviderMembersInjector<PoiMapActivity> {
	class PoiMapArguments extends ContextModule<PoiMapActivity> {
		private final Integer poiId;
		private final Integer categoryId;
		private final HashSet<Integer> regionIds;
		private final AppRegion region;
		
		/**
		 * Package-private, so only code in this package can create the arguments.
		 */
		PoiMapArguments(final PoiMapActivity activity, Integer poiId, Integer categoryId, HashSet<Integer> regionIds, AppRegion region) {
			super(activity);
			this.poiId = poiId;
			this.categoryId = categoryId;
			this.regionIds = regionIds;
			this.region = region;
		}
		
		Integer getCategoryId() {
			return categoryId;
		}
		
		Integer getPoiId() {
			return poiId;
		}
		
		HashSet<Integer> getRegionIds() {
			return regionIds;
		}
		
		AppRegion getRegion() {
			return region;
		}
	}
}
