/*
 * Cancels every alarm scheduled for a local notification: for each key the notification reports,
 * it rebuilds the matching pending intent and hands it to the system alarm service to cancel.
 */
package app.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import javax.inject.Inject;

import app.areas.LocalNotification;

public class AlarmCanceller {

    @Inject
    Context context;

    public void cancelAlarms(LocalNotification forNotification) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            for (String key : forNotification.getAllKeys()) {
                PendingIntent pi = forNotification.createPendingIntent(context, key);
                // Keys with no matching pending intent are skipped, since there is nothing to
                // cancel.
                if (pi != null) {
                    alarmManager.cancel(pi);
                }
            }
        }
    }
}
