/*
 * Provides TextFormatter objects, a new one on each get(). getInstance always returns the same
 * provider, built lazily in the holder class.
 */
package app.format;

import javax.inject.Provider;

public final class TextFormatterProvider implements Provider<TextFormatter> {
  @Override
  public TextFormatter get() {
    return newTextFormatter();
  }

  public static TextFormatterProvider getInstance() {
    return SingletonHolder.getInstance();
  }

  public static TextFormatter newTextFormatter() {
    return new TextFormatter();
  }

  private static final class SingletonHolder {
    private static final TextFormatterProvider instance = new TextFormatterProvider();

    static TextFormatterProvider getInstance() {
      return instance;
    }
  }
}
