package app.notification;

import android.content.Context;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlarmCancellerMembersInjector implements MembersInjector<AlarmCanceller> {
  public static void injectContext(AlarmCanceller instance, Context context) {
    instance.context = context;
  }
}
