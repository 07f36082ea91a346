/*
 * Static helpers write the resource provider and presenter straight into the activity's fields, so
 * those fields must stay non-private and in this package.
 */
package com.jalmetix.zachranka.core.ui.temporaryinfo;

import dagger.MembersInjector;
import presentation.TemporaryInfoPresenter;
import resources.ResourceProvider;

public final class TemporaryInfoInjector {
  public static void injectResourceProvider(TemporaryInfoActivity target,
      ResourceProvider resourceProvider) {
    target.resourceProvider = resourceProvider;
  }

  public static void injectPresenter(TemporaryInfoActivity target, TemporaryInfoPresenter presenter) {
    target.presenter = presenter;
  }
}
