package alarm;

/**
 * Adds back handling and a title to the shared alarm view contract.
 */
public interface AlarmView extends AlarmViewContract {
  void onBackPressed();

  void showTitle(String title);
}
