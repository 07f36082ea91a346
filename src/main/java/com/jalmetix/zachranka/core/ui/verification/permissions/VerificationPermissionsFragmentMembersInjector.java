/*
 * Static setters that fill the four injected fields of VerificationPermissionsFragment, each
 * writing its argument into one field without checks. The fragment uses the adapter in
 * setupRecycler and the presenter in onViewCreated, onStart and the click handlers, so these
 * setters have to run before the fragment's views are created.
 */
package com.jalmetix.zachranka.core.ui.verification.permissions;

import com.jalmetix.zachranka.core.ui.permissions.PermissionsAdapter;

import permissionsscreen.VerificationPermissionsPresenter;

import location2.LocationTracker;

import dagger.MembersInjector;

public final class VerificationPermissionsFragmentMembersInjector {
  public static void injectPresenter(VerificationPermissionsFragment instance,
      VerificationPermissionsPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * This LocationTracker is the object the fragment later passes to
   * AppPermission.getSettingsIntent.
   */
  public static void injectPermissionIntentFactory(VerificationPermissionsFragment instance,
      LocationTracker permissionIntentFactory) {
    instance.permissionIntentFactory = permissionIntentFactory;
  }

  public static void injectAdapter(VerificationPermissionsFragment instance,
      PermissionsAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectEvents(VerificationPermissionsFragment instance,
      com.jalmetix.zachranka.core.helpers.analytics.AppAnalytics events) {
    instance.events = events;
  }
}
