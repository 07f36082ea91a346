/*
 * Supplies the alarm activity's FragmentManager as a javax.inject.Provider. Each get() takes a
 * fresh AlarmActivity from activityProvider and passes it, with the module, to the static
 * provideFragmentManager. Callers that already hold both objects can use that static path without
 * creating a factory.
 */
package com.jalmetix.zachranka.core.ui.alarm;

import androidx.fragment.app.FragmentManager;

import com.jalmetix.zachranka.core.ui.alarm.AlarmActivitySubcomponent.AlarmActivityModule;

import dagger.internal.Preconditions;

public final class AlarmActivityModule_ProvideFragmentManagerFactory implements javax.inject.Provider<FragmentManager> {
  private final AlarmActivityModule module;

  private final javax.inject.Provider<AlarmActivity> activityProvider;

  public AlarmActivityModule_ProvideFragmentManagerFactory(AlarmActivityModule module, javax.inject.Provider<AlarmActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    // Nothing is cached here, so each call asks activityProvider again and returns the manager of
    // whichever activity it yields.
    return provideFragmentManager(module, activityProvider.get());
  }

  public static AlarmActivityModule_ProvideFragmentManagerFactory create(AlarmActivityModule module, javax.inject.Provider<AlarmActivity> activityProvider) {
    return new AlarmActivityModule_ProvideFragmentManagerFactory(module, activityProvider);
  }

  /**
   * The result passes through Preconditions.checkNotNullFromProvides before it is returned, so the module's value is
   * checked rather than handed on as it is.
   */
  public static FragmentManager provideFragmentManager(AlarmActivityModule instance, AlarmActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentManager(activity));
  }
}
