/*
 * Provider<Gson> that takes a GsonBuilder from the injected builder provider on each get() and
 * builds a Gson from it through GsonModule.createGson, rejecting a null result.
 */
package app.di4;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class GsonProvider implements Provider<Gson> {
  private final Provider<GsonBuilder> builderProvider;

  public GsonProvider(Provider<GsonBuilder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public Gson get() {
    // Nothing is cached here: every call pulls a builder and runs create() again, yielding a new
    // Gson.
    return provideGson(builderProvider.get());
  }

  public static GsonProvider create(Provider<GsonBuilder> builderProvider) {
    return new GsonProvider(builderProvider);
  }

  public static Gson provideGson(GsonBuilder gsonBuilder) {
    return Preconditions.checkNotNullFromProvides(GsonModule.createGson(gsonBuilder));
  }
}
