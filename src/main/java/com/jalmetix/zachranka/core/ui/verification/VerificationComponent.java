/*
 * Dependency component for VerificationActivity. It also creates one child component for each
 * verification screen, and each child is built from that screen's own module. VerificationModule
 * adds the reregistering flag to the activity context, and ReregisteringProvider reads the flag
 * back through isReregistering.
 */
package com.jalmetix.zachranka.core.ui.verification;

import injection.ActivityComponent;

import app.di.ContextModule;

public interface VerificationComponent extends ActivityComponent<VerificationActivity> {

    class VerificationModule extends ContextModule<VerificationActivity> {

        /**
         * Fixed at construction; VerificationActivity.injectDependencies passes the value of the
         * intent extra.
         */
        private final boolean reregistering;

        VerificationModule(VerificationActivity activity, boolean reregistering) {
            super(activity);
            this.reregistering = reregistering;
        }

        boolean isReregistering() {
            return reregistering;
        }
    }

    /**
     * VerificationActivateFragment calls this with a module wrapping itself, then injects its
     * fields from the result.
     */
    com.jalmetix.zachranka.core.ui.verification.activate.VerificationActivateSubcomponent activateSubcomponent(
            com.jalmetix.zachranka.core.ui.verification.activate.VerificationActivateSubcomponent.VerificationActivateFragmentModule module);

    /**
     * Each remaining factory follows the same pattern, taking the module of one screen (result,
     * register, next steps, reregister, permissions) and returning that screen's component.
     */
    com.jalmetix.zachranka.core.ui.verification.result.VerificationResultSubcomponent resultSubcomponent(
            com.jalmetix.zachranka.core.ui.verification.result.VerificationResultSubcomponent.VerificationResultModule module);

    com.jalmetix.zachranka.core.ui.verification.register.VerificationRegisterBinder registerBinder(
            com.jalmetix.zachranka.core.ui.verification.register.VerificationRegisterBinder.RegisterFragmentHolder module);

    com.jalmetix.zachranka.core.ui.verification.nextsteps.VerificationNextStepsSubcomponent nextStepsSubcomponent(
            com.jalmetix.zachranka.core.ui.verification.nextsteps.VerificationNextStepsSubcomponent.VerificationNextStepsFragmentModule module);

    com.jalmetix.zachranka.core.ui.verification.reregister.ReregisterFragmentComponent reregisterComponent(
            com.jalmetix.zachranka.core.ui.verification.reregister.ReregisterFragmentComponent.ReregisterFragmentModule module);

    com.jalmetix.zachranka.core.ui.verification.permissions.VerificationPermissionsSubcomponent permissionsSubcomponent(
            com.jalmetix.zachranka.core.ui.verification.permissions.VerificationPermissionsSubcomponent.VerificationPermissionsFragmentModule module);
}
