/*
 * Declares the operations an alarm screen must offer on top of FragmentView: waiting and countdown
 * display, siren, vibration, volume and light control, loading and step display, dialogs, success,
 * error, no-network and permission states, and closing. Callers can drive the screen through this
 * interface alone.
 */
package alarm;

import presenter.FragmentView;

import app.search.Area2;

public interface AlarmViewContract extends FragmentView {
  void showWaiting();

  void showCountdown(int seconds);

  void setSirenEnabled(boolean enabled);

  void showDialog(String title, String message);

  void dismiss();

  void showEmergencyCall();

  void hideKeyboard();

  void showArea(Area2 area);

  void showSuccess();

  void setVibration(boolean vibrationEnabled);

  void setVolume(float volume);

  void stopAlarm();

  void setLoading(boolean isLoading);

  void startAlarm();

  void showStep(int step);

  void showError();

  void setVisible(boolean visible);

  void close();

  void refresh();

  void clearScreen();

  void showNoNetwork();

  void showMessage(String title);

  void hideAlarm();

  void setLightOn(boolean on);

  void finishView();

  void showPermissionDenied();
}
