/*
 * Provider for CoordinateFormatter. get() creates a new formatter on every call, while the
 * provider itself is a single instance held by a nested class and created when getInstance first
 * runs.
 */
package app.format;

import javax.inject.Provider;

public final class CoordinateFormatterProvider implements Provider<CoordinateFormatter> {
  @Override
  public CoordinateFormatter get() {
    return newCoordinateFormatter();
  }

  public static CoordinateFormatterProvider getInstance() {
    return SingletonHolder.getInstance();
  }

  public static CoordinateFormatter newCoordinateFormatter() {
    return new CoordinateFormatter();
  }

  private static final class SingletonHolder {
    private static final CoordinateFormatterProvider instance = new CoordinateFormatterProvider();

    static CoordinateFormatterProvider getInstance() {
      return instance;
    }
  }
}
