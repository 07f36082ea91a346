/*
 * Dagger-style provider that builds a ResourceProvider from whatever Context the wrapped provider
 * returns. Each get asks for the Context again and creates a new ResourceProvider. A null result
 * makes checkNotNullFromProvides throw.
 */
package app.di;

import android.content.Context;

import resources.ResourceProvider;

public final class ContextHelperFactory implements javax.inject.Provider {
  private final javax.inject.Provider<Context> contextProvider;

  public ContextHelperFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceProvider get() {
    return provideHelper(contextProvider.get());
  }

  public static ContextHelperFactory create(javax.inject.Provider<Context> contextProvider) {
    return new ContextHelperFactory(contextProvider);
  }

  public static ResourceProvider provideHelper(Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ContextHelperProvider.provideHelper(context));
  }
}
