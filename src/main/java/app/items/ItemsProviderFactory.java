/*
 * Creates a new ItemsProvider on each get call and injects the PoiRepository through
 * ItemsProviderMembersInjector; the query values stay unset until withParams is called.
 */
package app.items;

import app.alerts.PoiRepository;

import javax.inject.Provider;

public final class ItemsProviderFactory implements Provider<ItemsProvider> {
  private final Provider<PoiRepository> repositoryProvider;

  public ItemsProviderFactory(Provider<PoiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ItemsProvider get() {
    ItemsProvider instance = newInstance();
    ItemsProviderMembersInjector.setRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static ItemsProviderFactory create(Provider<PoiRepository> repositoryProvider) {
    return new ItemsProviderFactory(repositoryProvider);
  }

  public static ItemsProvider newInstance() {
    return new ItemsProvider();
  }
}
