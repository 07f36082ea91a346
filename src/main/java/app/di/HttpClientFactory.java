package app.di;

import pi.w_2;

/**
 * Stateless factory; one shared instance comes from the holder, but each get() builds a new
 * client.
 */
public final class HttpClientFactory implements dh.a_2 {
  @Override
  public w_2 get() {
    return provideClient();
  }

  public static HttpClientFactory instance() {
    return InstanceHolder.instance();
  }

  public static w_2 provideClient() {
    return we.b_2.d(OkHttpModule.provideInterceptorClient());
  }

  /**
   * The holder class defers creating INSTANCE until instance() is first called.
   */
  private static final class InstanceHolder {
    private static final HttpClientFactory INSTANCE = new HttpClientFactory();

    static HttpClientFactory instance() {
      return INSTANCE;
    }
  }
}
