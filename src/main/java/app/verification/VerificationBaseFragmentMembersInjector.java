/*
 * Sets the presenter field of a VerificationBaseFragment; this must happen before its pending-flag
 * methods are used.
 */
package app.verification;

import dagger.MembersInjector;

import presenter.FragmentView;

public final class VerificationBaseFragmentMembersInjector<T extends FragmentView> {
    public static <T extends FragmentView> void injectPresenter(VerificationBaseFragment<T> instance, VerificationPresenter presenter) {
        instance.presenter = presenter;
    }
}
