/*
 * Drives an alarm screen's view from location state. bindView attaches the view, registers on the
 * EventBus, renders the position, area and emergency number, and starts a repeating Timer that
 * re-renders on the UI thread. alarmSession provides the position, permission and area state. The
 * host activity is reached through getView().getPresenter() and handled as TabBarActivity or
 * AlarmActivity, whose shown-once flags gate the error and setup prompts. testMode, suspended and
 * hasAlarm are shared by rendering, timer ticks and countdown callbacks. detachView reverses the
 * registration, the timer and test mode before the base class detaches.
 */
package com.jalmetix.zachranka.core.ui.alarm;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Keep;

import app.message.SimpleMessageJ;

import app.alerts.AppData;

import app.config.ConfigurativeRegistry;
import app.config.ConfigurativeRules;

import app.format.CoordinateFormatter;

import app.geofence.AreaRepository;

import app.model.LocationFix;

import app.model3.LocationQuality;

import app.text.DefaultTextResolver;

import com.jalmetix.zachranka.core.data.model.user.User;
import com.jalmetix.zachranka.core.ui.tabbar.BaseTabBarActivity;
import com.jalmetix.zachranka.core.ui.tabbar.TabBarActivity;

import preferences.AppPreferences;

import hu.mentok.eletmento.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Timer;
import java.util.TimerTask;

import resources.ResourceProvider;

import location2.LocationTracker;
import location2.What3WordsConverter;

import org.greenrobot.eventbus.ThreadMode;

import presenter.StyledPresenter;

import com.tbruyelle.rxpermissions3.RxPermissions;

import rescue.regions.Country;

import language.LanguageManager;

import app.search.Area2;

import alarm.AlarmViewContract;

import callback.ApiCallback;

public abstract class BaseAlarmPresenter<T extends AlarmViewContract> extends StyledPresenter<T> {
    AppPreferences preferences;

    ResourceProvider stringProvider;

    LocationTracker alarmSession;

    DefaultTextResolver phoneFormatter;

    AppData userRepository;

    AreaRepository settings;

    /* package */ What3WordsConverter alarmMessage;

    CoordinateFormatter locationFormatter;

    /* package */ boolean deafFriendly;

    /**
     * Set by onMessageEvent and cleared only by resetSuspended. While it is true, the error
     * prompt, the setup step and country syncing are skipped, and isAlarmVisible returns false.
     */
    protected boolean suspended = false;

    /**
     * True only until the first bindView, which then schedules one refreshAlarmVisibility(false)
     * 300 ms later; later binds skip it.
     */
    private boolean startPending;
    /**
     * Records whether a position has been seen. It sets the timer period and keeps
     * handleAlarmState from restarting the timer.
     */
    private boolean hasAlarm = false;
    private boolean testMode = false;
    /**
     * Rebuilt for the current fragment on each bindView and reused by subscribeLocation.
     */
    private RxPermissions locationListener;
    private Timer refreshTimer;

    public BaseAlarmPresenter(final boolean initialRefresh) {
        this.startPending = initialRefresh;
    }

    /**
     * Shows only the first unmet requirement: location off shows an error, otherwise missing
     * foreground permission shows refresh, otherwise no fix yet shows no-network. When all three
     * hold, nothing is shown.
     */
    private void showSetupStep() {
        if (!isViewAttached()) {
            return;
        }

        if (!alarmSession.isLocationEnabled()) {
            getView().showError();
        } else if (!alarmSession.hasForegroundPermission()) {
            getView().refresh();
        } else if (alarmSession.getLastPosition() == null) {
            getView().showNoNetwork();
        }
    }

