/*
 * Produces a new DefaultTextResolver on each get() call, constructing it bare and then injecting
 * the preferences value from the held provider. newInstance alone leaves that field null.
 */
package app.text;

import javax.inject.Provider;

import preferences.AppPreferences;

public final class TextResolverProvider implements Provider {
  private final Provider<AppPreferences> textSource;

  public TextResolverProvider(Provider<AppPreferences> textSource) {
    this.textSource = textSource;
  }

  public static TextResolverProvider create(Provider<AppPreferences> textSource) {
    return new TextResolverProvider(textSource);
  }

  public static DefaultTextResolver newInstance() {
    return new DefaultTextResolver();
  }

  @Override
  public DefaultTextResolver get() {
    DefaultTextResolver instance = newInstance();
    TextResolverInjector.injectTextSource(instance, textSource.get());
    return instance;
  }
}
