/*
 * Drives the video chat screen. On attach it decides whether the video button shows. On start it
 * builds a tracking request from the current country, the last position and the chosen deaf
 * options, and sends it through the incident client. On success it starts the hub service for the
 * returned id and opens a chat URL. The start is abandoned without telling the view when the
 * feature flag is off, no position is known, or the app settings report video chat unavailable.
 * Every view call checks isViewAttached first, so work that finishes after detach touches no view.
 */
package app.videochat;

import android.content.Intent;

import app.alerts.AppData;
import app.config.ConfigurativeRules;
import app.model.LocationFix;
import app.model.TrackingSession;
import app.model3.LocationQuality;
import app.sos.Emergency112DialPresenter;
import app.sos.NgSosIncidentPresenter;

import callback.ApiCallback;

import app.flags.FeatureFlags;

import location2.LocationTracker;

import presenter.StyledPresenter;

import deaf.DeafOption;

import com.tbruyelle.rxpermissions3.RxPermissions;

import rescue.regions.Country;

import app.search.Area2;

import base.BaseActivity;

import com.jalmetix.zachranka.core.services.NgSosEmsHubService;

import deaf.DeafOptions;

import java.util.HashSet;

public class VideoChatPresenter extends StyledPresenter<VideoChatView> {

    NgSosIncidentPresenter networkClient;

    LocationTracker session;

    boolean audioEnabled;

    boolean videoEnabled;

    AppData appSettings;

    Emergency112DialPresenter chatRepository;

    private RxPermissions navigationHelper;

    private void updateVideoButton() {
        if (!isViewAttached()) {
            return;
        }
        Area2 area = this.session.getCountry();
        // The button is forced visible only when the current area has type 2 and its sort order
        // equals Country.SLOVAKIA. A null area, or any other area, falls back to the injected
        // videoEnabled flag.
        if (area != null && area.type() == 2 && area.getSortOrder() == Country.SLOVAKIA) {
            getView().showVideoButton(true);
        } else {
            getView().showVideoButton(this.videoEnabled);
        }
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    public void attach(VideoChatView videoChatView) {
        super.attachView(videoChatView);
        // A new RxPermissions is built on every attach from the view's presenter.
        this.navigationHelper = new RxPermissions(videoChatView.getPresenter());
        updateVideoButton();
    }

    public void showCallControls() {
        if (!isViewAttached()) {
            return;
        }
        getView().showCallControls(this.audioEnabled, this.videoEnabled);
    }

    public void cancel() {
        if (!isViewAttached()) {
            return;
        }
        getView().cancel();
    }

    public void startVideoChat(HashSet<DeafOption> deafOptions) {
        if (!FeatureFlags.isVideoChatEnabled()) {
            return;
        }
        LocationFix position = this.session.getLastPosition();
        if (position == null) {
            return;
        }
        if (!this.appSettings.isVideoChatAvailable()) {
            return;
        }
        // When the tracker reports no country, the default area of the unrestricted configuration
        // is used. The request always passes Boolean.FALSE as its fourth argument and the injected
        // videoEnabled flag as its last.
        TrackingSession request = TrackingSession.createWith(this.session.getCountry() != null ? this.session.getCountry() : ConfigurativeRules.unrestrictedConfiguration.defaultArea(), position, DeafOptions.fromSet(deafOptions), Boolean.FALSE, this.videoEnabled);
        // The request is built even with no view attached, but it is sent only while one is
        // attached, because both the loading indicator and the result go to the view.
        if (isViewAttached()) {
            getView().showLoading(true);
            requestVideoChat(request);
        }
    }

    @Override
    protected LocationQuality getStyle() {
        return LocationQuality.HIGH;
    }

    private void requestVideoChat(final TrackingSession trackingSession) {
        this.networkClient.setupRequest(trackingSession, false).execute(new ApiCallback<TrackingSession>() {
            @Override
            public void onSuccess(TrackingSession response) {
                super.onSuccess(response);
                // The view may have detached while the request was in flight, so each callback
                // checks again before it touches the view.
                if (!VideoChatPresenter.this.isViewAttached()) {
                    return;
                }
                VideoChatPresenter.this.getView().showLoading(false);
                // The hub service follows the new incident and brings its chat URL.
                BaseActivity activity = VideoChatPresenter.this.getView().getPresenter();
                activity.startService(new Intent(activity, NgSosEmsHubService.class).putExtra("incidentIdentifier", response.getTrackingId()));
                VideoChatPresenter.this.getView().openUrl("https://video.service.example/video-chat/" + response.getTrackingId());
            }

            @Override
            public void onError(Throwable error) {
                // On error the only visible effect is hiding the loading indicator; the error
                // itself goes to the base callback.
                super.onError(error);
                if (!VideoChatPresenter.this.isViewAttached()) {
                    return;
                }
                VideoChatPresenter.this.getView().showLoading(false);
            }
        });
    }
}
