package app.di;

import pi.w_2;
import pi.z_2;

/**
 * Builds a z_2 from whatever client the provider returns on each call.
 */
public final class RetrofitFactory implements dh.a_2 {
  private final dh.a_2<w_2> client;

  public RetrofitFactory(dh.a_2<w_2> client) {
    this.client = client;
  }

  @Override
  public z_2 get() {
    return provideRetrofit(client.get());
  }

  public static RetrofitFactory create(dh.a_2<w_2> client) {
    return new RetrofitFactory(client);
  }

  public static z_2 provideRetrofit(w_2 client) {
    return we.b_2.d(OkHttpModule.provideRetrofit(client));
  }
}
