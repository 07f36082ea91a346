/*
 * Static setters for the helper's package-visible context and settings fields, which the factory
 * calls after the constructor has run.
 */
package app.notification;

import android.content.Context;

import app.format.TextFormatter;
import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationHelperMembersInjector {
  public static void injectContext(NotificationHelper instance, Context context) {
    instance.context = context;
  }

  public static void injectSettings(NotificationHelper instance, TextFormatter settings) {
    instance.settings = settings;
  }
}
