/*
 * Builds SplashPresenter objects for injection. The DeepLinkTarget goes to the constructor. The
 * ResourceProvider, AppData, deep-link parameter map and AppAnalytics are then set through
 * BaseSplashPresenterMembersInjector. Each get call fetches every dependency from its provider
 * again and returns a new presenter.
 */
package splash;

import app.alerts.AppData;

import com.jalmetix.zachranka.core.helpers.analytics.AppAnalytics;
import com.jalmetix.zachranka.core.ui.splash.BaseSplashPresenterMembersInjector;
import com.jalmetix.zachranka.core.ui.splash.SplashPresenter;

import java.util.HashMap;

import app.model3.DeepLinkParam;
import app.model3.DeepLinkTarget;

import javax.inject.Provider;

import resources.ResourceProvider;

public final class SplashPresenterFactory implements Provider<SplashPresenter> {
  private final Provider<DeepLinkTarget> routerProvider;

  private final Provider<ResourceProvider> repositoryProvider;

  private final Provider<AppData> dataProvider;

  /**
   * The map comes straight from this provider; the factory neither copies nor fills it.
   */
  private final Provider<HashMap<DeepLinkParam, Object>> paramsProvider;

  private final Provider<AppAnalytics> analyticsProvider;

  public SplashPresenterFactory(Provider<DeepLinkTarget> routerProvider,
      Provider<ResourceProvider> repositoryProvider, Provider<AppData> dataProvider,
      Provider<HashMap<DeepLinkParam, Object>> paramsProvider,
      Provider<AppAnalytics> analyticsProvider) {
    this.routerProvider = routerProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataProvider = dataProvider;
    this.paramsProvider = paramsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Member injection runs after construction, so the constructor sees only the router.
   * repositoryProvider's value goes to injectNavigator and dataProvider's value to injectSession.
   */
  @Override
  public SplashPresenter get() {
    SplashPresenter instance = createPresenter(routerProvider.get());
    BaseSplashPresenterMembersInjector.injectNavigator(instance, repositoryProvider.get());
    BaseSplashPresenterMembersInjector.injectSession(instance, dataProvider.get());
    BaseSplashPresenterMembersInjector.injectRouteParams(instance, paramsProvider.get());
    BaseSplashPresenterMembersInjector.injectAnalytics(instance, analyticsProvider.get());
    return instance;
  }

  public static SplashPresenterFactory create(Provider<DeepLinkTarget> routerProvider,
      Provider<ResourceProvider> repositoryProvider, Provider<AppData> dataProvider,
      Provider<HashMap<DeepLinkParam, Object>> paramsProvider,
      Provider<AppAnalytics> analyticsProvider) {
    return new SplashPresenterFactory(routerProvider, repositoryProvider, dataProvider, paramsProvider, analyticsProvider);
  }

  /**
   * Does no member injection; a presenter built only through this method has none of the four
   * members set.
   */
  public static SplashPresenter createPresenter(DeepLinkTarget router) {
    return new SplashPresenter(router);
  }
}
