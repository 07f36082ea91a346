package com.jalmetix.zachranka.core.ui.profile;

import injection.Injector;

public final class BaseProfileFragmentMembersInjector implements Injector<BaseProfileFragment> {
  public static void injectPresenter(BaseProfileFragment instance, ProfilePresenter presenter) {
    // Sets the package-private field directly, so presenter cannot be private.
    instance.presenter = presenter;
  }
}
