package com.jalmetix.zachranka.core.ui.tabbar;

import app.model3.DeepLinkTarget;

/**
 * Supplies the route stored in TabBarActivityModule.
 */
public final class RouteFactory implements javax.inject.Provider<DeepLinkTarget> {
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
    // The route is never null here, because injectDependencies substitutes the default before the
    // module is built.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRoute());
  }
}
