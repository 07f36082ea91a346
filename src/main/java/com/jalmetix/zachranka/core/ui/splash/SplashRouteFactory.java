package com.jalmetix.zachranka.core.ui.splash;

import app.model3.DeepLinkTarget;

public final class SplashRouteFactory implements dh.a_2 {
  private final SplashActivityModule.SplashActivityArgs args;

  public SplashRouteFactory(SplashActivityModule.SplashActivityArgs args) {
    this.args = args;
  }

  public static SplashRouteFactory create(SplashActivityModule.SplashActivityArgs args) {
    return new SplashRouteFactory(args);
  }

  public static DeepLinkTarget provideRoute(SplashActivityModule.SplashActivityArgs args) {
    // The route is passed through we.b_2.d before being returned; initPresenter already replaced a
    // null route with the default.
    return we.b_2.d(args.getRoute());
  }

  @Override
  public DeepLinkTarget get() {
    return provideRoute(args);
  }
}
