/*
 * Static setters for the six package-visible fields of VideoChatPresenter, called by
 * VideoChatPresenterFactory right after it constructs a presenter. Each value is stored as given,
 * with no checks. The flag setters take primitive booleans, so a caller passing a null Boolean
 * would throw a NullPointerException while unboxing it, before the setter runs.
 */
package app.videochat;

import app.alerts.AppData;
import app.sos.Emergency112DialPresenter;
import app.sos.NgSosIncidentPresenter;

import location2.LocationTracker;

import dagger.MembersInjector;

public final class VideoChatMembersInjector {
    public static void setVideoEnabled(VideoChatPresenter instance, boolean videoEnabled) {
        instance.videoEnabled = videoEnabled;
    }

    public static void setAudioEnabled(VideoChatPresenter instance, boolean audioEnabled) {
        instance.audioEnabled = audioEnabled;
    }

    public static void setSession(VideoChatPresenter instance, LocationTracker session) {
        instance.session = session;
    }

    public static void setChatRepository(VideoChatPresenter instance,
            Emergency112DialPresenter chatRepository) {
        instance.chatRepository = chatRepository;
    }

    public static void setNetworkClient(VideoChatPresenter instance,
            NgSosIncidentPresenter networkClient) {
        instance.networkClient = networkClient;
    }

    public static void setAppSettings(VideoChatPresenter instance, AppData appSettings) {
        instance.appSettings = appSettings;
    }
}
