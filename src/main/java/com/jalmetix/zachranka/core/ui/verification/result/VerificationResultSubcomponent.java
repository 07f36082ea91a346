/*
 * Declares the members injector for the result fragment, with a module that passes the fragment to
 * ComponentHolder's constructor.
 */
package com.jalmetix.zachranka.core.ui.verification.result;

import app.di.ComponentHolder;

import app.injection.ViewMembersInjector;

public interface VerificationResultSubcomponent extends ViewMembersInjector<VerificationResultFragment> {

	/**
	 * Carries the fragment instance into the result subcomponent.
	 */
	class VerificationResultModule extends ComponentHolder<VerificationResultFragment> {
		VerificationResultModule(VerificationResultFragment fragment) {
			super(fragment);
		}
	}
}
