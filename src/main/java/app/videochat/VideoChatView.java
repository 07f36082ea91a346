/*
 * Screen contract for video chat: call controls, loading state, cancelling, opening a URL and
 * showing or hiding the video button.
 */
package app.videochat;

import presenter.PresenterView;

public interface VideoChatView extends PresenterView {
    void showCallControls(boolean audioEnabled, boolean videoEnabled);

    void showLoading(boolean loading);

    void cancel();

    void openUrl(String url);

    void showVideoButton(boolean visible);
}
