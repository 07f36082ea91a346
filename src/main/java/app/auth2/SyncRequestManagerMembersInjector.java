/*
 * Writes each injected dependency into a package-private field of SyncRequestManager, with one
 * static setter per field. SyncRequestManagerFactory.get calls them right after construction. They
 * replace the field without any check, so a null argument leaves the field null. Being in the same
 * package lets them reach the fields without public setters on the class.
 */
package app.auth2;

import android.content.Context;

import com.jalmetix.zachranka.core.helpers.network.NetworkManager;

import dagger.MembersInjector;

import app.alerts.AppData;
import app.alerts.DefaultComponent;
import app.alerts.DeviceInfo;
import app.alerts.NotificationRepository;
import app.alerts.RootComponent;
import app.api.ApiServiceFactory;

import app.transformers.ErrorHandler;
import app.transformers.ResponseMapper;
import app.transformers.Scheduler;

public final class SyncRequestManagerMembersInjector {
  /**
   * Must be set before any fetch, because fetchForTypes asks this provider for the token first.
   */
  public static void setTokenProvider(SyncRequestManager instance, TokenProvider tokenProvider) {
    instance.tokenProvider = tokenProvider;
  }

  /**
   * This component also decides which regions getEnabledRequests keeps.
   */
  public static void setRequestFactory(SyncRequestManager instance,
      DefaultComponent requestFactory) {
    instance.requestFactory = requestFactory;
  }

  public static void setParameters(SyncRequestManager instance, NotificationRepository parameters) {
    instance.parameters = parameters;
  }

  public static void setUserStore(SyncRequestManager instance, AppData userStore) {
    instance.userStore = userStore;
  }

  public static void setAppConfig(SyncRequestManager instance, DeviceInfo appConfig) {
    instance.appConfig = appConfig;
  }

  public static void setScopes(SyncRequestManager instance, RootComponent scopes) {
    instance.scopes = scopes;
  }

  public static void setContext(SyncRequestManager instance, Context context) {
    instance.context = context;
  }

  public static void setNetworkManager(SyncRequestManager instance,
      NetworkManager networkManager) {
    instance.networkManager = networkManager;
  }

  public static void setApiClient(SyncRequestManager instance, ApiServiceFactory apiClient) {
    instance.apiClient = apiClient;
  }

  public static void setScheduler(SyncRequestManager instance, Scheduler scheduler) {
    instance.scheduler = scheduler;
  }

  public static void setErrorHandler(SyncRequestManager instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void setResponseMapper(SyncRequestManager instance,
      ResponseMapper responseMapper) {
    instance.responseMapper = responseMapper;
  }
}
