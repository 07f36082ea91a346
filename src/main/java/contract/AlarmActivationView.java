package contract;

import app.search.Area2;
import base.BaseActivity;
import presenter.MvpView;

/**
 * The alarm activation screen as its presenter drives it: status and info texts, sounds, the
 * call and the message to the emergency line, and the screen's result.
 */
public interface AlarmActivationView extends MvpView {

    /**
     * The hosting activity, for calls that need an activity rather than the view.
     */
    BaseActivity getBaseActivity();

    /**
     * Shows the status text; the flag says whether it is shown with animation.
     */
    void showStatus(String statusMessage, boolean animation);

    void showInfo(String infoMessage);

    void showArea(Area2 area);

    /**
     * Shows the confirmation controls (the alarm waits for the user) instead of the countdown.
     */
    void showConfirmation(boolean isConfirmed);

    /**
     * Plays the sound given by its resource id; stopSound ends it.
     */
    void playSound(int soundResId, boolean useLoudness);

    void stopSound();

    /**
     * Calls the number, directly when allowed, otherwise through the dialer.
     */
    void startCall(String telType, boolean direct);

    /**
     * Hands the alarm message to the messaging app for the given recipients.
     */
    void sendEmail(String recipientList, String messageBody);

    /**
     * In test mode, asks whether the test call is to be made.
     */
    void showTestCallDialog();

    /**
     * Ends the screen with its result: cancelled, confirmed, or a failed test call.
     */
    void finishWithResult(boolean cancelledMode, boolean confirmation, boolean testCallError);
}
