/*
 * Declares the tab-bar activity's DI graph: it injects a TabBarActivity, acts as a
 * PoiCategoryFragmentComponent host, and exposes one factory method per fragment-level
 * subcomponent, each taking that subcomponent's module. Its nested module supplies the
 * activity-level values: the support fragment manager and the route and parameters taken from the
 * launch intent.
 */
package com.jalmetix.zachranka.core.ui.tabbar;

import androidx.fragment.app.FragmentManager;

import java.util.HashMap;

import app.di.ContextModule;
import app.injection.ProviderMembersInjector;
import app.model3.DeepLinkParam;
import app.model3.DeepLinkTarget;

public interface TabBarActivityComponent extends ProviderMembersInjector<TabBarActivity>, com.jalmetix.zachranka.core.ui.poicategory.PoiCategoryFragmentComponent.Host {
    app.info.di.InfoAdapterModule infoSubcomponent(app.info.di.InfoAdapterModule.InfoViewHolder module);
    com.jalmetix.zachranka.core.ui.alarm.AlarmFragmentSubcomponent alarmSubcomponent(com.jalmetix.zachranka.core.ui.alarm.AlarmFragmentSubcomponent.AlarmFragmentModule module);
    com.jalmetix.zachranka.core.ui.locator.LocatorHungaryFragmentListener locatorListSubcomponent(com.jalmetix.zachranka.core.ui.locator.LocatorHungaryFragmentListener.LocatorHungaryFragmentListenerAdapter module);
    com.jalmetix.zachranka.core.ui.locator.LocatorSlovakiaMountainRescueFragmentListener locatorDetailSubcomponent(com.jalmetix.zachranka.core.ui.locator.LocatorSlovakiaMountainRescueFragmentListener.LocatorSlovakiaMountainRescueFragmentListenerAdapter module);
    com.jalmetix.zachranka.core.ui.locator.LocatorCzechiaFragmentListener locatorSubcomponent(com.jalmetix.zachranka.core.ui.locator.LocatorCzechiaFragmentListener.LocatorCzechiaFragmentListenerAdapter module);
    com.jalmetix.zachranka.core.ui.profile.ProfileFragmentSubcomponent profileSubcomponent(com.jalmetix.zachranka.core.ui.profile.ProfileFragmentSubcomponent.ProfileFragmentSubcomponentFactory module);
    com.jalmetix.zachranka.core.ui.poicategory.PoiCategoryFragmentComponent poiCategorySubcomponent(com.jalmetix.zachranka.core.ui.poicategory.PoiCategoryFragmentComponent.PoiCategoryFragmentModule module);

    // MISSING-SCREEN about.AboutAppActionsFragmentComponent aboutAppActionsSubcomponent(about.AboutAppActionsFragmentComponent.AboutAppActionsFragmentModule module);

    /**
     * Carries the intent's route and params into the graph. It is built in
     * TabBarActivity.injectDependencies.
     */
    class TabBarActivityModule extends ContextModule<TabBarActivity> {
        /**
         * Non-null when built by TabBarActivity.injectDependencies, which substitutes the default
         * for a missing extra; the constructor itself stores whatever it receives.
         */
        private final DeepLinkTarget route;
        private final HashMap<DeepLinkParam, Object> routeParams;

        TabBarActivityModule(TabBarActivity activity, DeepLinkTarget route, HashMap<DeepLinkParam, Object> routeParams) {
            super(activity);
            this.route = route;
            // A null map becomes a new empty HashMap, so provideRouteParams never returns null and
            // the factory's non-null check passes even without a routeParams extra.
            this.routeParams = (routeParams == null) ? new HashMap<>() : routeParams;
        }

        /**
         * Uses the activity passed in as an argument, not the one handed to the ContextModule
         * constructor.
         */
        FragmentManager provideFragmentManager(TabBarActivity activity) {
            return activity.getSupportFragmentManager();
        }

        DeepLinkTarget provideRoute() {
            return route;
        }

        /**
         * Returns the stored map itself, so changes made by one receiver are visible to every
         * other holder of it.
         */
        HashMap<DeepLinkParam, Object> provideRouteParams() {
            return routeParams;
        }
    }
}
