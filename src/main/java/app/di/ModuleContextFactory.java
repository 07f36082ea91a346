/*
 * Dagger-style provider of ResourceProvider that takes a ContextModule and a Context provider. On
 * each get it fetches a fresh Context and lets the module build the helper. Because the build goes
 * through the module's createHelper, a ContextModule subclass that overrides it changes what is
 * injected. A null from that call throws rather than being injected.
 */
package app.di;

import android.content.Context;

import base.BaseActivity;
import resources.ResourceProvider;

public final class ModuleContextFactory<T extends BaseActivity> implements javax.inject.Provider {
  private final ContextModule<T> holder;

  private final javax.inject.Provider<Context> contextProvider;

  public ModuleContextFactory(ContextModule<T> holder, javax.inject.Provider<Context> contextProvider) {
    this.holder = holder;
    this.contextProvider = contextProvider;
  }

  public static <T extends BaseActivity> ModuleContextFactory<T> create(ContextModule<T> holder,
      javax.inject.Provider<Context> contextProvider) {
    return new ModuleContextFactory<T>(holder, contextProvider);
  }

  /**
   * The module's createHelper result is passed through dagger.internal.Preconditions.checkNotNullFromProvides.
   */
  public static <T extends BaseActivity> ResourceProvider provideHelper(ContextModule<T> holder,
      Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(holder.createHelper(context));
  }

  @Override
  public ResourceProvider get() {
    // The Context provider is called first, so its own null checks run before the module builds
    // the helper.
    return provideHelper(holder, contextProvider.get());
  }
}
