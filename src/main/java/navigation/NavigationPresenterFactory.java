/*
 * Provider that creates a new NavigationPresenter on each get. It injects a LocationTracker from
 * viewProvider as the styler, and a VerificationPresenter from navigationProvider through the
 * verification base injector.
 */
package navigation;

import presenter.StyledPresenterInjector;

import javax.inject.Provider;

import app.verification.VerificationBaseFragmentMembersInjector;

import app.verification.VerificationPresenter;

import location2.LocationTracker;

public final class NavigationPresenterFactory implements Provider<NavigationPresenter> {
  private final Provider<LocationTracker> viewProvider;

  private final Provider<VerificationPresenter> navigationProvider;

  public NavigationPresenterFactory(Provider<LocationTracker> viewProvider,
      Provider<VerificationPresenter> navigationProvider) {
    this.viewProvider = viewProvider;
    this.navigationProvider = navigationProvider;
  }

  public static NavigationPresenterFactory create(Provider<LocationTracker> viewProvider,
      Provider<VerificationPresenter> navigationProvider) {
    return new NavigationPresenterFactory(viewProvider, navigationProvider);
  }

  /**
   * Returns an uninjected presenter; get is the path that fills both dependencies.
   */
  public static NavigationPresenter newInstance() {
    return new NavigationPresenter();
  }

  @Override
  public NavigationPresenter get() {
    NavigationPresenter instance = newInstance();
    StyledPresenterInjector.injectStyler(instance, viewProvider.get());
    // Both injections run before the presenter is returned.
    VerificationBaseFragmentMembersInjector.injectPresenter(instance, navigationProvider.get());
    return instance;
  }
}
