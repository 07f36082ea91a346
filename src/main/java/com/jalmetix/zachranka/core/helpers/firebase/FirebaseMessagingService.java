package com.jalmetix.zachranka.core.helpers.firebase;

import android.util.Pair;

import app.AppComponentHolder;

import org.greenrobot.eventbus.EventBus;

import callback.ArrayCallback;

import com.google.firebase.messaging.RemoteMessage;
import com.jalmetix.zachranka.core.data.model.user.User;

import app.alerts.AppData;
import app.alerts.NotificationRepository;
import app.alerts.RootComponent;

import java.util.HashMap;
import java.util.Map;

import logging.Logger;

import events.MaintenanceMessage;

import app.model3.AlertType;
import app.model3.DeepLinkParam;
import app.model3.DeepLinkTarget;

import app.areas.LocalNotification;

import app.auth2.SyncRequestManager;

/**
 * A service that handles FCM data messages and FCM token updates.
 */
public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {
    @Override
    public void onCreate() {
        super.onCreate();
        // Fields are injected after super.onCreate and before any callback, since every handler
        // uses them.
        injectDependencies();
    }

    public void injectDependencies() {
        AppComponentHolder.getInstance().getAppComponent().createFirebaseHelper(new FirebaseMessagingServiceInjector.ServiceInjectorBuilder(this)).injectMembers(this);
    }

    RootComponent notificationBuilder;

    SyncRequestManager pushManager;

    NotificationRepository notificationDispatcher;

    AppData userSession;

    /**
     * Executed when a new token is generated.
     *
     * @param s the token string
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // The stored token is compared first, so the server is only contacted when the token
        // really changes.
        updateFcmToken(s);
    }

    /**
     * Executed by the system when a message is received. Errors while
     * handling the message data are logged.
     *
     * @param remoteMessage the received message
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Notification-only messages carry no data and are ignored here. Any failure while
        // handling is logged and dropped, so one bad message cannot crash the service.
        if (remoteMessage.getData().size() > 0) {
            try {
                handleMessageData(remoteMessage.getData());
            } catch (Exception exc) {
                Logger.d(exc);
            }
        }
    }

    /**
     * Posts a maintenance event for maintenance messages, otherwise persists
     * the message as a local notification.
     *
     * @param messageData the map for data message
     */
    private void handleMessageData(Map<String, String> messageData) {

        final Pair<DeepLinkTarget, HashMap<DeepLinkParam, Object>> maintenanceMessage = LocalNotification.maintenancePair(messageData);

        // A non-null pair means a maintenance message. It never becomes a local notification, even
        // when its type is not MAINTENANCE.
        if (maintenanceMessage != null) {
            final Object notificationClassObj = maintenanceMessage.second.containsKey(DeepLinkParam.NOTIFICATION_TYPE) ? maintenanceMessage.second.get(DeepLinkParam.NOTIFICATION_TYPE) : null;
            // Compared by reference, which works because AlertType values are enum-like
            // singletons.
            if (notificationClassObj == AlertType.MAINTENANCE) {
                EventBus.getDefault().post(new MaintenanceMessage());
            }
            return;
        }

        LocalNotification localNotification = LocalNotification.fromMap(
                messageData,
                notificationBuilder);

        // Messages that fromMap cannot turn into a notification are skipped without notice.
        if (localNotification != null) {
            notificationDispatcher.persistNotificationAsync(localNotification, true, true, localNotification.region).subscribe(new ArrayCallback() {
            });
        }
    }

    /**
     * If the token is not equal to the stored one the server needs to be updated.
     *
     * @param newToken the token to be updated to.
     */
    private void updateFcmToken(String newToken) {
        User user = userSession.getUser();
        // A missing stored token counts as different, so the first token received is always
        // registered.
        if (user.fcmToken() == null || !user.fcmToken().equals(newToken)) {
            userSession.setFcmToken(newToken);
            pushManager.getEnabledRequests().subscribe();
        }
    }

    @Override
    public void onDeletedMessages() {
        //no need to implement
    }
}
