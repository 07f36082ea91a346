package alarm;

/**
 * Adds the mountain-rescue screen and a title to the shared alarm view contract.
 */
public interface AlarmView extends AlarmViewContract {
  void showMountainRescue();

  void showTitle(String title);
}
