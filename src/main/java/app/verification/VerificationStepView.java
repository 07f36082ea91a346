/*
 * Commands a verification presenter sends: change page and show or hide navigation.
 */
package app.verification;

import presenter.PresenterView;

public interface VerificationStepView extends PresenterView {
    void goToPage(int position, boolean enabled);
    void setNavigationVisible(boolean value);
}
