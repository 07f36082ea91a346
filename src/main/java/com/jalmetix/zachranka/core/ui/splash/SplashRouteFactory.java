package com.jalmetix.zachranka.core.ui.splash;

import app.model3.DeepLinkTarget;

public final class SplashRouteFactory implements javax.inject.Provider {
  private final SplashActivityModule.SplashActivityArgs args;

  public SplashRouteFactory(SplashActivityModule.SplashActivityArgs args) {
    this.args = args;
  }

  public static SplashRouteFactory create(SplashActivityModule.SplashActivityArgs args) {
    return new SplashRouteFactory(args);
  }

  public static DeepLinkTarget provideRoute(SplashActivityModule.SplashActivityArgs args) {
    // The route is passed through Preconditions.checkNotNullFromProvides before being returned; injectDependencies already replaced a
    // null route with the default.
    return dagger.internal.Preconditions.checkNotNullFromProvides(args.getRoute());
  }

  @Override
  public DeepLinkTarget get() {
    return provideRoute(args);
  }
}
