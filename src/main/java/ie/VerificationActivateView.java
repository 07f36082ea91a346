package ie;

import base.BaseActivity;
import presenter.FragmentView;

/**
 * The verification step where the user enters the code from the SMS, as its presenter drives it.
 */
public interface VerificationActivateView extends FragmentView {

    BaseActivity getVerificationActivity();

    void setupValidation();

    void cancelValidation();

    void fillCode(String code);

    void showInfoText(String fullNumber);

    /**
     * Offers to send the code again.
     */
    void showResendDialog();

    /**
     * Tells the user the entered code was not accepted.
     */
    void showInvalidCodeDialog();

    void goToRegisterStep();

    void onActivationSuccess();
}
