package app.areas2;

import app.format.TextFormatter;

import dagger.MembersInjector;

/**
 * Writes the package-private textFormatter field directly.
 */
public final class AreaSelectionInjector implements MembersInjector<AreaSelection> {
  public static void injectTextFormatter(
      AreaSelection instance, TextFormatter textFormatter) {
    instance.textFormatter = textFormatter;
  }
}
