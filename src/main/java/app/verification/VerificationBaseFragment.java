/*
 * Base presenter for verification screens that keeps the pending-request flag on an injected
 * VerificationPresenter, so every screen given the same presenter shares one flag.
 */
package app.verification;

import presenter.FragmentView;
import presenter.StyledPresenter;

public class VerificationBaseFragment<T extends FragmentView> extends StyledPresenter<T> {
    VerificationPresenter presenter;

    protected boolean isRequestPending() {
        return presenter.isRequestPending();
    }

    protected void setRequestPending(boolean pending) {
        presenter.setRequestPending(pending);
    }
}
