/*
 * Manages a SignalR hub connection over the service lifecycle: a start command carrying an
 * incident identifier closes any current connection, then opens a new one for that identifier and
 * wires three hub events. New messages and video-stream starts go to the subclass with the current
 * identifier, while IncidentClosed only drops the connection. The service ends on a
 * StopEmsHubServiceEvent or when its task is removed.
 */
package com.jalmetix.zachranka.core.services;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Keep;

import events.StopEmsHubServiceEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import messages.IncomingMessage;

import com.microsoft.signalr.HubConnection;
import com.microsoft.signalr.HubConnectionBuilder;
import com.microsoft.signalr.TypeReference;

import base.ProviderBase;

    /**
     * Keeps a hub connection open for one incident and hands its events
     * to the subclass.
     */
    public abstract class BaseNgSosEmsHubService extends ProviderBase {
        /**
         * At most one live connection: subscribeToIncident closes the previous one before
         * createHubConnection stores the new one here.
         */
        protected HubConnection hubConnection;
        protected String incidentIdentifier;

        private HubConnection createHubConnection(String identifier) {
            try {
                // The base URL comes from the ngsos.hubUrl system property, falling back to a
                // built-in default, and the identifier is appended to it as is.
                hubConnection = HubConnectionBuilder
                        .create(System.getProperty("ngsos.hubUrl", "https://emergency-hub.example/hub/incidents/") + identifier)
                        .build();
            } catch (Exception e) {
                // A builder failure returns null and leaves the field untouched;
                // subscribeToIncident then returns without a connection.
                return null;
            }
            return hubConnection;
        }

        protected abstract void handleNewMessage(IncomingMessage msg, String incidentIdentifier);

        protected abstract void handleVideoStreamStarted(String incidentIdentifier);

        private void onNewMessageReceived(IncomingMessage msg) {
            handleNewMessage(msg, incidentIdentifier);
        }

        private void onVideoStreamStarted(Object obj) {
            handleVideoStreamStarted(incidentIdentifier);
        }

        private void onIncidentClosed(Object obj) {
            closeHubConnection();
        }

        private void subscribeToIncident() {
            // Closing first means a new identifier, or the same one sent again, replaces the old
            // connection rather than opening a second one.
            closeHubConnection();
            String identifier = incidentIdentifier;
            if (identifier == null) {
                return;
            }
            HubConnection conn = createHubConnection(identifier);
            if (conn == null) {
                return;
            }
            // Handlers are registered before start so events arriving right after connecting are
            // not missed; the TypeReference supplies the IncomingMessage type for deserializing
            // the payload.
            conn.on("NewMessageReceived",
                    (IncomingMessage msg) -> onNewMessageReceived(msg),
                    new TypeReference<IncomingMessage>() {
                    }.getType());

            conn.on("VideoStreamStarted",
                    (Object msg) -> onVideoStreamStarted(msg),
                    Object.class);

            conn.on("IncidentClosed",
                    (Object msg) -> onIncidentClosed(msg),
                    Object.class);

            // A failed start is logged and the dead connection is closed, so a later start
            // command can subscribe again.
            try {
                conn.start().subscribe(() -> { }, error -> {
                    Log.e("BaseNgSosEmsHubService", "Hub connection failed to start", error);
                    // The identity check keeps a late failure of this connection from closing a
                    // newer one opened by a later start command.
                    if (hubConnection == conn) {
                        closeHubConnection();
                    }
                });
            } catch (Exception e) {
                Log.e("BaseNgSosEmsHubService", "Hub connection failed to start", e);
                closeHubConnection();
            }
        }

        private void closeHubConnection() {
            if (hubConnection != null) {
                hubConnection.stop();
                hubConnection = null;
            }
        }

        private void terminate() {
            closeHubConnection();
            stopSelf();
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

        @Override
        public void onCreate() {
            super.onCreate();
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            Bundle args = intent.getExtras();
            if (args != null) {
                String identifier = args.getString("incidentIdentifier");
                if (identifier != null) {
                    // A start command without an identifier keeps the current connection and
                    // identifier.
                    this.incidentIdentifier = identifier;
                    this.subscribeToIncident();
                }
            }
            // onStartCommand can run many times, and EventBus throws when an already registered
            // subscriber registers again.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            return START_NOT_STICKY;
        }

        @Override
        public void onDestroy() {
            closeHubConnection();
            EventBus.getDefault().unregister(this);
            super.onDestroy();
        }

        @Keep
        @Subscribe
        @SuppressWarnings("unused")
        public void onMessageEvent(StopEmsHubServiceEvent event) {
            terminate();
        }

        @Override
        public void onTaskRemoved(Intent rootIntent) {
            super.onTaskRemoved(rootIntent);
            terminate();
        }
    }
