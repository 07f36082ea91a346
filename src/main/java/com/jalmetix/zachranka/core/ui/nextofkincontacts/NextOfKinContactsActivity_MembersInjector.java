/*
 * Assigns AppData to the contacts screen's package-private field, so it must remain in the
 * activity's package.
 */
package com.jalmetix.zachranka.core.ui.nextofkincontacts;

import app.alerts.AppData;

/**
 * Sets the contacts screen's package-private field.
 */
public final class NextOfKinContactsActivity_MembersInjector {
  public static void injectAppData(NextOfKinContactsActivity instance, AppData appData) {
    instance.appData = appData;
  }
}
