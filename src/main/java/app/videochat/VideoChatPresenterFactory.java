/*
 * Creates VideoChatPresenter objects for injection. get constructs a bare presenter and sets the
 * styler from sessionProvider through StyledPresenterInjector. It then sets the session, the audio
 * and video flags, the app settings, the network client and the chat repository through
 * VideoChatMembersInjector. Two providers carry a LocationTracker: sessionProvider feeds the
 * styler and userProvider feeds the session field, so their positions in the constructor decide
 * which is which. Every get draws fresh values from all seven providers.
 */
package app.videochat;

import app.alerts.AppData;
import app.sos.Emergency112DialPresenter;
import app.sos.NgSosIncidentPresenter;

import javax.inject.Provider;

import location2.LocationTracker;

import presenter.StyledPresenterInjector;

public final class VideoChatPresenterFactory implements Provider<VideoChatPresenter> {
    private final Provider<LocationTracker> sessionProvider;

    /**
     * Its tracker becomes the presenter's session field, which supplies the country and last
     * position for the video button and for chat requests.
     */
    private final Provider<LocationTracker> userProvider;

    private final Provider<Boolean> audioProvider;

    private final Provider<Boolean> videoProvider;

    private final Provider<AppData> settingsProvider;

    private final Provider<NgSosIncidentPresenter> networkProvider;

    private final Provider<Emergency112DialPresenter> chatRepositoryProvider;

    public VideoChatPresenterFactory(Provider<LocationTracker> sessionProvider,
            Provider<LocationTracker> userProvider, Provider<Boolean> audioProvider,
            Provider<Boolean> videoProvider, Provider<AppData> settingsProvider,
            Provider<NgSosIncidentPresenter> networkProvider,
            Provider<Emergency112DialPresenter> chatRepositoryProvider) {
        this.sessionProvider = sessionProvider;
        this.userProvider = userProvider;
        this.audioProvider = audioProvider;
        this.videoProvider = videoProvider;
        this.settingsProvider = settingsProvider;
        this.networkProvider = networkProvider;
        this.chatRepositoryProvider = chatRepositoryProvider;
    }

    @Override
    public VideoChatPresenter get() {
        VideoChatPresenter instance = newInstance();
        StyledPresenterInjector.injectStyler(instance, sessionProvider.get());
        VideoChatMembersInjector.setSession(instance, userProvider.get());
        // The Boolean values from these providers are unboxed into primitive setters, so a
        // provider that returns null throws NullPointerException here. The audio flag reaches only
        // the call controls, while the video flag also decides the button and goes into the
        // request.
        VideoChatMembersInjector.setAudioEnabled(instance, audioProvider.get());
        VideoChatMembersInjector.setVideoEnabled(instance, videoProvider.get());
        VideoChatMembersInjector.setAppSettings(instance, settingsProvider.get());
        VideoChatMembersInjector.setNetworkClient(instance, networkProvider.get());
        VideoChatMembersInjector.setChatRepository(instance, chatRepositoryProvider.get());
        return instance;
    }

    public static VideoChatPresenterFactory create(Provider<LocationTracker> sessionProvider,
            Provider<LocationTracker> userProvider, Provider<Boolean> audioProvider,
            Provider<Boolean> videoProvider, Provider<AppData> settingsProvider,
            Provider<NgSosIncidentPresenter> networkProvider,
            Provider<Emergency112DialPresenter> chatRepositoryProvider) {
        // Passes the seven providers through in constructor order; swapping the two
        // LocationTracker providers would still compile.
        return new VideoChatPresenterFactory(sessionProvider, userProvider, audioProvider, videoProvider, settingsProvider, networkProvider, chatRepositoryProvider);
    }

    /**
     * Returns a presenter with every field unset. attach and startVideoChat dereference the
     * session field, so it must be injected before either runs.
     */
    public static VideoChatPresenter newInstance() {
        return new VideoChatPresenter();
    }
}
