package com.jalmetix.zachranka.core.ui.alarm.activation;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Keep;

import com.jalmetix.zachranka.core.data.model.user.User;
import com.jalmetix.zachranka.core.helpers.analytics.AppAnalytics;
import com.jalmetix.zachranka.core.helpers.network.NetworkManager;

import app.model3.LocationQuality;

import app.alerts.AppData;
import app.alerts.DeviceInfo;
import app.alerts.IncidentCache;

import app.search.Area2;

import callback.ApiCallback;

import app.config.ConfigurativeRegistry;
import app.config.ConfigurativeRules;

import contract.AlarmActivationView;

import app.dataset.UserConfig;

import deaf.DeafOption;

import app.enums.AlertChannel;

import app.flags.FeatureFlags;

import hu.mentok.eletmento.R;

import location2.LocationTracker;
import location2.What3WordsConverter;

import app.model.Device;
import app.model.LocationFix;
import app.model.TrackingSession;

import offline.OfflineMode;

import deaf.DeafOptions;

import presenter.StyledPresenter;

import app.report.PatientRecordBuilder;

import resources.ResourceProvider;

import services.MobileServices;

import app.sos.EmergencyDialPresenter;
import app.sos.EmergencyMessagePresenter;
import app.sos.NgSosIncidentPresenter;

import app.text.DefaultTextResolver;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * Base presenter for {@link AlarmActivationActivity}.
 * <p>
 * Counts down, waits for an accurate location and sends the alarm over the network or by SMS.
 */
public abstract class BaseAlarmActivationPresenter extends StyledPresenter<AlarmActivationView> {

    /**
     * Number of seconds for cancel SMS message.
     */
    private static final int COUNTDOWN_CANCEL = 5;
    /**
     * Number of seconds to wait for an accurate location before sending anyway.
     */
    private static final int COUNTDOWN_TIMEOUT = 5;
    /**
     * Interval in milliseconds for refreshing data.
     */
    private static final int COUNTDOWN_REFRESH = 1500;
    /**
     * Maximum number of location fetch attempts.
     */
    private static final int RETRY_MAX_LIMIT = 5;
    /**
     * Timer responsible for timing out the wait for location.
     */
    private Timer timeoutTimer;

    /**
     * Timer responsible for refreshing data.
     */
    private Timer refreshTimer;

    /**
     * Timer responsible for CANCEL SMS message.
     */
    private CountDownTimer countdownTimer;

    /**
     * Whether the cancel countdown runs before sending.
     */
    protected boolean countdownEnabled = true;

    /**
     * Remaining seconds of the cancel countdown.
     */
    private int countdownSeconds = COUNTDOWN_CANCEL;

    /**
     * Number of location fetch attempts.
     */
    private int retryCount = 0;

    /**
     * Last alarm that has been handed over for sending by SMS.
     */
    private TrackingSession lastAlarm;

    /**
     * Checks runtime permissions.
     */
    private com.tbruyelle.rxpermissions3.RxPermissions permissionChecker;

    /**
     * Status of the sending.
     */
    private int status = 0;

    /**
     * When true, the area number lookup also includes entry 2 besides entries 0 and 1; the same
     * flag is passed to the alarm as its wait-for-accuracy setting.
     */
    boolean waitForAccurateLocation;

    /**
     * Context.
     */
    Context context;

    /**
     * Provider for app named strings.
     */
    ResourceProvider stringProvider;

    /**
     * Provider for user info
     */
    AppData userProvider;

    /**
     * Converts locations to what3words.
     */
    What3WordsConverter what3WordsService;

    /**
     * Selected options sent with the alarm.
     */
    HashSet<DeafOption> recipients;

    /**
     * Source of the current location and country.
     */
    LocationTracker locationStore;

    /**
     * Sends the alarm over the network.
     */
    EmergencyMessagePresenter alarmService;

    /**
     * Alternative alarm request used when the feature flag is on.
     */
    NgSosIncidentPresenter callService;

