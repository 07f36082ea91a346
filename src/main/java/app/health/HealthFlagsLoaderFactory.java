/*
 * Provides HealthFlagsLoader instances: get creates a loader through newInstance and then sets its
 * repository through the members injector.
 */
package app.health;

import app.alerts.AppData;

import javax.inject.Provider;

public final class HealthFlagsLoaderFactory implements Provider {
  private final Provider<AppData> repositoryProvider;

  public HealthFlagsLoaderFactory(Provider<AppData> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static HealthFlagsLoaderFactory create(Provider<AppData> repositoryProvider) {
    return new HealthFlagsLoaderFactory(repositoryProvider);
  }

  public static HealthFlagsLoader newInstance() {
    return new HealthFlagsLoader();
  }

  @Override
  public HealthFlagsLoader get() {
    // Each get call makes a new loader and asks repositoryProvider for a value again; newInstance
    // alone returns a loader whose repository is unset.
    HealthFlagsLoader instance = newInstance();
    HealthFlagsLoaderMembersInjector.injectUserRepository(instance, repositoryProvider.get());
    return instance;
  }
}
