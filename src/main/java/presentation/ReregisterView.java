package presentation;

import androidx.fragment.app.Fragment;

import base.BaseActivity;
import presenter.MvpView;

/**
 * The re-registration step of the verification as its presenter drives it.
 */
public interface ReregisterView extends MvpView {

    BaseActivity getBaseActivity();

    Fragment asFragment();

    void setupValidation();

    void unsubscribe();

    void fillFields(String name, String phone);

    void showLoading();

    void hideLoading();

    void showConfirmSmsDialog();

    /**
     * Opens the SMS app with the recipients and the text filled in; reports back through
     * onIntentFinished.
     */
    void startVerificationIntent(String recipients, String body);

    /**
     * The presenter calls this only after the server took the registration.
     */
    void submitCredentials();

    void showRegistrationFailure();

    /**
     * Takes a raw resource id, such as the success or error alarm sound.
     */
    void playSound(int id);
}
