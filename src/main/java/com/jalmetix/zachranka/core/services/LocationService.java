/*
 * Runs the location tracker at the best quality as a foreground service, with an ongoing
 * notification that opens the main activity. onCreate makes the channel that the start command
 * posts to, then arms a ten-minute timer. The timer, a StopLocationServiceEvent and removal of the
 * task each lead to stopLocationService, which stops tracking, removes the notification and stops
 * the service. onDestroy then cancels the timer and unregisters from the EventBus.
 */
package com.jalmetix.zachranka.core.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Keep;
import androidx.core.app.NotificationCompat;

import app.model3.LocationQuality;
import app.model3.AlertType;
import events.StopLocationServiceEvent;

import hu.mentok.eletmento.R;

import intents.MainActivityIntents;

import app.AppComponentHolder;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import resources.ResourceProvider;

import location2.LocationTracker;

import base.ProviderBase;

    public class LocationService extends ProviderBase {
        @Inject
        LocationTracker locationController;

        @Inject
        ResourceProvider resources;

        private Timer autoStopTimer;

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

        private NotificationChannel createNotificationChannel() {
            CharSequence channelName = resources.getString(R.string.general_appname);
            NotificationChannel channel = new NotificationChannel(
                    "com.jalmetix.zachranka.hu.usernotification.channel.location",
                    channelName,
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(resources
                    .getString(R.string.general_appnotificationchanneldescription));
            channel.setLightColor(resources.getColor(R.color.zachranka_red));
            return channel;
        }

        @Override
        public void onCreate() {
            super.onCreate();
            // MUST CREATE THE CHANNEL FIRST IF USING ANDROID 8 OR HIGHER
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager mNotificationManager = (NotificationManager)
                        getSystemService(Context.NOTIFICATION_SERVICE);
                if (mNotificationManager != null) {
                    mNotificationManager.createNotificationChannel(createNotificationChannel());
                }
            }
            // The timer is armed once per service creation, so the ten minutes run from creation
            // and are not restarted by later start commands.
            scheduleAutoStop();
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
            // extras; FLAG_IMMUTABLE is required on Android 12 and higher.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    this,
                    0,
                    MainActivityIntents.mainIntent(this),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            final Notification notification = new NotificationCompat.Builder(this, "com.jalmetix.zachranka.hu.usernotification.channel.location")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(resources.getString(R.string.general_locationservicenotificationtitle))
                    .setContentText(resources.getString(R.string.general_locationservicenotificationmessage))
                    .setContentIntent(pendingIntent)
                    .setColor(resources.getColor(R.color.zachranka_red))
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .build();

            // The id is the digit 2 followed by the string form of AlertType.LOCAL's value, parsed
            // as an int: a value of 7 gives 27. parseInt throws if that string is not a plain
            // number.
            startForeground(Integer.parseInt("2" + AlertType.LOCAL.getValue()), notification);
            // Start commands can repeat while the service lives, and EventBus throws on a second
            // registration of the same subscriber.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            locationController.setPriority(LocationQuality.BEST);
            locationController.startTracking();

            // START_STICKY lets the system recreate the service after it is killed; the intent is
            // not read here, so a restart with a null intent still reaches startForeground.
            return START_STICKY;
        }

        @Keep
        @Subscribe
        public void onMessageEvent(StopLocationServiceEvent event) {
            stopLocationService();
        }

        @Override
        public void onDestroy() {
            cancelAutoStopTimer();
            EventBus.getDefault().unregister(this);
            super.onDestroy();
        }

        @Override
        public void onTaskRemoved(Intent rootIntent) {
            super.onTaskRemoved(rootIntent);
            stopLocationService();
        }

        @Override
        public void inject() {
            AppComponentHolder.getInstance().getAppComponent().createLocationService(new LocationServiceSubcomponent.LocationServiceInjector(this))
                    .injectMembers(this);
        }

        private void scheduleAutoStop() {
            cancelAutoStopTimer();

            autoStopTimer = new Timer();
            autoStopTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    onAutoStopTimerExpired(LocationService.this);
                }
            }, 10 * 60 * 1000L);
        }

        static void onAutoStopTimerExpired(LocationService service) {
            service.stopLocationService();
        }

        /**
         * stopSelf leads to onDestroy, which cancels the timer and unregisters from the EventBus.
         */
        private void stopLocationService() {
            locationController.stopTracking();
            stopForeground(STOP_FOREGROUND_REMOVE);
            stopSelf();
        }

        private void cancelAutoStopTimer() {
            if (autoStopTimer != null) {
                autoStopTimer.cancel();
                autoStopTimer = null;
            }
        }
    }
