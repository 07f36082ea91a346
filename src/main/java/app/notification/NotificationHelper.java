/*
 * Posts and removes local notifications in the system tray. Constructing it registers two
 * high-importance channels on Android O and later: a default one and an alarm one that carries a
 * custom sound. The show paths build an intent to the main activity carrying the notification's
 * extras, then showNotification picks channel and sound, optionally cancels the earlier
 * notification with the same tag and id, and posts the new one. Posting and cancelling both use
 * buildKey() as tag and getPrimaryKeyHashCode() as id, so the cancel methods remove what show
 * posted. The context and settings fields are set after construction, so only the constructor may
 * run before them.
 */
package app.notification;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import javax.inject.Inject;

import hu.mentok.eletmento.R;

import app.areas.LocalNotification;
import app.format.TextFormatter;
import intents.MainActivityIntents;
import resources.ResourceProvider;
import sound.SoundResolver;

/**
 * Provides facilities for raising and cancelling local notifications.
 */
public class NotificationHelper {

    /**
     * Set after construction; the constructor uses its own context parameter because this field is
     * still null at that point.
     */
    @Inject
    Context context;

    /**
     * Turns a notification's sound name into a URI; a null result means the default channel and
     * ringtone are used.
     */
    private SoundResolver soundResolver;

    /**
     * Used only to shorten long messages for the collapsed notification text.
     */
    @Inject
    TextFormatter settings;

    @Inject
    public NotificationHelper(Context context, ResourceProvider res, SoundResolver soundResolver) {
        // Channels exist only from Android O; below it nothing is registered and the channel ids
        // passed to the builder have no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(createChannel("com.jalmetix.zachranka.hu.usernotification.channel.default", res));
                NotificationChannel c = createChannel("com.jalmetix.zachranka.hu.usernotification.channel.alarm", res);
                AudioAttributes aa = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
                // From Android O the channel's sound is what plays, so the custom sound must be
                // set here. The parameter is used because the field is only assigned further down.
                c.setSound(soundResolver.resolve(context, "notification_remote"), aa);
                notificationManager.createNotificationChannel(c);
            }
        }
        this.soundResolver = soundResolver;
    }

    /**
     * Creates a notification chanel wrapper class with the given ID and the system wide notification text.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private NotificationChannel createChannel(String id, ResourceProvider res) {
        // Both channels share the app name, description and light colour; only the alarm channel's
        // sound differs.
        NotificationChannel chan = new NotificationChannel(id, res.getString(R.string.general_appname), NotificationManager.IMPORTANCE_HIGH);
        chan.setDescription(res.getString(R.string.general_appnotificationchanneldescription));
        chan.setLightColor(res.getColor(R.color.zachranka_red));
        return chan;
    }

    /**
     * Returns if the user has allowed notifications in the system settings for this app.
     * @return true if notifications are enabled.
     */
    public boolean areNotificationsEnabled() {
        // On O and later a single channel set to IMPORTANCE_NONE counts as disabled, even when the
        // app-level switch is on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (!manager.areNotificationsEnabled()) {
                return false;
            }
            for (NotificationChannel channel : manager.getNotificationChannels()) {
                if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                    return false;
                }
            }
            return true;
        } else {
            // Below O there are no channels, so only the app-level switch is checked.
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
    }

    /**
     * Cancels an existing notification.
     * @param key the user defined tag.
     * @param id the user defined ID.
     */
    public void cancelNotification(String key, int id) {
        // A notification is matched by the exact tag and id pair; a different tag with the same id
        // is left alone.
        NotificationManagerCompat.from(context).cancel(key, id);
    }

    public void cancelFor(LocalNotification notification) {
        // Same tag and id that showNotification passes to notify, so this removes the notification
        // posted for the same LocalNotification.
        cancelNotification(notification.buildKey(), notification.getPrimaryKeyHashCode());
    }

    public void show(LocalNotification n) {
        // Always cancels first, so an existing notification for the same key is replaced and
        // alerts again.
        buildIntentAndShow(n, true);
    }

    /**
     * Shows a notification in the system tray.
     * @param n the notification DTO to display
     * @param i the intent to trigger on notification tap
     */
    public void showNotification(LocalNotification n, Intent i, boolean shouldCancel) {
        // Cancelling before notify makes the new notification alert again instead of silently
        // updating the old one.
        if (shouldCancel) {
            cancelFor(n);
        }
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        String chan = "com.jalmetix.zachranka.hu.usernotification.channel.default";
        // If the sound name is missing or cannot be resolved, the default ringtone and default
        // channel stay in place.
        if (n.getSound() != null && soundResolver.resolve(context, n.getSound()) != null) {
            soundUri = soundResolver.resolve(context, n.getSound());
            chan = "com.jalmetix.zachranka.hu.usernotification.channel.alarm";
        }
        // Using the primary key hash as request code keeps pending intents of different
        // notifications apart; FLAG_UPDATE_CURRENT refreshes the extras of an existing one with
        // the same code.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, n.getPrimaryKeyHashCode(), i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE );
        NotificationCompat.Builder b = new NotificationCompat.Builder(context, chan)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(n.getTitle())
                .setColor(ContextCompat.getColor(context, R.color.zachranka_red))
                .setSound(soundUri)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        // A message longer than 36 characters, say 50, shows an ellipsized collapsed text and the
        // full 50 characters when expanded; 36 or fewer are shown as is.
        if (n.getMessage().length() > 36) {
            b.setContentText(settings.ellipsize(n.getMessage(), 36, true)).setStyle(new NotificationCompat.BigTextStyle().bigText(n.getMessage()));
        } else {
            b.setContentText(n.getMessage());
        }
        NotificationManagerCompat.from(context).notify(n.buildKey(), n.getPrimaryKeyHashCode(), b.build());
    }
    public void buildIntentAndShow(LocalNotification n, boolean shouldCancel) {
        Intent i = MainActivityIntents.mainIntent(context);
        // Asks for the existing activity task to be cleared when the tap opens the main activity.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The notification's own extras travel with the intent, so the opened activity receives
        // them.
        i.putExtras(n.buildExtras());
        showNotification(n, i, shouldCancel);
    }

}
