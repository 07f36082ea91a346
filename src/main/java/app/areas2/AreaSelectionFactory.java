/*
 * Creates an AreaSelection and sets its TextFormatter from the wrapped provider. Each get()
 * returns a separate selection object, so callers of this provider never share selection state.
 */
package app.areas2;

import app.format.TextFormatter;

import javax.inject.Provider;

public final class AreaSelectionFactory implements Provider<AreaSelection> {
  private final Provider<TextFormatter> provider;

  public AreaSelectionFactory(Provider<TextFormatter> provider) {
    this.provider = provider;
  }

  public static AreaSelectionFactory create(Provider<TextFormatter> provider) {
    return new AreaSelectionFactory(provider);
  }

  public static AreaSelection newAreaSelection() {
    return new AreaSelection();
  }

  @Override
  public AreaSelection get() {
    AreaSelection instance = newAreaSelection();
    AreaSelectionInjector.injectTextFormatter(instance, provider.get());
    return instance;
  }
}
