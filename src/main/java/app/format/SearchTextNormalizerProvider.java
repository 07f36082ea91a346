/*
 * Supplies SearchTextNormalizer instances, a new one per get() call, through a provider that
 * exists once per class loader.
 */
package app.format;

import javax.inject.Provider;

public final class SearchTextNormalizerProvider implements Provider<SearchTextNormalizer> {
  @Override
  public SearchTextNormalizer get() {
    return newSearchTextNormalizer();
  }

  public static SearchTextNormalizerProvider getInstance() {
    return SingletonHolder.getInstance();
  }

  public static SearchTextNormalizer newSearchTextNormalizer() {
    return new SearchTextNormalizer();
  }

  /**
   * Initializing this holder class creates the shared provider lazily, on the first getInstance
   * call.
   */
  private static final class SingletonHolder {
    private static final SearchTextNormalizerProvider instance = new SearchTextNormalizerProvider();

    static SearchTextNormalizerProvider getInstance() {
      return instance;
    }
  }
}