    private void startRefreshTimer() {
        // Cancelling first ensures only one timer ever runs.
        stopRefreshTimer();

        // The period is 200 ms until a position exists and 1500 ms after, so the screen polls
        // quickly for the first fix and then slows down. The same value is the first delay.
        final long delayMs = hasAlarm ? 1500L : 200L;

        refreshTimer = new Timer();
        // The task runs on the Timer's own thread, so rendering is handed to the activity's UI
        // thread. If the view is gone or the activity is null, the tick does nothing.
        refreshTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if (isViewAttached()) {
                    final Activity activity = getView().getPresenter();

                    if (activity != null) {
                        activity.runOnUiThread(() -> handleAlarmState(false));
                    }
                }
            }
        }, delayMs, delayMs);
    }

    private void stopRefreshTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    private void updateAlarmUi() {
        if (!isViewAttached()) {
            return;
        }

        Area2 location = alarmSession.getCountry();
        LocationFix position = alarmSession.getLastPosition();

        if (position != null) {
            final String words = alarmMessage.convertToWords(alarmSession.getLastPosition());

            // The word address is shown only when conversion returned one, an area is known, and
            // that area is not non-restricted; otherwise the dialog gets the coordinates alone.
            if (words != null && location != null && !ConfigurativeRegistry.isNonRestrictedArea(location)) {
                getView().showDialog(locationFormatter.formatCoordinates(position), words);
            } else {
                getView().showDialog(locationFormatter.formatCoordinates(position), null);
            }
        } else {
            getView().showDialog(stringProvider.getString(R.string.general_locationunknown), null);
        }

        getView().showArea(location);
        getView().setLightOn(testMode);

        if (testMode) {
            getView().showMessage(stringProvider.getString(R.string.alarm_testmodeemergencybutton));
        } else {
            String display = phoneFormatter.resolveDefaultText(location);

            // Only when no area is known does a display number stored in preferences replace the
            // resolver's default text.
            if (location == null &&
                preferences.get("com.jalmetix.zachranka.hu.alarm.emergencyPhoneDisplayNumber") != null) {
                display = (String) preferences.get("com.jalmetix.zachranka.hu.alarm.emergencyPhoneDisplayNumber");
            }

            getView().showMessage(display);
        }
    }

    /**
     * Example: the first ticks run every 200 ms with no fix. When a fix arrives, hasAlarm becomes
     * true and the timer restarts at 1500 ms. Later ticks stop at the hasAlarm check.
     */
    private void handleAlarmState(final Boolean playSound) {
        updateAlarmUi();

        if (alarmSession.isLocationEnabled()) {
            // Posts to the current thread's Looper if it has one, otherwise to the main Looper.
            new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper()).postDelayed(this::syncAlarmTab, 100L);
        } else if (isViewAttached() && playSound && !suspended) {
            if (getView().getPresenter() instanceof TabBarActivity) {
                BaseTabBarActivity activity = (TabBarActivity) getView().getPresenter();

                if (!activity.isLoaderShown()) {
                    activity.setLoaderShown(true);
                    getView().showError();
                }
            } else if (getView().getPresenter() instanceof AlarmActivity) {
                AlarmActivity activity = (AlarmActivity) getView().getPresenter();

                if (!activity.isLoaderShown()) {
                    activity.setLoaderShown(true);
                    getView().showError();
                }
            }
        }

        if (hasAlarm) {
            return;
        }

        if (alarmSession.getLastPosition() != null) {
            hasAlarm = true;
            startRefreshTimer();
        }
    }

    private void syncActivityState(Area2 area) {
        // Returns early when there is no area, settings are not ready, the presenter is suspended,
        // the area is non-restricted, or no view is attached.
        if (area == null || !settings.isReady() || suspended || ConfigurativeRegistry.isNonRestrictedArea(area) || !isViewAttached()) {
            return;
        }

        if (getView().getPresenter() instanceof TabBarActivity) {
            BaseTabBarActivity activity = (TabBarActivity) getView().getPresenter();

            // hideKeyboard (the out-of-country notice) runs only when the country actually changes, which avoids a redraw on
            // every tick.
            if (activity.getTabBarNavigator() != area.getSortOrder()) {
                activity.setTabBarNavigator(area.getSortOrder());
                getView().hideKeyboard();
            }
        } else if (getView().getPresenter() instanceof AlarmActivity) {
            AlarmActivity activity = (AlarmActivity) getView().getPresenter();

            if (activity.getCountry() != area.getSortOrder()) {
                activity.setCountry(area.getSortOrder());
                getView().hideKeyboard();
            }
        }
    }

    /**
     * Turns the siren off and the volume to zero; refreshAlarmVisibility posts it 1 s after each
     * call.
     */
    private void hideAlarmUi() {
        if (isViewAttached()) {
            getView().setSirenEnabled(false);
            getView().setVolume(0.0F);
        }
    }

    private void scheduleRefresh() {
        refreshAlarmVisibility(false);
    }

    /**
     * Runs 1 s after startAlarmUiDelay and only switches test mode off, never on.
     */
    private void endTestModeDelayed() {
        if (isViewAttached()) {
            if (testMode) {
                toggleTestMode();
            }
        }
    }

    private void syncAlarmTab() {
        syncActivityState(alarmSession.getCountry());
    }

    public void dismissAlarmDialog() {
        if (isViewAttached()) {
            getView().close();
        }
    }

    public void showStatusMessage() {
        if (isViewAttached()) {
            getView().showPermissionDenied();
        }
    }

    public void hideAlarmButton() {
        if (isViewAttached()) {
            getView().setLoading(false);
        }
    }

    public void startAlarmUiDelay() {
        if (isViewAttached()) {
            getView().finishView();

            new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper()).postDelayed(this::endTestModeDelayed, 1000L);
        }
    }

    public void subscribeLocation() {
        if (isViewAttached()) {
            // The empty ApiCallback just starts the permission request; its Boolean result is not
            // read here.
            alarmSession.requestPermissions(locationListener).subscribe(new ApiCallback<Boolean>() {});
        }
    }

    public void toggleTestMode() {
        // The flag flips even without an attached view; the next updateAlarmUi and bindView render
        // from it.
        testMode = !testMode;

        if (isViewAttached()) {
            if (testMode) {
                getView().startAlarm();
                getView().showWaiting();
                getView().showMessage(stringProvider.getString(R.string.alarm_testmodeemergencybutton));
            } else {
                // Leaving test mode restores the area's default headline text; unlike
                // updateAlarmUi, no stored preference number is applied here.
                String display = phoneFormatter.resolveDefaultText(alarmSession.getCountry());

                getView().stopAlarm();
                getView().showMessage(display);
            }

            getView().setLightOn(testMode);
        }
    }

    public void resetSuspended() {
        suspended = false;
    }

    @Override
    public void detachView() {
        EventBus.getDefault().unregister(this);
        stopRefreshTimer();

        if (isViewAttached()) {
            getView().dismiss();
        }

        if (testMode) {
            toggleTestMode();
        }

        super.detachView();
    }

    @Override
    protected LocationQuality getStyle() {
        return LocationQuality.HIGH;
    }

    /**
     * Chooses the touch mode. A non-Hungarian non-restricted area, a deaf or speech-impaired user,
     * or Ukrainian language sends the value to setLoading; otherwise it goes to setVibration. The
     * value is updatePosition or a Slovak type-2 area. Example: a hearing user in another
     * language, in a Slovak type-2 area that is not non-restricted, with updatePosition false,
     * gets setVibration(true).
     */
    public void refreshAlarmVisibility(final boolean updatePosition) {
        if (isViewAttached()) {
            final Area2 area = alarmSession.getCountry();
            final User user = userRepository.getUser();
            final boolean hasAudio = ConfigurativeRules.isUkrainianLanguage(LanguageManager.getCurrentLanguage());

            boolean isUkrainianTouch = area != null && ConfigurativeRules.isNotHungarianArea(area) && ConfigurativeRegistry.isNonRestrictedArea(area);
            boolean isMandatoryTouch = user.medicalInfo().deaf() || user.medicalInfo().speechIssues();
            boolean isSlowkianTouch = area != null && area.getSortOrder() == Country.SLOVAKIA && area.type() == 2;

            if (isUkrainianTouch || isMandatoryTouch || hasAudio) {
                getView().setLoading(updatePosition || isSlowkianTouch);
            } else {
                getView().setVibration(updatePosition || isSlowkianTouch);
            }
        }

        // Posted even without a view; hideAlarmUi checks attachment when it runs.
        new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper()).postDelayed(this::hideAlarmUi, 1000L);
    }

    public void activateAlarmScreen() {
        // Runs showSetupStep at most once per host activity, tracked by the activity's success
        // flag.
        if (!isViewAttached() || suspended) {
            return;
        }

        if (getView().getPresenter() instanceof TabBarActivity) {
            BaseTabBarActivity activity = (TabBarActivity) getView().getPresenter();

            if (!activity.isSuccessShown()) {
                activity.setSuccessShown(true);
                showSetupStep();
            }
        } else if (getView().getPresenter() instanceof AlarmActivity) {
            AlarmActivity activity = (AlarmActivity) getView().getPresenter();

            if (!activity.isSuccessShown()) {
                activity.setSuccessShown(true);
                showSetupStep();
            }
        }
    }

    public void bindView(T view) {
        super.attachView(view);

        EventBus.getDefault().register(this);

        // Read before the first render so startRefreshTimer below picks 200 or 1500 ms from the
        // current fix.
        hasAlarm = alarmSession.getLastPosition() != null;

        view.setLightOn(testMode);
        view.setVisible(deafFriendly);

        handleAlarmState(true);

        // May follow a timer just started inside handleAlarmState; startRefreshTimer cancels that
        // one, so only one runs.
        startRefreshTimer();

        locationListener = new RxPermissions(view.getFragment());

        alarmSession.requestPermissions(locationListener).subscribe(new ApiCallback<Boolean>() {});

        if (startPending) {
            startPending = false;

            new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper()).postDelayed(this::scheduleRefresh, 300L);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onMessageEvent(SimpleMessageJ onPointer) {
        if (isViewAttached()) {
            suspended = true;
            getView().showSuccess();
        }
    }

    public boolean isAlarmVisible() {
        // Visible when there is a fix, or location is on with foreground permission, or the host's
        // success flag is set, and never while suspended. getView() is called without an
        // attachment check, so a view must be attached.
        boolean hasAlarm = alarmSession.getLastPosition() != null || (alarmSession.isLocationEnabled() && alarmSession.hasForegroundPermission());
        boolean active = false;

        if (getView().getPresenter() instanceof TabBarActivity) {
            active = ((TabBarActivity) getView().getPresenter()).isSuccessShown();
        } else if (getView().getPresenter() instanceof AlarmActivity) {
            active = ((AlarmActivity) getView().getPresenter()).isSuccessShown();
        }

        return (hasAlarm || active) && !suspended;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public void onCountdownTick(int timeLeft) {
        if (isViewAttached()) {
            getView().dismiss();
            getView().setSirenEnabled(true);
            getView().setLightOn(testMode);

            // Example: timeLeft 1500 shows the emergency-call prompt and 1501 does not.
            if (timeLeft <= 1500L) {
                getView().showEmergencyCall();
            }
        }
    }

    public void onCountdownFinished() {
        if (isViewAttached()) {
            getView().dismiss();

            refreshAlarmVisibility(false);
        }
    }

    public void updateProgress(int p) {
        if (isViewAttached()) {
            getView().showCountdown(p);
            getView().setLightOn(testMode);
        }
    }

    public void playActivationSound() {
        if (isViewAttached()) {
            getView().showStep(R.raw.alarm_activation);
            getView().hideAlarm();
            getView().setLightOn(testMode);
        }
    }

    public void onAlarmCancelled() {
        if (isViewAttached()) {
            getView().clearScreen();
        }
    }
}
