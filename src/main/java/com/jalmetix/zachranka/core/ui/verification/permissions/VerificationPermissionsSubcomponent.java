/*
 * Declares the members injector for VerificationPermissionsFragment. Its nested module only passes
 * the fragment to the ComponentHolder constructor, so the holder carries that one instance.
 */
package com.jalmetix.zachranka.core.ui.verification.permissions;

import app.di.ComponentHolder;

import app.injection.ViewMembersInjector;

public interface VerificationPermissionsSubcomponent extends ViewMembersInjector<VerificationPermissionsFragment> {

	class VerificationPermissionsFragmentModule extends ComponentHolder<VerificationPermissionsFragment> {
		VerificationPermissionsFragmentModule(VerificationPermissionsFragment fragment) {
			super(fragment);
		}
	}
}
