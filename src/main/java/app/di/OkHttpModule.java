/*
 * Builds the networking pieces: a logging interceptor that writes through Timber, and an
 * OkHttpClient around a given interceptor.
 */
package app.di;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class OkHttpModule {
  private static void logHttp(String message) {
        // Every log line goes to Timber at debug level under the fixed tag "OkHttp".
        timber.log.Timber.tag("OkHttp").d(message);
    }

  static Interceptor provideInterceptorClient() {
    okhttp3.logging.HttpLoggingInterceptor interceptor = new okhttp3.logging.HttpLoggingInterceptor(message -> logHttp(message));
    // BODY level logs headers and full request and response bodies, not just request lines.
    interceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
    return interceptor;
  }

  /**
   * Builds an OkHttpClient from the given Interceptor instance.
   */
  static OkHttpClient provideRetrofit(Interceptor client) {
    return new OkHttpClient.Builder().addInterceptor(client).build();
  }
}
