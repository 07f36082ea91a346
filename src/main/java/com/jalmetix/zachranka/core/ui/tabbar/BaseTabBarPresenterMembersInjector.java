/*
 * Static setters that place a BaseTabBarPresenter's collaborators and its starting deep-link state
 * directly into its fields, for a DI component to call after construction. Each method is a single
 * assignment, so calling one twice replaces the earlier value.
 */
package com.jalmetix.zachranka.core.ui.tabbar;

import java.util.HashMap;

import location2.LocationTracker;
import app.model3.AppRegionSettings;
import app.model3.DeepLinkParam;
import app.model3.DeepLinkTarget;
import preferences.AppPreferences;
import app.auth2.SyncRequestManager;

public final class BaseTabBarPresenterMembersInjector {
  public static void injectNavigator(BaseTabBarPresenter instance, AppRegionSettings navigator) {
    instance.regionStore = navigator;
  }

  public static void injectInteractor(BaseTabBarPresenter instance,
      SyncRequestManager interactor) {
    instance.regionRepository = interactor;
  }

  public static void injectRepository(BaseTabBarPresenter instance,
      LocationTracker repository) {
    instance.locationTracker = repository;
  }

  public static void injectAnalytics(BaseTabBarPresenter instance, AppPreferences analytics) {
    instance.preferences = analytics;
  }

  public static void injectRoute(BaseTabBarPresenter instance, DeepLinkTarget route) {
    instance.pendingRoute = route;
  }

  /**
   * When the map comes through RouteParamsFactory it is non-null, because TabBarActivityModule
   * swaps a missing routeParams extra for an empty HashMap.
   */
  public static void injectRouteParams(BaseTabBarPresenter instance,
      HashMap<DeepLinkParam, Object> routeParams) {
    instance.routeParams = routeParams;
  }
}
