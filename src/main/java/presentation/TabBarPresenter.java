package presentation;

import androidx.annotation.Keep;

import app.alerts.NotificationRepository;
import app.areas.LocalNotification;
import app.model3.DeepLinkTarget;
import app.notification.NotificationHelper;

import com.jalmetix.zachranka.core.ui.alarm.AlarmPresenter;
import com.jalmetix.zachranka.core.ui.tabbar.BaseTabBarPresenter;

import java.util.Collections;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The tab bar's presenter: the routing of BaseTabBarPresenter plus the first-aid tab and the
 * actions of a notification dialog shown over the tab bar.
 */
public class TabBarPresenter extends BaseTabBarPresenter {

    private final NotificationHelper notificationHelper;
    private final NotificationRepository notificationRepository;

    public TabBarPresenter(NotificationHelper notificationHelper, NotificationRepository notificationRepository) {
        this.notificationHelper = notificationHelper;
        this.notificationRepository = notificationRepository;
    }

    public void onFirstAidTabSelected() {
        // Selecting the tab that is already shown does not navigate again.
        if (currentRoute != DeepLinkTarget.FIRST_AID) {
            navigateTo(DeepLinkTarget.FIRST_AID);
        }
    }

    /**
     * An alert that arrived and was stored (app.alerts.NotificationRepository) is shown in a
     * dialog while the tab bar is active; while another screen is over it, in the tray, as
     * NotificationLocalReceiver shows an alert that arrives in the background, and like it stored
     * as not displayed, so that its tap opens the detail and the badges count it until then.
     */
    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LocalNotification notification) {
        // Only when the view reports it did not show the dialog does the alert go to the tray.
        if (isViewAttached() && !getView().onNotificationReceived(notification)) {
            notificationHelper.show(notification);
            notificationRepository.markDisplayed(Collections.singletonList(notification), false);
        }
    }

    /**
     * The dialog's main action opens the notification's detail.
     */
    public void onNotificationPrimaryAction(LocalNotification notification) {
        // A null notification is ignored.
        if (isViewAttached() && notification != null) {
            getView().openNotificationDetail(notification);
        }
    }

    /**
     * The dialog's other action only closes the dialog.
     */
    public void onNotificationSecondaryAction(LocalNotification notification) {
    }

    /**
     * The info tab's badge shows how many alerts are not yet seen, the alarm tab's count; none
     * hides it.
     */
    @Override
    protected void refreshBadge() {
        int count = 0;
        // The count is rebuilt from every stored notification on each refresh; nothing is kept
        // between calls.
        for (LocalNotification notification : notificationRepository.getAllNotifications()) {
            // Uses the alarm tab's rule, so both badges count the same notifications.
            if (AlarmPresenter.countsOnBadge(notification)) {
                count++;
            }
        }
        if (isViewAttached()) {
            // A count of zero passes null; otherwise the count is sent as text, e.g. 3 gives "3".
            getView().showTitle(count == 0 ? null : "" + count);
        }
    }

    /**
     * The tabs are the same for every route, so there is nothing to refresh.
     */
    @Override
    protected void refreshTabs() {
    }
}
