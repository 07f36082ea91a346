/*
 * Sets the repository field of an existing HealthFlagsLoader, taking the value from the provider
 * on each injectMembers call.
 */
package app.health;

import dagger.MembersInjector;

import app.alerts.AppData;

import javax.inject.Provider;

public final class HealthFlagsLoaderMembersInjector implements MembersInjector<HealthFlagsLoader> {
  private final Provider<AppData> userRepositoryProvider;

  public HealthFlagsLoaderMembersInjector(Provider<AppData> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public void injectMembers(HealthFlagsLoader instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class must stay in the loader's package;
   * the factory calls it as well.
   */
  public static void injectUserRepository(HealthFlagsLoader instance, AppData userRepository) {
    instance.userRepository = userRepository;
  }
}
