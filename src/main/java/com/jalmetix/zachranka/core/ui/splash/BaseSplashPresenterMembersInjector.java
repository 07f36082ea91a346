/*
 * Static setters fill the presenter's package-private fields from outside the class. session must
 * be set before attach, which reads the login state and user. routeParams feeds
 * scheduleNavigation's chat branch and openScreen, and navigator feeds
 * SplashPresenter.getHeadline.
 */
package com.jalmetix.zachranka.core.ui.splash;

import com.jalmetix.zachranka.core.helpers.analytics.AppAnalytics;

import splash.SplashView;

import app.alerts.AppData;

import app.model3.DeepLinkParam;

import resources.ResourceProvider;

import java.util.HashMap;

public final class BaseSplashPresenterMembersInjector<T extends SplashView> {
  public static <T extends SplashView> void injectAnalytics(BaseSplashPresenter<T> instance,
      AppAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static <T extends SplashView> void injectRouteParams(BaseSplashPresenter<T> instance,
      HashMap<DeepLinkParam, Object> routeParams) {
    instance.routeParams = routeParams;
  }

  public static <T extends SplashView> void injectNavigator(BaseSplashPresenter<T> instance,
      ResourceProvider navigator) {
    instance.navigator = navigator;
  }

  public static <T extends SplashView> void injectSession(BaseSplashPresenter<T> instance,
      AppData session) {
    instance.session = session;
  }
}
