/*
 * Gives out a fresh UrlStripper per get() call. The provider is a single instance, created when
 * the holder class first loads.
 */
package app.format;

import javax.inject.Provider;

public final class UrlStripperProvider implements Provider<UrlStripper> {
  @Override
  public UrlStripper get() {
    return newUrlStripper();
  }

  public static UrlStripperProvider getInstance() {
    return SingletonHolder.getInstance();
  }

  public static UrlStripper newUrlStripper() {
    return new UrlStripper();
  }

  private static final class SingletonHolder {
    private static final UrlStripperProvider instance = new UrlStripperProvider();

    static UrlStripperProvider getInstance() {
      return instance;
    }
  }
}
