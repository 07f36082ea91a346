package com.jalmetix.zachranka.core.ui.profile;

import dagger.MembersInjector;

import resources.ResourceProvider;

public final class ProfileFragmentMembersInjector {
  public static void injectResources(ProfileFragment instance, ResourceProvider resources) {
    // resources is read in applyConfiguration, so this must run before any configuration change
    // reaches the fragment.
    instance.resources = resources;
  }
}
