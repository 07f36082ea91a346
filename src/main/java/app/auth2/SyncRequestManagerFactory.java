/*
 * Builds SyncRequestManager instances for dependency injection through javax.inject.Provider. get
 * first creates a bare instance with newInstance, whose constructor only prepares the per-region
 * caches. It then asks each of the twelve stored providers for a value and writes that value into
 * the instance through SyncRequestManagerMembersInjector. Each call to get returns a new instance
 * and asks every provider again, so whether dependencies are shared depends on those providers.
 * create is a static shortcut for the constructor.
 */
package app.auth2;

import android.content.Context;

import com.jalmetix.zachranka.core.helpers.network.NetworkManager;

import javax.inject.Provider;

import app.alerts.AppData;
import app.alerts.DefaultComponent;
import app.alerts.DeviceInfo;
import app.alerts.NotificationRepository;
import app.alerts.RootComponent;
import app.api.ApiServiceFactory;

import app.transformers.ErrorHandler;
import app.transformers.ResponseMapper;
import app.transformers.Scheduler;

public final class SyncRequestManagerFactory implements Provider<SyncRequestManager> {
  private final Provider<TokenProvider> tokenProviderProvider;

  private final Provider<DefaultComponent> requestFactoryProvider;

  private final Provider<NotificationRepository> parameterProvider;

  private final Provider<AppData> userStoreProvider;

  private final Provider<DeviceInfo> appConfigProvider;

  private final Provider<RootComponent> scopesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<ApiServiceFactory> apiClientProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ResponseMapper> responseMapperProvider;

  /**
   * Only stores the providers; none is asked for a value until get runs, so building the factory
   * creates no dependency.
   */
  public SyncRequestManagerFactory(Provider<TokenProvider> tokenProviderProvider,
      Provider<DefaultComponent> requestFactoryProvider,
      Provider<NotificationRepository> parameterProvider, Provider<AppData> userStoreProvider,
      Provider<DeviceInfo> appConfigProvider, Provider<RootComponent> scopesProvider,
      Provider<Context> contextProvider, Provider<NetworkManager> networkManagerProvider,
      Provider<ApiServiceFactory> apiClientProvider, Provider<Scheduler> schedulerProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<ResponseMapper> responseMapperProvider) {
    this.tokenProviderProvider = tokenProviderProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.parameterProvider = parameterProvider;
    this.userStoreProvider = userStoreProvider;
    this.appConfigProvider = appConfigProvider;
    this.scopesProvider = scopesProvider;
    this.contextProvider = contextProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.apiClientProvider = apiClientProvider;
    this.schedulerProvider = schedulerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.responseMapperProvider = responseMapperProvider;
  }

  @Override
  public SyncRequestManager get() {
    SyncRequestManager instance = newInstance();
    SyncRequestManagerMembersInjector.setTokenProvider(instance, tokenProviderProvider.get());
    SyncRequestManagerMembersInjector.setRequestFactory(instance, requestFactoryProvider.get());
    SyncRequestManagerMembersInjector.setParameters(instance, parameterProvider.get());
    SyncRequestManagerMembersInjector.setUserStore(instance, userStoreProvider.get());
    SyncRequestManagerMembersInjector.setAppConfig(instance, appConfigProvider.get());
    SyncRequestManagerMembersInjector.setScopes(instance, scopesProvider.get());
    SyncRequestManagerMembersInjector.setContext(instance, contextProvider.get());
    SyncRequestManagerMembersInjector.setNetworkManager(instance, networkManagerProvider.get());
    SyncRequestManagerMembersInjector.setApiClient(instance, apiClientProvider.get());
    SyncRequestManagerMembersInjector.setScheduler(instance, schedulerProvider.get());
    SyncRequestManagerMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
    SyncRequestManagerMembersInjector.setResponseMapper(instance, responseMapperProvider.get());
    return instance;
  }

  /**
   * Same as calling the constructor with the same twelve providers in the same order.
   */
  public static SyncRequestManagerFactory create(Provider<TokenProvider> tokenProviderProvider,
      Provider<DefaultComponent> requestFactoryProvider,
      Provider<NotificationRepository> parameterProvider, Provider<AppData> userStoreProvider,
      Provider<DeviceInfo> appConfigProvider, Provider<RootComponent> scopesProvider,
      Provider<Context> contextProvider, Provider<NetworkManager> networkManagerProvider,
      Provider<ApiServiceFactory> apiClientProvider, Provider<Scheduler> schedulerProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<ResponseMapper> responseMapperProvider) {
    return new SyncRequestManagerFactory(tokenProviderProvider, requestFactoryProvider,
        parameterProvider, userStoreProvider, appConfigProvider, scopesProvider, contextProvider, networkManagerProvider, apiClientProvider, schedulerProvider, errorHandlerProvider, responseMapperProvider);
  }

  /**
   * Returns an instance with only its region caches set; every injected field stays null until the
   * setters run.
   */
  public static SyncRequestManager newInstance() {
    return new SyncRequestManager();
  }
}
