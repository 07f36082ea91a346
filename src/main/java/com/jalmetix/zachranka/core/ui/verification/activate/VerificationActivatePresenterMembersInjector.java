/*
 * Static setters that fill package-visible fields of VerificationActivatePresenter from outside
 * the class. Each one writes its argument into one field with no validation, so a null argument is
 * stored as null.
 */
package com.jalmetix.zachranka.core.ui.verification.activate;

import android.content.Context;

import app.alerts.AppData;

import app.report.CodeGenerator;

import preferences.AppPreferences;

import dagger.MembersInjector;

public final class VerificationActivatePresenterMembersInjector {
  /**
   * Stores the CodeGenerator argument in the presenter's dialogs field.
   */
  public static void injectResources(VerificationActivatePresenter instance,
                                     CodeGenerator resources) {
    instance.dialogs = resources;
  }

  public static void injectContext(VerificationActivatePresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectPreferences(VerificationActivatePresenter instance,
                                       AppPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * Stores the AppData argument in the presenter's userStore field.
   */
  public static void injectClientConfig(VerificationActivatePresenter instance, AppData userStore) {
    instance.userStore = userStore;
  }
}
