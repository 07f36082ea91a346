package com.jalmetix.zachranka.core.ui.alarm;

import androidx.annotation.Keep;

import alarm.AlarmView;

import app.alerts.NotificationRepository;
import app.areas.LocalNotification;
import org.threeten.bp.LocalDateTime;
import app.message.BooleanMessage;
import app.model3.AlertType;
import app.timeutil.DateUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlarmPresenter extends BaseAlarmPresenter<AlarmView> {

    NotificationRepository alarms;

    public AlarmPresenter(boolean z) {
        super(z);
    }

    /**
     * An item counts when it is unread, is a warning, global or mountain rescue alert, and its
     * fire time plus 5 minutes is between 24 hours ago and now, both ends included. Example: fired
     * at 10:00 means it counts from 10:05 until 10:05 the next day.
     */
    protected void updateBadge() {
        // Counts alert notifications whose shifted fire time lies within the last day
        ArrayList<LocalNotification> alarms = new ArrayList<>();
        for (LocalNotification alarm : this.alarms.getAllNotifications()) {
            if (countsOnBadge(alarm)) {
                alarms.add(alarm);
            }
        }
        // The count is computed even without a view, but it is shown only while a view is
        // attached.
        if (isViewAttached()) {
            if (alarms.isEmpty()) {
                // A null title hides the badge when there is nothing to count, so no "0" is shown.
                this.getView().showTitle(null);
            } else {
                this.getView().showTitle("" + alarms.size());
            }
        }
    }

    /**
     * Whether the alert counts on the badge, as updateBadge describes; the tab bar's info badge
     * counts the same alerts.
     */
    public static boolean countsOnBadge(LocalNotification alarm) {
        LocalDateTime fireDate = DateUtils.fromDate(alarm.getFireDate()).plusMinutes(5L);
        return !alarm.isWasDisplayed() && ((fireDate.isBefore(DateUtils.now()) || fireDate.isEqual(DateUtils.now())) && ((fireDate.plusSeconds(86400L).isAfter(DateUtils.now()) || fireDate.plusSeconds(86400L).isEqual(DateUtils.now())) && (alarm.getNotificationType() == AlertType.WARNING_ALERT || alarm.getNotificationType() == AlertType.GLOBAL || alarm.getNotificationType() == AlertType.MOUNTAIN_RESCUE)));
    }

    public void onResumed() {
        updateBadge();
    }

    public void onMountainRescue() {
        if (isViewAttached()) {
            this.getView().showMountainRescue();
        }
    }

    public void onRefresh() {
        refreshAlarmVisibility(true);
    }

    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BooleanMessage message) {
        updateBadge();
    }

}
