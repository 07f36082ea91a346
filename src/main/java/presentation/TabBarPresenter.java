package presentation;

import app.areas.LocalNotification;
import app.model3.DeepLinkTarget;

import com.jalmetix.zachranka.core.ui.tabbar.BaseTabBarPresenter;

/**
 * The tab bar's presenter: the routing of BaseTabBarPresenter plus the first-aid tab and the
 * actions of a notification dialog shown over the tab bar.
 */
public class TabBarPresenter extends BaseTabBarPresenter {

    public TabBarPresenter() {
    }

    public void onFirstAidTabSelected() {
        if (currentRoute != DeepLinkTarget.FIRST_AID) {
            navigateTo(DeepLinkTarget.FIRST_AID);
        }
    }

    /**
     * The dialog's main action opens the notification's detail.
     */
    public void onNotificationPrimaryAction(LocalNotification notification) {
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
     * This tab bar shows no unread counter, so there is nothing to refresh.
     */
    @Override
    protected void refreshBadge() {
    }

    /**
     * The tabs are the same for every route, so there is nothing to refresh.
     */
    @Override
    protected void refreshTabs() {
    }
}
