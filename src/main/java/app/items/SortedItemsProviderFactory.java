/*
 * Creates a new SortedItemsProvider on each get call and injects its resources, repository and
 * context, in that order, through SortedItemsProviderMembersInjector. The category and selected
 * regions stay unset until withParams is called. create is a static shortcut for the constructor,
 * and newInstance returns an instance with no dependencies set.
 */
package app.items;

import android.content.Context;

import javax.inject.Provider;

import app.alerts.PoiRepository;

import resources.ResourceProvider;

public final class SortedItemsProviderFactory implements Provider<SortedItemsProvider> {
  private final Provider<ResourceProvider> resourcesProvider;

  private final Provider<PoiRepository> repositoryProvider;

  private final Provider<Context> contextProvider;

  /**
   * Stores the providers only; each is asked for a value on every get call.
   */
  public SortedItemsProviderFactory(Provider<ResourceProvider> resourcesProvider,
      Provider<PoiRepository> repositoryProvider, Provider<Context> contextProvider) {
    this.resourcesProvider = resourcesProvider;
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SortedItemsProvider get() {
    SortedItemsProvider instance = newInstance();
    SortedItemsProviderMembersInjector.setResources(instance, resourcesProvider.get());
    SortedItemsProviderMembersInjector.setRepository(instance, repositoryProvider.get());
    SortedItemsProviderMembersInjector.setContext(instance, contextProvider.get());
    return instance;
  }

  public static SortedItemsProviderFactory create(Provider<ResourceProvider> resourcesProvider,
      Provider<PoiRepository> repositoryProvider, Provider<Context> contextProvider) {
    return new SortedItemsProviderFactory(resourcesProvider, repositoryProvider, contextProvider);
  }

  public static SortedItemsProvider newInstance() {
    return new SortedItemsProvider();
  }
}
