/*
 * Static setter for the canceller's package-visible context field, called by the factory after
 * construction.
 */
package app.notification;

import android.content.Context;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlarmCancellerMembersInjector {
  public static void injectContext(AlarmCanceller instance, Context context) {
    instance.context = context;
  }
}
