/*
 * Turns the launch intent's extras into a deep-link target and parameters. An intent without
 * extras gives null, and a maintenance pair read from the extras wins over everything else.
 * Otherwise a LocalNotification is parsed. One whose stored copy with the same key and region is
 * marked displayed gives null. Warning, global and mountain-rescue alerts are saved and open the
 * notification detail. Local alerts are saved and open the profile while local alerts are switched
 * off. Every other case goes to the base parser.
 */
package com.jalmetix.zachranka.core.ui.launcher;

import android.content.Intent;
import android.util.Pair;

import app.alerts.NotificationRepository;
import app.alerts.RootComponent;

import app.AppComponentHolder;

import callback.ArrayCallback;

import app.flags.FeatureFlags;

import app.injection.ProviderMembersInjector;

import java.util.Collections;
import java.util.HashMap;

import launcher.BaseLauncherActivity;

import app.model3.AlertType;
import app.model3.DeepLinkParam;
import app.model3.DeepLinkTarget;

import app.areas.LocalNotification;

/// Spouštěcí aktivita za logem.
public class LauncherActivity extends BaseLauncherActivity {

    NotificationRepository notificationManager;
    RootComponent sessionManager;

    @Override
    public void injectDependencies() {
        final ProviderMembersInjector<LauncherActivity> injector = AppComponentHolder.getInstance().getAppComponent().createLauncher(new LauncherActivityComponent.LauncherActivityModule(this));
        injector.injectProvider(this);
        this.activityComponent = injector;
    }

    @Override
    protected Pair<DeepLinkTarget, HashMap<DeepLinkParam, Object>> parseIntent(final Intent intent) {

        if (intent.getExtras() == null)
            return null;

        // The maintenance pair is checked before the notification is parsed, so maintenance extras
        // never reach the notification handling.
        final Pair<DeepLinkTarget, HashMap<DeepLinkParam, Object>> maintenance = LocalNotification.maintenancePair(LocalNotification.bundleToMap(intent.getExtras()));
        if (maintenance != null)
            return maintenance;

        final LocalNotification localNotification = LocalNotification.fromBundle(intent.getExtras(), sessionManager);

        if (localNotification == null)
            return null;

        final LocalNotification persistentNotification = notificationManager.findNotificationByKey(localNotification.getPrimaryKey(), localNotification.region);

        // A stored copy already marked displayed stops navigation, so reopening the same
        // notification does nothing.
        if (persistentNotification != null && persistentNotification.isWasDisplayed())
            return null;

        if (localNotification.getNotificationTypeCode() == AlertType.WARNING_ALERT.getValue() || localNotification.getNotificationTypeCode() == AlertType.GLOBAL.getValue() || localNotification.getNotificationTypeCode() == AlertType.MOUNTAIN_RESCUE.getValue()) {
            // The save is started and subscribed with an empty callback, and the method returns
            // the pair without waiting for the save to finish.
            notificationManager.persistNotificationAsync(localNotification, false, true, localNotification.region).subscribe(new ArrayCallback() {
            });

            return new Pair<>(
                    DeepLinkTarget.NOTIFICATION_DETAIL,
                    new HashMap<>(Collections.singletonMap(DeepLinkParam.NOTIFICATION, localNotification)));

        } else if (localNotification.getNotificationTypeCode() == AlertType.LOCAL.getValue() && !FeatureFlags.isLocalAlertsEnabled()) {
            // Reached only for LOCAL alerts while the feature flag is off; with the flag on, LOCAL
            // alerts fall through to the base parser.
            notificationManager.persistNotificationAsync(localNotification, false, true, localNotification.region).subscribe(new ArrayCallback() {
            });

            return new Pair<>(DeepLinkTarget.PROFILE, new HashMap<>());
        }
        return super.parseIntent(intent);
    }

}
