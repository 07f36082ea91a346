package com.jalmetix.zachranka.core.ui.profile;

import injection.Injector;

import resources.ResourceProvider;

public final class ProfileFragmentMembersInjector implements Injector<ProfileFragment> {
  public static void injectResources(ProfileFragment instance, ResourceProvider resources) {
    // resources is read in onConfigurationUpdate, so this must run before any configuration change
    // reaches the fragment.
    instance.resources = resources;
  }
}
