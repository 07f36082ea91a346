package app.notification;

import android.content.Context;

import dh.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlarmCancellerFactory implements a_2<AlarmCanceller> {
  private final a_2<Context> contextProvider;

  public AlarmCancellerFactory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AlarmCanceller get() {
    AlarmCanceller instance = newInstance();
    // The context is set after construction, so it is null inside the constructor.
    AlarmCancellerMembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static AlarmCancellerFactory create(a_2<Context> contextProvider) {
    return new AlarmCancellerFactory(contextProvider);
  }

  public static AlarmCanceller newInstance() {
    return new AlarmCanceller();
  }
}
