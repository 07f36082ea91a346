/*
 * Builds TokenProvider instances for dependency injection through javax.inject.Provider. get
 * constructs an empty instance, takes one value from each of the six stored providers, and writes
 * it in through TokenProviderMembersInjector. Each call returns a new instance with its own token
 * cache. Callers share one in-flight token request only if they use the same instance.
 */
package app.auth2;

import android.content.Context;

import com.jalmetix.zachranka.core.helpers.network.NetworkManager;

import javax.inject.Provider;

import app.alerts.AppData;
import app.alerts.DeviceInfo;
import app.api.ApiServiceFactory;

import app.transformers.Scheduler;

public final class TokenProviderFactory implements Provider<TokenProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiServiceFactory> apiClientProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<AppData> userStoreProvider;

  private final Provider<DeviceInfo> appConfigProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  /**
   * Stores the providers only; no dependency is created until get runs.
   */
  public TokenProviderFactory(Provider<Context> contextProvider,
      Provider<ApiServiceFactory> apiClientProvider, Provider<Scheduler> schedulerProvider,
      Provider<AppData> userStoreProvider, Provider<DeviceInfo> appConfigProvider,
      Provider<NetworkManager> networkManagerProvider) {
    this.contextProvider = contextProvider;
    this.apiClientProvider = apiClientProvider;
    this.schedulerProvider = schedulerProvider;
    this.userStoreProvider = userStoreProvider;
    this.appConfigProvider = appConfigProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public TokenProvider get() {
    TokenProvider instance = newInstance();
    TokenProviderMembersInjector.setContext(instance, contextProvider.get());
    TokenProviderMembersInjector.setApiClient(instance, apiClientProvider.get());
    TokenProviderMembersInjector.setScheduler(instance, schedulerProvider.get());
    TokenProviderMembersInjector.setUserStore(instance, userStoreProvider.get());
    TokenProviderMembersInjector.setAppConfig(instance, appConfigProvider.get());
    TokenProviderMembersInjector.setNetworkManager(instance, networkManagerProvider.get());
    return instance;
  }

  /**
   * Equivalent to the constructor with the same arguments.
   */
  public static TokenProviderFactory create(Provider<Context> contextProvider,
      Provider<ApiServiceFactory> apiClientProvider, Provider<Scheduler> schedulerProvider,
      Provider<AppData> userStoreProvider, Provider<DeviceInfo> appConfigProvider,
      Provider<NetworkManager> networkManagerProvider) {
    return new TokenProviderFactory(contextProvider, apiClientProvider, schedulerProvider, userStoreProvider, appConfigProvider, networkManagerProvider);
  }

  /**
   * The returned instance has every injected field null and no cached token.
   */
  public static TokenProvider newInstance() {
    return new TokenProvider();
  }
}
