/*
 * Dagger-style provider that supplies the Context a ContextModule returns, which is its activity.
 * A null from the module makes checkNotNullFromProvides throw instead of injecting null.
 */
package app.di;

import android.content.Context;

import base.BaseActivity;

public final class ContextFactory<T extends BaseActivity> implements javax.inject.Provider {
  private final ContextModule<T> holder;

  public ContextFactory(ContextModule<T> holder) {
    this.holder = holder;
  }

  public static <T extends BaseActivity> Context provideContext(ContextModule<T> holder) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(holder.getContext());
  }

  public static <T extends BaseActivity> ContextFactory<T> create(ContextModule<T> holder) {
    return new ContextFactory<T>(holder);
  }

  @Override
  public Context get() {
    return provideContext(holder);
  }
}
