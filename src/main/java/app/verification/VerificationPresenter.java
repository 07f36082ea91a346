/*
 * Drives the verification screen. Binding a view jumps to page 2 when a request date is stored,
 * and shows navigation only when reregistering. When the feature flag is on,
 * startVerificationIfNeeded makes sure an FCM token exists and then starts the enabled sync
 * requests. A stored token skips the fetch, and a failed fetch still proceeds, just without a
 * token.
 */
package app.verification;

import com.google.firebase.messaging.FirebaseMessaging;

import app.alerts.AppData;
import app.auth2.SyncRequestManager;
import app.flags.FeatureFlags;
import preferences.AppPreferences;

import presenter.BasePresenter;

public class VerificationPresenter extends BasePresenter<VerificationView> {
    AppPreferences preferences;

    SyncRequestManager navigator;

    AppData userRepository;

    boolean isReregistration;

    private boolean requestPending = false;

    private void requestFcmToken() {
        if (this.userRepository.getUser().fcmToken() == null) {
            FirebaseMessaging.getInstance().getToken()
                    .addOnSuccessListener(this::onFcmTokenReceived)
                    .addOnFailureListener(this::onFcmTokenFailed);
        } else {
            proceed();
        }
    }

    private void onFcmTokenReceived(final String token) {
        this.userRepository.setFcmToken(token);
        this.proceed();
    }

    private void onFcmTokenFailed(final Exception e) {
        this.proceed();
    }

    private void proceed() {
        // Subscribes with no handlers, so whatever the requests return is discarded.
        this.navigator.getEnabledRequests().subscribe();
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    public void bindView(VerificationView view) {
        // The view is attached before it gets any page or navigation calls.
        super.attachView(view);

        // Only whether the stored value is present matters here, not what it is.
        Object requestDate = this.preferences.get("com.jalmetix.zachranka.hu.verification.requestDate");
        if (requestDate != null) {
            view.goToPage(2, false);
        }
        view.setNavigationVisible(isReregistration);
    }

    public boolean isRequestPending() {
        return requestPending;
    }

    public void setRequestPending(boolean requestPending) {
        this.requestPending = requestPending;
    }

    public void startVerificationIfNeeded() {
        if (FeatureFlags.isEnabled()) {
            requestFcmToken();
        }
    }
}
