/*
 * Declares the injector interface for the reregistration fragment; the nested module only passes
 * its fragment to ComponentHolder, and injectDependencies builds one and calls injectMembers with
 * it.
 */
package com.jalmetix.zachranka.core.ui.verification.reregister;

import app.injection.ViewMembersInjector;

import app.di.ComponentHolder;

public interface ReregisterFragmentComponent
  extends ViewMembersInjector<VerificationReregisterFragment> {
  class ReregisterFragmentModule
    extends ComponentHolder<VerificationReregisterFragment> {

    ReregisterFragmentModule(VerificationReregisterFragment target) {
      super(target);
    }
  }
}
