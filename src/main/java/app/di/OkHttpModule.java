package app.di;

import pi.w_2;
import pi.z_2;

public class OkHttpModule {
  private static void logHttp(String message) {
        zj.a_2.g("OkHttp").a(message);
    }

  /**
   * Logs HTTP traffic at BODY level under the "OkHttp" tag.
   */
  static w_2 provideInterceptorClient() {
    dj.a_2 interceptor = new dj.a_2(message -> logHttp(message));
    interceptor.c(dj.a_2.a_3.BODY);
    return interceptor;
  }

  /**
   * Builds a z_2 from the given w_2 instance.
   */
  static z_2 provideRetrofit(w_2 client) {
    return new z_2.a_2().a(client).b();
  }
}
