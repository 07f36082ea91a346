/*
 * Wires the splash screen. The deep link target and its parameter map are extracted from the args
 * by factories. They are handed to the presenter factory as providers, together with resources,
 * app data and analytics. injectProvider sets the base class field first, then the presenter.
 */
package app.di3;

import com.jalmetix.zachranka.core.ui.splash.BaseSplashActivityMembersInjector;
import com.jalmetix.zachranka.core.ui.splash.SplashActivity;
import com.jalmetix.zachranka.core.ui.splash.SplashActivityMembersInjector;
import com.jalmetix.zachranka.core.ui.splash.SplashActivityModule;
import com.jalmetix.zachranka.core.ui.splash.SplashPresenter;
import com.jalmetix.zachranka.core.ui.splash.SplashRouteFactory;
import com.jalmetix.zachranka.core.ui.splash.SplashRouteParamsFactory;

import java.util.HashMap;

import javax.inject.Provider;

import app.model3.DeepLinkParam;
import app.model3.DeepLinkTarget;

import splash.SplashPresenterFactory;

/**
 * Scope of the splash screen: the route and its params come from the module.
 */
final class SplashComponentImpl extends ActivityScope<SplashActivity> implements SplashActivityModule {
  private final Provider<SplashPresenter> splashPresenterProvider;

  SplashComponentImpl(DaggerAppComponent app, SplashActivityModule.SplashActivityArgs args) {
    super(app, args);
    // The route and its params stay providers here, so their values are taken when the presenter
    // factory's get runs.
    Provider<DeepLinkTarget> routeProvider = DaggerAppComponent.typed(SplashRouteFactory.create(args));
    Provider<HashMap<DeepLinkParam, Object>> routeParamsProvider =
        DaggerAppComponent.typed(SplashRouteParamsFactory.create(args));
    // Not wrapped in DoubleCheck: each injectProvider call asks the factory again.
    this.splashPresenterProvider = SplashPresenterFactory.create(routeProvider, resourceProvider,
        app.appDataProvider, routeParamsProvider, app.appAnalyticsProvider);
  }

  @Override
  public void injectProvider(SplashActivity instance) {
    BaseSplashActivityMembersInjector.injectNavigator(instance, resourceProvider.get());
    SplashActivityMembersInjector.injectPresenter(instance, splashPresenterProvider.get());
  }
}
