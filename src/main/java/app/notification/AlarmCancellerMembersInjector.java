package app.notification;

import android.content.Context;

import ve.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlarmCancellerMembersInjector implements a_2<AlarmCanceller> {
  public static void injectContext(AlarmCanceller instance, Context context) {
    instance.context = context;
  }
}
