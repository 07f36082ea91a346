/*
 * Provider that returns a new GsonBuilder from GsonModule on every get(), while the provider
 * object itself is one shared instance kept in a nested holder class.
 */
package app.di4;

import com.google.gson.GsonBuilder;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class GsonBuilderProvider implements Provider<GsonBuilder> {
  @Override
  public GsonBuilder get() {
    return provideGsonBuilder();
  }

  public static GsonBuilderProvider create() {
    return GsonBuilderHolder.instance();
  }

  public static GsonBuilder provideGsonBuilder() {
    return Preconditions.checkNotNullFromProvides(GsonModule.provideGsonBuilder());
  }

  // Lazily initialized single instance of the provider.
  private static final class GsonBuilderHolder {
    /**
     * Created once, when the holder class is first initialized on the first create() call; every
     * later create() returns this same object.
     */
    private static final GsonBuilderProvider INSTANCE = new GsonBuilderProvider();

    static GsonBuilderProvider instance() {
      return INSTANCE;
    }
  }
}
