/*
 * Declares the members injector for VerificationNextStepsFragment. Its nested module only passes
 * the fragment to the ComponentHolder constructor, so the holder carries that one instance.
 */
package com.jalmetix.zachranka.core.ui.verification.nextsteps;

import app.di.ComponentHolder;

import app.injection.ViewMembersInjector;

public interface VerificationNextStepsSubcomponent extends ViewMembersInjector<VerificationNextStepsFragment> {

	class VerificationNextStepsFragmentModule extends ComponentHolder<VerificationNextStepsFragment> {
		VerificationNextStepsFragmentModule(VerificationNextStepsFragment fragment) {
			super(fragment);
		}
	}
}
