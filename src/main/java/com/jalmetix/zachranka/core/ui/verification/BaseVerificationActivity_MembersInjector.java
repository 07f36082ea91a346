/*
 * Static helpers that assign each injectable field of a BaseVerificationActivity directly,
 * overwriting whatever was there. This works because those fields are package-private and this
 * class sits in the same package.
 */
package com.jalmetix.zachranka.core.ui.verification;

import app.alerts.AppData;

import app.verification.VerificationPagerAdapter;
import app.verification.VerificationPresenter;

import resources.ResourceProvider;

import dagger.MembersInjector;

public final class BaseVerificationActivity_MembersInjector {

  public static void injectPagerAdapter(BaseVerificationActivity instance,
      VerificationPagerAdapter pagerAdapter) {
    instance.pagerAdapter = pagerAdapter;
  }

  /**
   * goToNextStep reads this flag. VerificationActivity separately reads the intent extra of the
   * same name for its module and title.
   */
  public static void injectReregistering(BaseVerificationActivity instance,
      boolean reregistering) {
    instance.reregistering = reregistering;
  }

  public static void injectPresenter(BaseVerificationActivity instance,
      VerificationPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectResourceProvider(
      BaseVerificationActivity instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectUserStore(BaseVerificationActivity instance, AppData userStore) {
    instance.userStore = userStore;
  }
}
