package app.di3;

import com.jalmetix.zachranka.core.ui.alarm.activation.AlarmActivationActivity;
import com.jalmetix.zachranka.core.ui.alarm.activation.AlarmActivationComponent;
import com.jalmetix.zachranka.core.ui.alarm.activation.AlarmActivationMembersInjector;
import com.jalmetix.zachranka.core.ui.alarm.activation.CallAllowedFactory;
import com.jalmetix.zachranka.core.ui.alarm.activation.UseLocationFactory;

import javax.inject.Provider;

/**
 * Scope of the alarm activation screen; the start options come from the module.
 */
final class AlarmActivationComponentImpl extends ActivityScope<AlarmActivationActivity>
    implements AlarmActivationComponent {
  private final Provider<Boolean> testModeProvider;

  private final Provider<Boolean> callAllowedProvider;

  AlarmActivationComponentImpl(DaggerAppComponent app, AlarmActivationComponent.AlarmActivationModule module) {
    super(app, module);
    // The activity builds the module as (activity, testMode, mountainRescue, confirmed, options),
    // so the module's first flag is the test mode.
    this.testModeProvider = UseLocationFactory.create(module);
    this.callAllowedProvider = CallAllowedFactory.create(module);
  }

  @Override
  public void injectProvider(AlarmActivationActivity instance) {
    AlarmActivationMembersInjector.injectStringProvider(instance, resourceProvider.get());
    AlarmActivationMembersInjector.injectCallEnabled(instance, callAllowedProvider.get());
    AlarmActivationMembersInjector.injectTestMode(instance, testModeProvider.get());
    AlarmActivationMembersInjector.injectDispatcher(instance, app.emailIntentFactoryProvider.get());
    // injectPresenter waits for contract.AlarmActivationPresenter (see di-notes).
  }
}
