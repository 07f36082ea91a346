/*
 * Links the register fragment to dependency injection: the component's registerBinder takes a
 * holder wrapping the fragment and returns an injector for its fields.
 */
package com.jalmetix.zachranka.core.ui.verification.register;

import app.injection.ViewMembersInjector;
import app.di.ComponentHolder;

public interface VerificationRegisterBinder extends ViewMembersInjector<VerificationRegisterFragment> {
    class RegisterFragmentHolder extends ComponentHolder<VerificationRegisterFragment> {

        RegisterFragmentHolder(VerificationRegisterFragment target) {
            super(target);
        }

    }
}
