/*
 * Static setters that write each dependency into a package-private field of TokenProvider;
 * TokenProviderFactory.get calls all six right after construction. They do no checks, so whatever
 * value is passed, null included, is what getToken later uses.
 */
package app.auth2;

import android.content.Context;

import com.jalmetix.zachranka.core.helpers.network.NetworkManager;

import dagger.MembersInjector;

import app.alerts.AppData;
import app.alerts.DeviceInfo;
import app.api.ApiServiceFactory;

import app.transformers.Scheduler;

public final class TokenProviderMembersInjector {
  public static void setContext(TokenProvider instance, Context context) {
    instance.context = context;
  }

  public static void setApiClient(TokenProvider instance, ApiServiceFactory apiClient) {
    instance.apiClient = apiClient;
  }

  public static void setScheduler(TokenProvider instance, Scheduler scheduler) {
    instance.scheduler = scheduler;
  }

  public static void setUserStore(TokenProvider instance, AppData userStore) {
    instance.userStore = userStore;
  }

  public static void setAppConfig(TokenProvider instance, DeviceInfo appConfig) {
    instance.appConfig = appConfig;
  }

  public static void setNetworkManager(TokenProvider instance, NetworkManager networkManager) {
    instance.networkManager = networkManager;
  }
}
