package com.jalmetix.zachranka.core.ui.tabbar;

import androidx.fragment.app.FragmentManager;

/**
 * Supplies the FragmentManager from the module, using the activity from activityProvider.
 */
public final class FragmentManagerFactory implements dh.a_2<FragmentManager> {
  private final TabBarActivityComponent.TabBarActivityModule module;
  private final dh.a_2<TabBarActivity> activityProvider;

  public FragmentManagerFactory(TabBarActivityComponent.TabBarActivityModule module,
      dh.a_2<TabBarActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    // The activity is fetched from the provider at each get() call, not when the factory is built.
    return provideFragmentManager(module, activityProvider.get());
  }

  public static FragmentManagerFactory create(TabBarActivityComponent.TabBarActivityModule module,
      dh.a_2<TabBarActivity> activityProvider) {
    return new FragmentManagerFactory(module, activityProvider);
  }

  public static FragmentManager provideFragmentManager(TabBarActivityComponent.TabBarActivityModule instance,
      TabBarActivity activity) {
    return we.b_2.d(instance.provideFragmentManager(activity));
  }
}
