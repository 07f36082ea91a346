/*
 * Assigns AppData to the picker's package-private field, which is why it shares the activity's
 * package.
 */
package com.jalmetix.zachranka.core.ui.nextofkincontactpicker;

import app.alerts.AppData;

/**
 * Sets the picker's package-private field.
 */
public final class NextOfKinContactPickerActivity_MembersInjector {
  public static void injectAppData(NextOfKinContactPickerActivity instance, AppData appData) {
    instance.appData = appData;
  }
}
