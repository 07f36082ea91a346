/*
 * Dagger-style provider that hands out the activity a ContextModule holds, typed as T. Every get
 * returns the same stored activity instead of making a new one. A null module throws rather than
 * being injected.
 */
package app.di;

import base.BaseActivity;

public final class ModuleInstanceFactory<T extends BaseActivity> implements javax.inject.Provider {
  private final ContextModule<T> holder;

  public ModuleInstanceFactory(ContextModule<T> holder) {
    this.holder = holder;
  }

  /**
   * The module is passed through dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static <T extends BaseActivity> T provideInstance(ContextModule<T> holder) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(holder.getModule());
  }

  public static <T extends BaseActivity> ModuleInstanceFactory<T> create(
      ContextModule<T> holder) {
    return new ModuleInstanceFactory<T>(holder);
  }

  @Override
  public T get() {
    return provideInstance(holder);
  }
}
