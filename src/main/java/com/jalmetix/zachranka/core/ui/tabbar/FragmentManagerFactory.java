/*
 * Supplies the FragmentManager for the tab-bar graph: each get() resolves the current
 * TabBarActivity from its provider and asks TabBarActivityModule for that activity's support
 * fragment manager. The static provideFragmentManager does the same work without a factory
 * instance, and rejects a null result from the module.
 */
package com.jalmetix.zachranka.core.ui.tabbar;

import androidx.fragment.app.FragmentManager;

public final class FragmentManagerFactory implements javax.inject.Provider<FragmentManager> {
  private final TabBarActivityComponent.TabBarActivityModule module;
  private final javax.inject.Provider<TabBarActivity> activityProvider;

  public FragmentManagerFactory(TabBarActivityComponent.TabBarActivityModule module,
      javax.inject.Provider<TabBarActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    return provideFragmentManager(module, activityProvider.get());
  }

  public static FragmentManagerFactory create(TabBarActivityComponent.TabBarActivityModule module,
      javax.inject.Provider<TabBarActivity> activityProvider) {
    return new FragmentManagerFactory(module, activityProvider);
  }

  public static FragmentManager provideFragmentManager(TabBarActivityComponent.TabBarActivityModule instance,
      TabBarActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException rather than letting a null manager
    // into the graph.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFragmentManager(activity));
  }
}
