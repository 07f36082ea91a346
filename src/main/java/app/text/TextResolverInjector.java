/*
 * Static setter that assigns the preferences dependency to the protected field of a TextResolver.
 */
package app.text;

import preferences.AppPreferences;

import dagger.MembersInjector;

public final class TextResolverInjector {
  public static void injectTextSource(TextResolver instance, AppPreferences textSource) {
    instance.textSource = textSource;
  }
}
