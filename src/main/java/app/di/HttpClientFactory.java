/*
 * Stateless Dagger-style provider of the logging Interceptor. One shared instance comes from a
 * lazily loaded holder class, yet every get builds a new interceptor through OkHttpModule.
 */
package app.di;

import okhttp3.Interceptor;

public final class HttpClientFactory implements javax.inject.Provider {
  @Override
  public Interceptor get() {
    return provideClient();
  }

  public static HttpClientFactory instance() {
    return InstanceHolder.instance();
  }

  public static Interceptor provideClient() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(OkHttpModule.provideInterceptorClient());
  }

  /**
   * The nested class loads only on the first instance() call, so the singleton is created then.
   */
  private static final class InstanceHolder {
    private static final HttpClientFactory INSTANCE = new HttpClientFactory();

    static HttpClientFactory instance() {
      return INSTANCE;
    }
  }
}
