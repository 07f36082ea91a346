/*
 * Provider that creates a new InfoItemsLoader on each get. It sets the loader's repository and
 * strings from the two providers before returning it, since loadInfoItems uses both.
 */
package info;

import app.alerts.IntraListRepository;

import javax.inject.Provider;

import resources.ResourceProvider;

public final class InfoItemsLoaderFactory implements Provider<InfoItemsLoader> {
  private final Provider<IntraListRepository> infoRepositoryProvider;

  private final Provider<ResourceProvider> stringsProvider;

  public InfoItemsLoaderFactory(
      Provider<IntraListRepository> infoRepositoryProvider,
      Provider<ResourceProvider> stringsProvider) {
    this.infoRepositoryProvider = infoRepositoryProvider;
    this.stringsProvider = stringsProvider;
  }

  public static InfoItemsLoaderFactory create(Provider<IntraListRepository> infoRepositoryProvider,
      Provider<ResourceProvider> stringsProvider) {
    return new InfoItemsLoaderFactory(infoRepositoryProvider, stringsProvider);
  }

  /**
   * Returns a loader with both fields null; calling loadInfoItems on it before injection would
   * throw a NullPointerException.
   */
  public static InfoItemsLoader newInstance() {
    return new InfoItemsLoader();
  }

  @Override
  public InfoItemsLoader get() {
    InfoItemsLoader instance = newInstance();
    InfoItemsMembersInjector.injectRepository(instance, infoRepositoryProvider.get());
    InfoItemsMembersInjector.injectStrings(instance, stringsProvider.get());
    return instance;
  }
}
