/*
 * Builds NetworkManager objects for injection. One Context goes to the constructor, and a second
 * is then set through NetworkManagerMembersInjector.injectContext. Each get call fetches both
 * contexts from their providers and returns a new instance.
 */
package network;

import android.content.Context;

import com.jalmetix.zachranka.core.helpers.network.NetworkManager;
import com.jalmetix.zachranka.core.helpers.network.NetworkManagerMembersInjector;

import javax.inject.Provider;

public final class NetworkManagerFactory implements Provider<NetworkManager> {
  private final Provider<Context> appContextProvider;

  private final Provider<Context> fallbackContextProvider;

  public NetworkManagerFactory(Provider<Context> appContextProvider,
      Provider<Context> fallbackContextProvider) {
    this.appContextProvider = appContextProvider;
    this.fallbackContextProvider = fallbackContextProvider;
  }

  /**
   * The constructor sees only the first context; the second is set after construction.
   */
  @Override
  public NetworkManager get() {
    NetworkManager instance = provideNetworkManager(appContextProvider.get());
    NetworkManagerMembersInjector.injectContext(instance, fallbackContextProvider.get());
    return instance;
  }

  public static NetworkManagerFactory create(Provider<Context> appContextProvider,
      Provider<Context> fallbackContextProvider) {
    return new NetworkManagerFactory(appContextProvider, fallbackContextProvider);
  }

  /**
   * Does no member injection, so a manager built here alone does not have the second context set.
   */
  public static NetworkManager provideNetworkManager(Context appContext) {
    return new NetworkManager(appContext);
  }
}
