/*
 * Supplies AlarmCanceller instances: get() builds one with the no-argument constructor and then
 * sets its context field from the wrapped provider. A canceller from newInstance() alone has a
 * null context and fails in cancelAlarms until one is set.
 */
package app.notification;

import android.content.Context;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlarmCancellerFactory implements Provider<AlarmCanceller> {
  private final Provider<Context> contextProvider;

  public AlarmCancellerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AlarmCanceller get() {
    AlarmCanceller instance = newInstance();
    AlarmCancellerMembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static AlarmCancellerFactory create(Provider<Context> contextProvider) {
    return new AlarmCancellerFactory(contextProvider);
  }

  public static AlarmCanceller newInstance() {
    return new AlarmCanceller();
  }
}
