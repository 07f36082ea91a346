/*
 * Declares the members injector for VerificationActivateFragment. Its nested module only passes
 * the fragment to the ComponentHolder constructor, so the holder carries that one fragment
 * instance.
 */
package com.jalmetix.zachranka.core.ui.verification.activate;

import app.di.ComponentHolder;

import app.injection.ViewMembersInjector;

public interface VerificationActivateSubcomponent extends ViewMembersInjector<VerificationActivateFragment> {

	class VerificationActivateFragmentModule extends ComponentHolder<VerificationActivateFragment> {
		VerificationActivateFragmentModule(VerificationActivateFragment fragment) {
			super(fragment);
		}
	}
}
