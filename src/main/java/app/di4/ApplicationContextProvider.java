/*
 * Adapts AppModule.provideApplicationContext to a javax.inject Provider; every get() asks the
 * module again, so no Context is cached here.
 */
package app.di4;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ApplicationContextProvider implements Provider<Context> {
  private final AppModule module;

  public ApplicationContextProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideApplicationContext(module);
  }

  public static ApplicationContextProvider create(AppModule module) {
    return new ApplicationContextProvider(module);
  }

  public static Context provideApplicationContext(AppModule instance) {
    // checkNotNullFromProvides throws if the module returns null, so get() never hands out a null
    // Context.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationContext());
  }
}
