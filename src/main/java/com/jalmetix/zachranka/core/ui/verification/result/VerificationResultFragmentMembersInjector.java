package com.jalmetix.zachranka.core.ui.verification.result;

import resources.ResourceProvider;

/**
 * Sets the fragment's fields directly; the fields must stay package-visible.
 */
public final class VerificationResultFragmentMembersInjector {
  /**
   * Plain field assignment with no null check, so a null provider is stored as given.
   */
  public static void injectResourceProvider(VerificationResultFragment instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  /**
   * The activity's re-registration flag (ReregisteringProvider).
   */
  public static void injectReregistering(VerificationResultFragment instance, boolean reregistering) {
    instance.reregistering = reregistering;
  }
}
