/*
 * Static setters that fill ProfilePresenter's package-private preferences and userRepository
 * fields; refreshUser and clearVerificationRequestDate need them set first.
 */
package com.jalmetix.zachranka.core.ui.profile;

import app.alerts.AppData;

import dagger.MembersInjector;

import preferences.AppPreferences;

public final class ProfilePresenterMembersInjector {

  public static void injectPreferences(ProfilePresenter instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectUserRepository(ProfilePresenter instance, AppData userRepository) {
    instance.userRepository = userRepository;
  }
}
