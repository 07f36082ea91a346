/*
 * Dagger-style provider that builds a new RefreshPresenter on each get call and fills its two
 * LocationTracker dependencies from two separate providers.
 */
package monitor;

import javax.inject.Provider;

import location2.LocationTracker;

import presenter.StyledPresenterInjector;

public final class RefreshPresenterFactory implements Provider {
  private final Provider<LocationTracker> apiProvider;

  private final Provider<LocationTracker> repositoryProvider;

  public RefreshPresenterFactory(Provider<LocationTracker> apiProvider,
      Provider<LocationTracker> repositoryProvider) {
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static RefreshPresenterFactory create(Provider<LocationTracker> apiProvider,
      Provider<LocationTracker> repositoryProvider) {
    return new RefreshPresenterFactory(apiProvider, repositoryProvider);
  }

  public static RefreshPresenter newPresenter() {
    return new RefreshPresenter();
  }

  @Override
  public RefreshPresenter get() {
    RefreshPresenter instance = newPresenter();
    // apiProvider feeds the styler in the base presenter and repositoryProvider the presenter's
    // own service field; both give LocationTracker, so a swap would still compile.
    StyledPresenterInjector.injectStyler(instance, apiProvider.get());
    RefreshPresenterInjector.injectService(instance, repositoryProvider.get());
    return instance;
  }
}
