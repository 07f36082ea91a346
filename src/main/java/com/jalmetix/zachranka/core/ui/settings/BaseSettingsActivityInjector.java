/*
 * Static setters that write the presenter, both adapters, the resource provider and the location
 * tracker into a BaseSettingsActivity's package-private fields. Each setter assigns one field
 * without checks, so all five must run before the activity reaches code that dereferences those
 * fields.
 */
package com.jalmetix.zachranka.core.ui.settings;

import settings.SettingsPresenter;
import settings.SingleChoiceAdapter;

import com.jalmetix.zachranka.core.ui.permissions.PermissionsAdapter;

import resources.ResourceProvider;
import location2.LocationTracker;

import dagger.MembersInjector;

public final class BaseSettingsActivityInjector {
  public static void injectLanguagesAdapter(BaseSettingsActivity instance,
      SingleChoiceAdapter languagesAdapter) {
    instance.languagesAdapter = languagesAdapter;
  }

  public static void injectAppRouter(BaseSettingsActivity instance, LocationTracker appRouter) {
    instance.appRouter = appRouter;
  }

  public static void injectPermissionsAdapter(BaseSettingsActivity instance,
      PermissionsAdapter permissionsAdapter) {
    instance.permissionsAdapter = permissionsAdapter;
  }

  public static void injectPresenter(BaseSettingsActivity instance, SettingsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectStringProvider(BaseSettingsActivity instance,
      ResourceProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
