/*
 * Injects the alarm activity's fragment manager and opens a child scope for the alarm fragment. It
 * passes that scope the app graph and this activity's context provider, so the fragment's
 * resources are built over the activity context.
 */
package app.di3;

import androidx.fragment.app.FragmentManager;

import com.jalmetix.zachranka.core.ui.alarm.AlarmActivity;
import com.jalmetix.zachranka.core.ui.alarm.AlarmActivityModule_ProvideFragmentManagerFactory;
import com.jalmetix.zachranka.core.ui.alarm.AlarmActivitySubcomponent;
import com.jalmetix.zachranka.core.ui.alarm.AlarmActivity_MembersInjector;
import com.jalmetix.zachranka.core.ui.alarm.AlarmFragmentSubcomponent;

import javax.inject.Provider;

/**
 * Scope of the alarm screen; it opens the scope of its alarm fragment.
 */
final class AlarmComponentImpl extends ActivityScope<AlarmActivity> implements AlarmActivitySubcomponent {
  /**
   * Built from the module and the inherited activityProvider. get() is called once per injection.
   */
  private final Provider<FragmentManager> fragmentManagerProvider;

  AlarmComponentImpl(DaggerAppComponent app, AlarmActivitySubcomponent.AlarmActivityModule module) {
    super(app, module);
    this.fragmentManagerProvider = AlarmActivityModule_ProvideFragmentManagerFactory.create(
        module, activityProvider);
  }

  @Override
  public void injectProvider(AlarmActivity instance) {
    AlarmActivity_MembersInjector.injectFragmentManager(instance, fragmentManagerProvider.get());
  }

  @Override
  public AlarmFragmentSubcomponent createFragmentSubcomponent(
      AlarmFragmentSubcomponent.AlarmFragmentModule fragmentModule) {
    // Each call returns a new fragment scope. The scope receives no reference to this activity
    // scope, only app and the context provider.
    return new AlarmFragmentScope(app, activityContextProvider, fragmentModule);
  }
}
