/*
 * Dagger subcomponent that injects ProfileFragment; its nested factory, which only code in this
 * package can build, hands the fragment to ComponentHolder.
 */
package com.jalmetix.zachranka.core.ui.profile;

import app.injection.ViewMembersInjector;
import app.di.ComponentHolder;

public interface ProfileFragmentSubcomponent extends ViewMembersInjector<ProfileFragment> {
  class ProfileFragmentSubcomponentFactory extends ComponentHolder<ProfileFragment> {
    ProfileFragmentSubcomponentFactory(ProfileFragment view) {
      super(view);
    }
  }
}
