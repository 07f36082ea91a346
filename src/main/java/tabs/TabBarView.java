package tabs;

import app.areas.LocalNotification;
import app.model3.DeepLinkTarget;
import base.BaseActivity;
import presenter.MvpView;

/**
 * The tab bar screen as its presenter drives it: which tab (route) shows, the chat, notification
 * and maintenance screens it opens, and the maintenance check's progress.
 */
public interface TabBarView extends MvpView {

    /**
     * The hosting activity, for calls that need an Activity rather than this view.
     */
    BaseActivity getBaseActivity();

    void showRoute(DeepLinkTarget deepLinkTarget, boolean forceRefresh);

    void openNotificationDetail(LocalNotification notification);

    void refreshLocator(boolean onTabLocator);

    /**
     * visible tells whether the alarm is now shown.
     */
    void onAlarmVisibilityChanged(boolean visible);

    /**
     * Shows a notification that arrived while the screen is open; false when the screen is not
     * active and the notification has to be delivered another way.
     */
    boolean onNotificationReceived(LocalNotification notification);

    /**
     * Shows the title on the info tab's badge; null hides the badge.
     */
    void showTitle(String title);

    /**
     * These three report one maintenance check: loading while it runs, then either success or
     * error.
     */
    void showMaintenanceLoading();

    void onMaintenanceSuccess();

    void onMaintenanceError();

    void openMaintenance();

    void openChat(String url);
}
