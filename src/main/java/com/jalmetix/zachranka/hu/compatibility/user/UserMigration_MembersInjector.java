/*
 * Dagger members injector that fills the three package-private fields of UserMigration from
 * providers. Its static inject methods are also called by UserMigration_Factory, so both paths
 * write the fields the same way.
 */
package com.jalmetix.zachranka.hu.compatibility.user;

import app.alerts.AppData;

import com.google.gson.Gson;

import validation.DefaultValidationRules;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserMigration_MembersInjector implements MembersInjector<UserMigration> {
  private final Provider<AppData> userStoreProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DefaultValidationRules> validationRuleSetProvider;

  public UserMigration_MembersInjector(Provider<AppData> userStoreProvider,
      Provider<Gson> gsonProvider, Provider<DefaultValidationRules> validationRuleSetProvider) {
    this.userStoreProvider = userStoreProvider;
    this.gsonProvider = gsonProvider;
    this.validationRuleSetProvider = validationRuleSetProvider;
  }

  public static MembersInjector<UserMigration> create(Provider<AppData> userStoreProvider,
      Provider<Gson> gsonProvider, Provider<DefaultValidationRules> validationRuleSetProvider) {
    return new UserMigration_MembersInjector(userStoreProvider, gsonProvider,
        validationRuleSetProvider);
  }

  @Override
  public void injectMembers(UserMigration instance) {
    // Calls each provider once per injection, in the order user store, Gson, validation rules;
    // fields already set on the instance are overwritten.
    injectUserStore(instance, userStoreProvider.get());
    injectGson(instance, gsonProvider.get());
    injectValidationRuleSet(instance, validationRuleSetProvider.get());
  }

  /**
   * Direct field assignment with no check, possible because the field is package-private and this
   * class shares its package.
   */
  public static void injectUserStore(UserMigration instance, AppData userStore) {
    instance.userStore = userStore;
  }

  public static void injectGson(UserMigration instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectValidationRuleSet(UserMigration instance,
      DefaultValidationRules validationRuleSet) {
    instance.validationRuleSet = validationRuleSet;
  }
}
