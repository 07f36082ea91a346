package app.text;

import app.preferences.AppPreferences;

import ve.a_2;

/**
 * Sets the text source on a resolver after construction.
 */
public final class TextResolverInjector implements a_2<TextResolver> {
  public static void injectTextSource(TextResolver instance, AppPreferences textSource) {
    instance.textSource = textSource;
  }
}
