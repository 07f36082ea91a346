/*
 * Writes the package-access textFormatter field that AreaSelection uses to strip accents while
 * matching filter text.
 */
package app.areas2;

import app.format.TextFormatter;

import dagger.MembersInjector;

public final class AreaSelectionInjector {
  public static void injectTextFormatter(
      AreaSelection instance, TextFormatter textFormatter) {
    instance.textFormatter = textFormatter;
  }
}
