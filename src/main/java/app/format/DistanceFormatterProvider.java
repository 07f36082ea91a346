/*
 * Hands out a new DistanceFormatter per get() call. The provider object itself is created once,
 * when the nested holder class is initialized on the first getInstance call.
 */
package app.format;

import javax.inject.Provider;

public final class DistanceFormatterProvider implements Provider<DistanceFormatter> {
  @Override
  public DistanceFormatter get() {
    return newDistanceFormatter();
  }

  public static DistanceFormatterProvider getInstance() {
    return SingletonHolder.getInstance();
  }

  public static DistanceFormatter newDistanceFormatter() {
    return new DistanceFormatter();
  }

  private static final class SingletonHolder {
    private static final DistanceFormatterProvider instance = new DistanceFormatterProvider();

    static DistanceFormatterProvider getInstance() {
      return instance;
    }
  }
}
