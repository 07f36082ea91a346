/*
 * Screen callbacks for the verification presenter. They cover the user details form, the toggle
 * state, alarm sounds chosen by raw resource id, the result screens, and the progress and loading
 * indicators.
 */
package app.verification2;

import presenter.FragmentView;

public interface VerificationView extends FragmentView {

    void showUserDetails(final String userName, final String userContact, final boolean requestPending);
    void setToggleState(boolean checked);
    void playAlarm(int id);
    void showTimeoutScreen();
    void showCodeScreen();
    void showRetryScreen();
    void showPhoneNumber(String phoneNumber, String record);
    void showSendError();
    void showVerifiedState();
    void showProgress();
    void hideProgress();
    void showLoading();
    void hideLoading();

}
