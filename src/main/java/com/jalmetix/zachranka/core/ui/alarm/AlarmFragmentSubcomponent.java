/*
 * Declares the injector for AlarmFragment and a module that holds the fragment plus two final
 * boolean flags. The flags are fixed in the constructor and read back unchanged by the two provide
 * methods.
 */
package com.jalmetix.zachranka.core.ui.alarm;

import app.di.ComponentHolder;

import app.injection.ViewMembersInjector;

public interface AlarmFragmentSubcomponent extends ViewMembersInjector<AlarmFragment> {
  class AlarmFragmentModule extends ComponentHolder<AlarmFragment> {
    private final boolean firstFlag;

    private final boolean secondFlag;

    /* package */ AlarmFragmentModule(AlarmFragment fragment, boolean firstFlag, boolean secondFlag) {
      super(fragment);
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
    }

    boolean provideFirstFlag() {
      return firstFlag;
    }

    boolean provideSecondFlag() {
      return secondFlag;
    }
  }
}
