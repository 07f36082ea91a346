/*
 * Dagger members injector for App: injectMembers takes one object from each of the four providers
 * and writes it into the matching package-private App field. A static setter per field lets each
 * field also be set on its own.
 */
package com.jalmetix.zachranka.hu;

import app.alerts.DeviceInfo;
import app.notification.AlarmCanceller;

import com.jalmetix.zachranka.core.compatibility.persistence.PersistenceCompatibilityJnCryptor;
import com.jalmetix.zachranka.hu.compatibility.user.UserMigration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppMembersInjector implements MembersInjector<App> {
  private final Provider<DeviceInfo> sessionStoreProvider;

  private final Provider<AlarmCanceller> appConfigProvider;

  private final Provider<PersistenceCompatibilityJnCryptor> legacyPersistenceProvider;

  private final Provider<UserMigration> userMigrationProvider;

  public AppMembersInjector(Provider<DeviceInfo> sessionStoreProvider,
      Provider<AlarmCanceller> appConfigProvider,
      Provider<PersistenceCompatibilityJnCryptor> legacyPersistenceProvider,
      Provider<UserMigration> userMigrationProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.appConfigProvider = appConfigProvider;
    this.legacyPersistenceProvider = legacyPersistenceProvider;
    this.userMigrationProvider = userMigrationProvider;
  }

  @Override
  public void injectMembers(App instance) {
    // Each provider's get is called once per injectMembers call, in field order, so a provider
    // that creates new objects yields fresh instances on every injection.
    setSessionStore(instance, sessionStoreProvider.get());
    setAppConfig(instance, appConfigProvider.get());
    setLegacyPersistence(instance, legacyPersistenceProvider.get());
    setUserMigration(instance, userMigrationProvider.get());
  }

  /**
   * Plain field write with no check; a null argument leaves the field null.
   */
  public static void setSessionStore(App instance, DeviceInfo sessionStore) {
    instance.sessionStore = sessionStore;
  }

  public static void setAppConfig(App instance, AlarmCanceller appConfig) {
    instance.appConfig = appConfig;
  }

  public static void setLegacyPersistence(App instance,
      PersistenceCompatibilityJnCryptor legacyPersistence) {
    instance.legacyPersistence = legacyPersistence;
  }

  public static void setUserMigration(App instance, UserMigration userMigration) {
    instance.userMigration = userMigration;
  }
}
