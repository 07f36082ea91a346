/*
 * Provides the deep-link parameter map held by TabBarActivityModule, either through get() or
 * through the static provideRouteParams.
 */
package com.jalmetix.zachranka.core.ui.tabbar;

import java.util.HashMap;

import app.model3.DeepLinkParam;

public final class RouteParamsFactory implements javax.inject.Provider<HashMap<DeepLinkParam, Object>> {
  private final TabBarActivityComponent.TabBarActivityModule module;

  public RouteParamsFactory(TabBarActivityComponent.TabBarActivityModule module) {
    this.module = module;
  }

  @Override
  public HashMap<DeepLinkParam, Object> get() {
    return provideRouteParams(module);
  }

  public static RouteParamsFactory create(TabBarActivityComponent.TabBarActivityModule module) {
    return new RouteParamsFactory(module);
  }

  public static HashMap<DeepLinkParam, Object> provideRouteParams(TabBarActivityComponent.TabBarActivityModule instance) {
    // The null check cannot trip for a module built by the shown constructor, since a null
    // routeParams argument becomes an empty HashMap there.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRouteParams());
  }
}
