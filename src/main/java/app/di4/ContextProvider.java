/*
 * Wraps AppModule.provideContext as a Provider<Context>; each get() goes through the static
 * provideContext, which asks the module anew every time.
 */
package app.di4;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ContextProvider implements Provider<Context> {
  private final AppModule module;

  public ContextProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContextProvider create(AppModule module) {
    return new ContextProvider(module);
  }

  public static Context provideContext(AppModule instance) {
    // Throws instead of returning null if the module yields no context.
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
