package app.text;

import dh.a_2;

import app.preferences.AppPreferences;

/**
 * Builds a new resolver on every call to get and gives each one a fresh text source.
 */
public final class TextResolverProvider implements a_2 {
  private final a_2<AppPreferences> textSource;

  public TextResolverProvider(a_2<AppPreferences> textSource) {
    this.textSource = textSource;
  }

  public static TextResolverProvider create(a_2<AppPreferences> textSource) {
    return new TextResolverProvider(textSource);
  }

  public static DefaultTextResolver newInstance() {
    return new DefaultTextResolver();
  }

  @Override
  public DefaultTextResolver get() {
    // The text source is set only after construction, so it is still null inside the constructor.
    DefaultTextResolver instance = newInstance();
    TextResolverInjector.injectTextSource(instance, textSource.get());
    return instance;
  }
}
