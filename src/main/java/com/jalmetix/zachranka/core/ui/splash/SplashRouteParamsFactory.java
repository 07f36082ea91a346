package com.jalmetix.zachranka.core.ui.splash;

import java.util.HashMap;

import app.model3.DeepLinkParam;

public final class SplashRouteParamsFactory implements javax.inject.Provider {
  private final SplashActivityModule.SplashActivityArgs args;

  public SplashRouteParamsFactory(SplashActivityModule.SplashActivityArgs args) {
    this.args = args;
  }

  public static SplashRouteParamsFactory create(SplashActivityModule.SplashActivityArgs args) {
    return new SplashRouteParamsFactory(args);
  }

  public static HashMap<DeepLinkParam, Object> provideRouteParams(
      SplashActivityModule.SplashActivityArgs args) {
    // Returns the params map from the args, passed through Preconditions.checkNotNullFromProvides. It is never null because the
    // args constructor substitutes an empty map.
    return dagger.internal.Preconditions.checkNotNullFromProvides(args.getRouteParams());
  }

  @Override
  public HashMap<DeepLinkParam, Object> get() {
    return provideRouteParams(args);
  }
}
