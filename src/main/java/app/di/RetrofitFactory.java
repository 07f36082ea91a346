/*
 * Dagger-style provider of OkHttpClient that delegates construction to OkHttpModule and rejects a
 * null result.
 */
package app.di;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Builds a OkHttpClient from whatever client the provider returns on each call.
 */
public final class RetrofitFactory implements javax.inject.Provider {
  private final javax.inject.Provider<Interceptor> client;

  public RetrofitFactory(javax.inject.Provider<Interceptor> client) {
    this.client = client;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor provider is asked again on every call, so with the factory above each client
    // gets its own interceptor.
    return provideRetrofit(client.get());
  }

  public static RetrofitFactory create(javax.inject.Provider<Interceptor> client) {
    return new RetrofitFactory(client);
  }

  public static OkHttpClient provideRetrofit(Interceptor client) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(OkHttpModule.provideRetrofit(client));
  }
}