    /**
     * Stores sent alarms.
     */
    IncidentCache alarmHistory;

    /**
     * Builds the SMS text used when {@link #alarmService} fails.
     */
    PatientRecordBuilder messageSender;

    /**
     * Resolves the number to call.
     */
    DefaultTextResolver addressFormatter;

    EmergencyDialPresenter settings;

    /**
     * Device information sent with the SMS.
     */
    DeviceInfo deviceInfo;

    NetworkManager networkManager;

    AppAnalytics analytics;

    boolean testMode;


    /**
     * Offers to call the number for the alarm's area, then updates the buttons.
     *
     * @param alarm Alarm that was sent, may be null.
     */
    private void sendAlarmMessage(TrackingSession alarm) {
        // Posted callbacks may run after the view has detached, so every entry point checks the
        // attachment first.
        if (isViewAttached()) {
            AlarmActivationActivity view = (AlarmActivationActivity) getView().getBaseActivity();
            // A hidden or finishing activity cannot start a call, so only the button state is
            // refreshed.
            if (!view.isActive || view.isFinishing()) {
                // The screen is no longer shown, only the buttons are updated.
                updateButtons();
                return;
            }
            // Area of the alarm, otherwise the current country.
            Area2 filter = (alarm != null) ? alarm.getFilter()
                    : locationStore.getCountry();
            // Both lists are fixed; the lookup below only receives the variant chosen by this
            // flag.
            List<Integer> activeFilter = (waitForAccurateLocation)
                    ? Arrays.asList(0, 1, 2)
                    : Arrays.asList(0, 1);
            if (isViewAttached()) {
                String text = addressFormatter.resolveText(filter, activeFilter);
                if (text != null) {
                    // The call is still offered without the permission; the view decides what to
                    // do with the flag.
                    boolean allowed = permissionChecker.isGranted("android.permission.CALL_PHONE");
                    getView().startCall(text, allowed);
                }

                // Update buttons with little delay
                final BaseAlarmActivationPresenter self = BaseAlarmActivationPresenter.this;
                (new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper()))
                        .postDelayed(() -> self.updateButtons(), 1000L);
            }
        }
    }

    /**
     * Shows successful sending of the alarm and continues after a short delay.
     */
    private void showSuccess(TrackingSession alarm) {
        if (isViewAttached()) {
            // Status values 4 to 7 are final and disable the buttons in updateButtons.
            status = 4; // STATUS_SENDING_SUCCEEDED

            getView().playSound(R.raw.alarm_success, false);

            getView().showStatus(getStatusText(), true);

            // The delay leaves the success status and sound on screen before moving on.
            BaseAlarmActivationPresenter self = BaseAlarmActivationPresenter.this;
            (new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper()))
                    .postDelayed(() -> self.continueAfterSuccess(alarm), 1500L);
        }
    }

    /**
     * Shows failed sending of the alarm and continues after a short delay.
     */
    private void showFailure(TrackingSession alarm) {
        if (isViewAttached()) {
            status = 5; // STATUS_SENDING_FAILED

            getView().playSound(R.raw.alarm_error, false);

            getView().showStatus(getStatusText(), true);

            // Same delay as for success, so failure and success move on at the same pace.
            BaseAlarmActivationPresenter self = BaseAlarmActivationPresenter.this;
            (new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper()))
                    .postDelayed(() -> self.continueAlarm(alarm), 1500L);
        }
    }

    /**
     * Continues after a failed sending.
     */
    private void continueAlarm(TrackingSession alarm) {
        // Check for testMode related actions.
        if (testMode) {
            if (isViewAttached()) {
                getView().showTestCallDialog();
            }
        } else {
            // With the v2 flag, the buttons are reset directly and no number is offered for
            // calling.
            if (FeatureFlags.isAlarmV2Enabled()) {
                // Called without an attachment check, unlike the test mode branch.
                getView().finishWithResult(false, countdownEnabled, false);
            } else {
                sendAlarmMessage(alarm);
            }
        }
    }

    /**
     * Continues after a successful sending.
     */
    private void continueAfterSuccess(TrackingSession alarm) {
        // Check for testMode related actions.
        if (testMode) {
            if (isViewAttached()) {
                getView().showTestCallDialog();
            }
        } else {
            if (FeatureFlags.isAlarmV2Enabled()) {
                getView().finishWithResult(false, countdownEnabled, false);
            } else {
                sendAlarmMessage(alarm);
            }
        }
    }

    /**
     * Used for anonymous method in delay cycle for calling {@link #showFailure(TrackingSession)}
     */
    private void showFailureNow() {
        showFailure(null);
    }

    /**
     * Shows success in test mode, failure otherwise.
     */
    private void finishWithResult() {
        // Without a location or in test mode, nothing is sent; test mode reports success and real
        // mode reports failure.
        if (testMode) {
            showSuccess(null);
        } else {
            showFailure(null);
        }
    }

    /**
     * Stops the location timeout, shows the sending status and dispatches the alarm.
     */
    private void beginSending() {
        // The location timeout must stop first, otherwise its task could start a second send.
        cancelTimeout();
        status = 2; // STATUS_SENDING_ALARM_MESSAGE

        if (isViewAttached()) {
            getView().showStatus(getStatusText(), true);
            dispatchAlarm();
        }
    }

    /**
     * Fails at once when offline, otherwise sends the alarm request.
     */
    private void dispatchAlarm() {
        // Offline, the failure is shown at once without the 1.5 second delay used elsewhere.
        if (OfflineMode.isOffline()) {
            // Force immediate failure
            showFailure(null);
        } else {
            sendAlarmRequest();
        }
    }

    /**
     * Sends the alarm over the network, falling back to SMS or showing failure.
     */
    private void sendAlarmRequest() {
        LocationFix location = locationStore.getLastPosition();
        // Test mode and a missing location take the same delayed path and never reach the network.
        if (testMode || location == null) {
            BaseAlarmActivationPresenter self = BaseAlarmActivationPresenter.this;
            (new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper()))
                    .postDelayed(() -> self.finishWithResult(), 1500L);
        } else {
            // Without a known country, the area of the unrestricted configuration is used.
            Area2 area = (locationStore.getCountry() != null)
                    ? locationStore.getCountry() : ConfigurativeRules.unrestrictedConfiguration.defaultArea();
            // Areas the registry does not accept fail after the usual delay and are never sent.
            if (!ConfigurativeRegistry.isAnyArea(area)) {
                BaseAlarmActivationPresenter self = BaseAlarmActivationPresenter.this;
                (new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper()))
                        .postDelayed(() -> self.showFailureNow(), 1500L);
            } else {
                TrackingSession alarm = TrackingSession.createWith(
                        area, location, DeafOptions.fromSet(recipients), Boolean.TRUE, waitForAccurateLocation);
                // The network is used only with an accurate location and a logged in user;
                // otherwise SMS is tried.
                if (alarm.getLastLocation().isAccurateAndRecent() && userProvider.isLoggedIn()) {
                    if (FeatureFlags.isAlarmV2Enabled()) {
                        // The v2 request may still fall through to the classic request below, so
                        // both can be sent for one alarm.
                        callService.setupRequest(alarm, false)
                                .execute(new ApiCallback<TrackingSession>() {
                                    @Override
                                    public void onSuccess(TrackingSession session) {
                                        super.onSuccess(session);
                                        // A v2 result is stored and shown only when history is
                                        // enabled and the route is not empty; otherwise SMS or
                                        // failure follows when the classic request is not sent.
                                        if (FeatureFlags.isHistoryEnabled() && !session.getLocations().isEmpty()) {
                                            alarmHistory.setIncident(session);
                                            showSuccess(session);
                                        } else {
                                            fallBackAfterV2(alarm);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        fallBackAfterV2(alarm);
                                    }
                                });
                        // Returning here leaves the success display to the v2 callback; without
                        // the return, the classic request would also be sent.
                        if (FeatureFlags.isHistoryEnabled() && !alarm.getLocations().isEmpty()) {
                            return;
                        }
                    }

                    alarmService.setupRequest(alarm)
                            .execute(new ApiCallback<TrackingSession>() {
                                @Override
                                public void onSuccess(TrackingSession session) {
                                    super.onSuccess(session);
                                    alarmHistory.setIncident(session);
                                    showSuccess(session);
                                    analytics.getFirstAidAnalytics().helpAlarmSent(AlertChannel.NETWORK, true);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    analytics.getFirstAidAnalytics().helpAlarmSent(AlertChannel.NETWORK, false);
                                    // SMS is used only when the route's alarm is enabled and the
                                    // fallback flag is on; the error sound plays before it.
                                    if (alarm.buildRoute().sms().isEnabled() && FeatureFlags.isSmsFallbackEnabled()) {
                                        if (isViewAttached()) {
                                            getView().playSound(R.raw.alarm_error, false);
                                        }
                                        sendBySms(alarm);
                                    } else {
                                        showFailure(alarm);
                                    }

                                }
                            });
                } else if (alarm.buildRoute().sms().isEnabled() && FeatureFlags.isSmsFallbackEnabled()) {
                    // Without network prerequisites, SMS is sent at once with no error sound.
                    sendBySms(alarm);
                } else {
                    BaseAlarmActivationPresenter self = BaseAlarmActivationPresenter.this;
                    (new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper()))
                            .postDelayed(() -> self.showFailureNow(), 1500L);
                }
            }
        }
    }

    /**
     * Sends by SMS or shows failure when the v2 request did not succeed and no classic request
     * was sent.
     */
    private void fallBackAfterV2(TrackingSession alarm) {
        if (FeatureFlags.isHistoryEnabled() && !alarm.getLocations().isEmpty()) {
            if (alarm.buildRoute().sms().isEnabled() && FeatureFlags.isSmsFallbackEnabled()) {
                sendBySms(alarm);
            } else {
                showFailure(alarm);
            }
        }
    }

    /**
     * Shows the SMS status and sends the alarm by SMS.
     */
    private void sendBySms(TrackingSession alarm) {
        if (isViewAttached()) {
            status = 3; // STATUS_SENDING_SMS_MESSAGE
            getView().showStatus(getStatusText(), true);
        }

        // The SMS copy is marked inactive before sending, and that copy is stored as lastAlarm.
        sendSmsMessage(alarm.setActive(Boolean.FALSE));

    }

    /**
     * Aids {@link #sendBySms(TrackingSession)}, does sending of SMS message.
     *
     * @param alarm {@link TrackingSession}
     */
    private void sendSmsMessage(TrackingSession alarm) {
        if (isViewAttached()) {
            User user = userProvider.getUser();
            Device device = Device.fromDeviceInfo(
                    deviceInfo, networkManager.getNetworkType(), MobileServices.isGmsAvailable(context) ? "GMS" : "HMS");
            UserConfig config = UserConfig.DEFAULT
                    .withUser(user)
                    .withSettings(alarm)
                    .withDevice(device);
            // Kept for onCallResult, which reports the outcome of this SMS.
            lastAlarm = alarm;
            getView().sendEmail(alarm.buildRoute().sms().getTitle(), messageSender.buildRecord(config));
            // The count is recorded when the SMS is handed to the view, before the actual result
            // is known.
            analytics.getFirstAidAnalytics().helpAlarmSent(AlertChannel.SMS, true);
        } else {
            analytics.getFirstAidAnalytics().helpAlarmSent(AlertChannel.SMS, false);
        }
    }

    /**
     * Start countdown for cancelation of sending alarm message. When it ends, sending starts
     * with an accurate location, otherwise {@link #startSmsFallback()} waits for one.
     */
    private void startCountdown() {
        // Uses countdownSeconds rather than COUNTDOWN_CANCEL, so a restart continues from the last
        // shown value, which may be 0.
        countdownTimer = new CountDownTimer(TimeUnit.SECONDS.toMillis(countdownSeconds), 1000L) {
            @Override
            public void onFinish() {
                // Releases the finished timer so detachView does not cancel it a second time.
                cancelCountdown();
                // Send at once with an accurate location, otherwise wait for one.
                if (locationStore.getLastPosition() != null && locationStore.getLastPosition().isAccurateAndRecent()) {
                    status = 2; // STATUS_SENDING_ALARM_MESSAGE

                    if (isViewAttached()) {
                        getView().showStatus(getStatusText(), true);
                        getView().stopSound();
                        dispatchAlarm();
                    }
                } else {
                    status = 1; // STATUS_WAITING_FOR_LOCATION_ACCURACY

                    if (isViewAttached()) {
                        getView().showStatus(getStatusText(), true);
                        startSmsFallback();
                    }
                }
            }

            @Override
            public void onTick(long l) {
                // Rounds instead of truncating: 4600 ms shows 5 and 4400 ms shows 4.
                setCountdownValue(Math.round((float) l / 1000.0F));
            }
        };
        if (isViewAttached()) {
            getView().showStatus(getStatusText(), false);
            getView().playSound(R.raw.alarm_countdown, false);
        }
        countdownTimer.start();
    }

    /**
     * Waits for an accurate location. Sending begins once one is found or after
     * {@link #COUNTDOWN_TIMEOUT} seconds.
     */
    private void startSmsFallback() {
        if (isViewAttached()) {
            final BaseAlarmActivationPresenter self = BaseAlarmActivationPresenter.this;
            // The text is updated on the UI thread because this can be reached from a location
            // callback.
            getView().getBaseActivity()
                    .runOnUiThread(() -> self.updateInfoText());
        }
        // Only one timeout may run; the previous one is replaced.
        cancelTimeout();
        this.timeoutTimer = new Timer();
        // Once COUNTDOWN_TIMEOUT runs out (5 s, or 5000 ms), sending starts whether or not the
        // location is accurate.
        this.timeoutTimer.schedule(new TimerTask() {
            private void beginSendingOnUi() {
                BaseAlarmActivationPresenter.this.beginSending();
            }

            @Override
            public void run() {
                // The timer thread cannot touch views, so the work is moved to the UI thread and
                // skipped when detached.
                if (BaseAlarmActivationPresenter.this.isViewAttached()) {
                    BaseAlarmActivationPresenter.this.getView().getBaseActivity()
                            .runOnUiThread(() -> beginSendingOnUi());
                }
            }
        }, (long) (COUNTDOWN_TIMEOUT * 1000));

        // Must run after the timer is created, because retryLocationFetch stops as soon as
        // timeoutTimer is null.
        retryLocationFetch();
    }

    /**
     * Start ticker for refreshing data displayed on {@link AlarmActivationActivity} view
     * {@link #updateInfoText()}. It runs every second and a half.
     */
    private void startStatusPolling() {
        cancelPolling();
        this.refreshTimer = new Timer();
        // At a fixed rate of 1500 ms; this keeps running after sending and ends only in
        // detachView.
        this.refreshTimer.scheduleAtFixedRate(new TimerTask() {
            private void updateInfoOnUi() {
                BaseAlarmActivationPresenter.this.updateInfoText();
            }

            @Override
            public void run() {
                if (BaseAlarmActivationPresenter.this.isViewAttached()) {
                    Activity activity = BaseAlarmActivationPresenter.this.getView().getBaseActivity();
                    // The activity can already be gone while the view is still attached.
                    if (activity != null) {
                        activity.runOnUiThread(() -> updateInfoOnUi());
                    }
                }
            }
        }, (long) COUNTDOWN_REFRESH, (long) COUNTDOWN_REFRESH);
    }

    /**
     * Returns the localized text for the current status.
     */
    private String getStatusText() {

        switch (status) {
            case 0: // STATUS_COUNTDOWN
                // At 1 second or less the singular text is shown, and 0 also gets the singular.
                return countdownSeconds > 1
                        ? stringProvider.getFormattedString(R.string.alarmactivation_statuscancelplural, countdownSeconds)
                        : stringProvider.getString(R.string.alarmactivation_statuscancelsingular);
            case 1: // STATUS_WAITING_FOR_LOCATION_ACCURACY
                return stringProvider.getString(R.string.alarmactivation_statuswaitinglocationaccuracy);
            case 2: // STATUS_SENDING_ALARM_MESSAGE
                return stringProvider.getString(R.string.alarmactivation_statussendingmessage);
            case 3: // STATUS_SENDING_SMS_MESSAGE
                return stringProvider.getString(R.string.alarmactivation_statussendingsmsios);
            case 4: // STATUS_SENDING_SUCCEEDED
                return stringProvider.getString(R.string.alarmactivation_statuscallsuccess);
            case 5: // STATUS_SENDING_FAILED
                return stringProvider.getString(R.string.alarmactivation_statuscallfailure);
            case 6: // STATUS_TEST_SUCCEEDED
                return stringProvider.getString(R.string.alarmactivation_statustestsuccess);
            case 7: // STATUS_TEST_CALL_ERROR
                return stringProvider.getString(R.string.alarmactivation_statustestcallerror);
        }
        // Unknown status values give null text.
        return null;

    }

    /**
     * Cancel countdown timer and set to null for garbage collection to pick up.
     */
    private void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    /**
     * Cancel timeout timer and set to null for garbage collection to pick up.
     */
    private void cancelTimeout() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
    }

    /**
     * Cancel status pool timer and set to null for garbage collection to pick up.
     */
    private void cancelPolling() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    /**
     * Updates View of current location. It will display country if it finds any and displays what3words
     * if need to and available.
     */
    private void updateInfoText() {
        if (isViewAttached()) {
            getView().showArea(locationStore.getCountry());
            String words = what3WordsService.convertToWords(locationStore.getLastPosition());
            Area2 area = locationStore.getCountry();
            // what3words is shown only for a known, restricted country where a conversion exists.
            if (words == null || area == null || ConfigurativeRegistry.isNonRestrictedArea(area)) {
                getView().showInfo(stringProvider.getString(R.string.alarmactivation_infosendingmessage));
            } else {
                getView().showInfo(stringProvider.getString(R.string.alarmactivation_what3words)
                        + "\n" + words);
            }
        }
    }

    /**
     * Fetches the current location while the timeout runs. Once an accurate location is found, sending
     * begins, otherwise it is retried up to {@link #RETRY_MAX_LIMIT} times.
     */
    private void retryLocationFetch() {
        // A null timer means sending has started or the wait ended, so no more fetches are made.
        if (timeoutTimer == null) {
            return;
        }
        // retryCount is never reset, so the limit of 5 covers all fetches over the presenter's
        // lifetime.
        retryCount = retryCount + 1;
        // Without location access nothing is fetched, and only the timeout starts sending.
        if (locationStore.isLocationEnabled() && locationStore.hasForegroundPermission()) {
            locationStore.observeCurrentLocation()
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ApiCallback<LocationFix>() {
                        @Override
                        public void onSuccess(LocationFix fix) {
                            super.onSuccess(fix);
                            // Retries stop silently at the limit; the running timeout still starts
                            // sending.
                            if (!fix.isAccurateAndRecent()) {
                                if (retryCount < RETRY_MAX_LIMIT)
                                    retryLocationFetch();
                            } else if (timeoutTimer != null) {
                                // This also cancels the timeout, so the timer task cannot send a
                                // second time.
                                beginSending();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (retryCount < RETRY_MAX_LIMIT) {
                                retryLocationFetch();
                            }
                        }
                    });
        }
    }

    /**
     * Shows the test success status and plays the completion sound.
     */
    public void showTestSuccess() {
        if (isViewAttached()) {
            status = 6; // STATUS_TEST_SUCCEEDED
            getView().showStatus(getStatusText(), true);
            getView().playSound(getCompletedStatus(), true);
        }
    }

    /**
     * Attaches the view, requests permissions and starts polling and, if enabled, the countdown.
     */
    public void bindView(AlarmActivationView view) {
        super.attachView(view);
        // Created here because it needs the activity; sendAlarmMessage reads it later.
        permissionChecker = new com.tbruyelle.rxpermissions3.RxPermissions(view.getBaseActivity());
        // The permission result is ignored; missing access only leads to the timeout path.
        locationStore.requestPermissions(permissionChecker)
                .subscribe(new ApiCallback<Boolean>() {
                });
        updateInfoText();
        startStatusPolling();
        if (countdownEnabled) {
            startCountdown();
        }

        // The countdown control is shown only when the automatic countdown is off.
        boolean timeoutVisible = !countdownEnabled;
        view.showConfirmation(timeoutVisible);
    }

    /**
     * Updates the buttons: enabled unless a final status (success, failure, test success, test call error)
     * is shown, retry only after a test call error.
     */
    public void updateButtons() {
        if (isViewAttached()) {
            // Only a test call error offers retry; the other final states just disable the
            // buttons.
            boolean enabled = status != 4 && status != 5 && status != 6 && status != 7;
            boolean retry = status == 7;
            getView().finishWithResult(enabled, countdownEnabled, retry);
        }
    }

    /**
     * Result of the SMS sending of the last alarm.
     */
    public void onCallResult(boolean success) {
        if (!success) {
            showFailure(lastAlarm);
        } else {
            // A failed SMS is stored nowhere; a successful one is stored only for a logged in
            // user.
            if (userProvider.isLoggedIn()) {
                // Store the alarm only for a logged in user
                alarmHistory.setIncident(lastAlarm);
            }
            showSuccess(lastAlarm);
        }
    }

    /**
     * Updates the buttons once the completion sound has finished.
     */
    public void onStatusChanged(int status) {
        // Matches the value passed by showTestSuccess to playSound; other values are ignored.
        if (status == getCompletedStatus()) {
            updateButtons();
        }
    }

    /**
     * Sound resource played on test success; onStatusChanged uses it to recognise the end of
     * playback.
     */
    protected abstract int getCompletedStatus();


    /**
     * Disable everything when activity finishes.
     */
    @Override
    public void detachView() {

        // All three timers are cancelled so none of them calls back into a detached presenter.
        if (isViewAttached()) {
            getView().stopSound();
        }
        cancelCountdown();
        cancelTimeout();
        cancelPolling();
        super.detachView();
    }

    /**
     * The alarm requires the best location accuracy.
     *
     * @see LocationQuality
     */
    @Override
    protected LocationQuality getStyle() {
        return LocationQuality.BEST;
    }

    /**
     * Stores the remaining countdown seconds and updates the status text while seconds remain.
     */
    @Keep
    public void setCountdownValue(int seconds) {
        // Repeated values are skipped; 0 is stored but not shown, because onFinish then changes
        // the status.
        if (isViewAttached() && countdownSeconds != seconds) {
            countdownSeconds = seconds;
            if (countdownSeconds > 0) {
                getView().showStatus(getStatusText(), false);
            }
        }
    }

    /**
     * Start a countdown again.
     */
    public void restartCountdown() {
        if (!isViewAttached()) {
            return;
        }
        countdownEnabled = true;
        // Hides the countdown control that bindView showed when the countdown was off.
        getView().showConfirmation(false);
        startCountdown();
    }

    /**
     * Sets the final test error status; after 1.5 s the buttons update and offer retry.
     */
    public void showTestCallError() {
        if (isViewAttached()) {
            status = 7; // STATUS_TEST_CALL_ERROR
            getView().showStatus(getStatusText(), true);
            final BaseAlarmActivationPresenter self = BaseAlarmActivationPresenter.this;
            (new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper()))
                    .postDelayed(() -> self.updateButtons(), 1500L);
        }
    }

}
