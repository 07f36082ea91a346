package views;

import presenter.MvpView;

/**
 * The profile tab as its presenter drives it.
 */
public interface ProfileView extends MvpView {

    void showUserDetails(String name, String phoneNumber);

    void startVerification();
}
