package com.jalmetix.zachranka.core.ui.tabbar;

import app.model3.DeepLinkTarget;

/**
 * Supplies the route stored in TabBarActivityModule.
 */
public final class RouteFactory implements dh.a_2<DeepLinkTarget> {
  private final TabBarActivityComponent.TabBarActivityModule module;

  public RouteFactory(TabBarActivityComponent.TabBarActivityModule module) {
    this.module = module;
  }

  @Override
  public DeepLinkTarget get() {
    return provideRoute(module);
  }

  public static RouteFactory create(TabBarActivityComponent.TabBarActivityModule module) {
    return new RouteFactory(module);
  }

  public static DeepLinkTarget provideRoute(TabBarActivityComponent.TabBarActivityModule instance) {
    // The route is never null here, because initPresenter substitutes the default before the
    // module is built.
    return we.b_2.d(instance.provideRoute());
  }
}
