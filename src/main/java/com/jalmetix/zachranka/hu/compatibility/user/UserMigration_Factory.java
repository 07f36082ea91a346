/*
 * Dagger provider for UserMigration: each get call builds a new instance with the no-argument
 * constructor and then sets its three fields from the providers through the static methods of
 * UserMigration_MembersInjector.
 */
package com.jalmetix.zachranka.hu.compatibility.user;

import app.alerts.AppData;

import javax.inject.Provider;

import com.google.gson.Gson;

import validation.DefaultValidationRules;

public final class UserMigration_Factory implements Provider<UserMigration> {
  private final Provider<AppData> userStoreProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DefaultValidationRules> validationRuleSetProvider;

  public UserMigration_Factory(Provider<AppData> userStoreProvider, Provider<Gson> gsonProvider,
      Provider<DefaultValidationRules> validationRuleSetProvider) {
    this.userStoreProvider = userStoreProvider;
    this.gsonProvider = gsonProvider;
    this.validationRuleSetProvider = validationRuleSetProvider;
  }

  @Override
  public UserMigration get() {
    // Fields are set after construction because UserMigration takes its dependencies as fields
    // rather than constructor arguments.
    UserMigration instance = newInstance();
    UserMigration_MembersInjector.injectUserStore(instance, userStoreProvider.get());
    UserMigration_MembersInjector.injectGson(instance, gsonProvider.get());
    UserMigration_MembersInjector.injectValidationRuleSet(instance, validationRuleSetProvider.get());
    return instance;
  }

  /**
   * Only wraps the three providers; none is called until get runs.
   */
  public static UserMigration_Factory create(Provider<AppData> userStoreProvider,
      Provider<Gson> gsonProvider, Provider<DefaultValidationRules> validationRuleSetProvider) {
    return new UserMigration_Factory(userStoreProvider, gsonProvider, validationRuleSetProvider);
  }

  public static UserMigration newInstance() {
    return new UserMigration();
  }
}
