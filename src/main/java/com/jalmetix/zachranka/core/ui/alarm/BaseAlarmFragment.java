/*
 * Runs an alarm screen as a fragment that draws state pushed by a BaseAlarmPresenter through
 * AlarmViewContract callbacks and passes user input back to that presenter. Views come from
 * ButterKnife bindings. onViewCreated registers three activity launchers and a listener on the
 * AlarmControlView, which turns control events into presenter calls. The activation, deaf-mode and
 * tour screens are started through those launchers, and their results go back to the presenter.
 * Dialogs, press-hint text, status bar colour and one MediaPlayer are handled here, and
 * onDestroyView detaches the presenter and releases the player.
 */
package com.jalmetix.zachranka.core.ui.alarm;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import alarm.AlarmViewContract;

import base.ActivityLauncher;
import base.BaseActivity;
import base.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmetix.zachranka.core.data.model.ui.tour.TourMaskInfo;
import com.jalmetix.zachranka.core.helpers.ui.AutoImageView;
import com.jalmetix.zachranka.core.ui.alarm.activation.AlarmActivationActivity;
import com.jalmetix.zachranka.core.ui.alarm.deaf.AlarmDeafActivity;
import com.jalmetix.zachranka.core.ui.tabbar.TabBarActivity;
import com.jalmetix.zachranka.core.ui.tour.TourActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;

import app.enums.PromptStyle;

import hu.mentok.eletmento.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import position.PositionIntentFactory;

import app.report.DialogFactory;

import resources.ResourceProvider;

import app.theme.ThemeAttributes;

/**
 * T is only passed through to the presenter type returned by getPresenter2, which subclasses
 * supply together with the tour masks.
 */
public abstract class BaseAlarmFragment<T extends AlarmViewContract> extends BaseFragment implements AlarmViewContract {

    @BindView(R.id.button_alarm_testmode)
    AutoImageView testModeButton;
    @BindView(R.id.textview_alarm_testmodeview)
    AppCompatTextView testModeTextView;
    @BindView(R.id.textview_alarm_testmode)
    AppCompatTextView buttonTestTextView;
    /**
     * Neither field is assigned in this class. Both must be non-null before any method that reads
     * them runs, such as showCountdown, setSirenEnabled or the click handlers.
     */
    ResourceProvider resources;
    com.jalmetix.zachranka.core.helpers.analytics.AppAnalytics analytics;
    @BindView(R.id.layout_alarm_top)
    RelativeLayout topLayout;
    @BindView(R.id.button_alarm_topright)
    AutoImageView topRightButton;
    @BindView(R.id.textview_alarm_topright)
    AppCompatTextView topRightTextView;
    @BindView(R.id.layout_alarm_headline)
    LinearLayout headlineLayout;
    @BindView(R.id.textview_alarm_headline)
    TextView headlineTextView;
    @BindView(R.id.layout_alarm_bottom)
    LinearLayout bottomLayout;
    @BindView(R.id.button_alarm_back)
    AutoImageView backButton;
    @BindView(R.id.textview_alarm_canttalk)
    AppCompatTextView cantTalkTextView;
    @BindView(R.id.textview_alarm_back)
    AppCompatTextView buttonBackTextView;
    @BindView(R.id.layout_alarm_activationcontrol)
    AlarmControlView alarmControl;
    @BindView(R.id.textview_alarm_presshint)
    TextView pressHintTextView;
    @BindView(R.id.layout_alarm_location)
    RelativeLayout locationLayout;
    @BindView(R.id.textview_alarm_coordinates)
    TextView coordinatesTextView;
    @BindView(R.id.layout_alarm)
    LinearLayout rootLayout;

    /**
     * Holds at most one player at a time: showStep releases the previous one through dismiss
     * before it creates the next.
     */
    private MediaPlayer mediaPlayer;

    /**
     * These stay null until initLaunchersAndControl runs from onViewCreated, so startActivation,
     * startDeafMode and showSuccess need the view to have been created.
     */
    private ActivityLauncher<Intent, ActivityResult> activationLauncher;
    private ActivityLauncher<Intent, ActivityResult> deafLauncher;
    private ActivityLauncher<Intent, ActivityResult> tourLauncher;

    /**
     * c1 is the start colour, c2 the end colour, intValue the duration in ms and millis the start
     * delay in ms. Each animation frame writes the interpolated ARGB value to the status bar.
     */
    private void animateStatusBar(int c1, int c2, int intValue, int millis) {
        final Window window = getActivity().getWindow();
        // The window has to draw the system bar backgrounds, or setStatusBarColor has no visible
        // effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        ValueAnimator colorAnimator = ValueAnimator.ofArgb(c1, c2);

        colorAnimator.setDuration((long) intValue);
        colorAnimator.setStartDelay((long) millis);

        colorAnimator.addUpdateListener(valueAnimator -> window.setStatusBarColor((Integer) valueAnimator.getAnimatedValue()));

        colorAnimator.start();
    }

    private void startActivation(boolean isTestCall) {
        // Passes the presenter's current test-mode flag, the caller's isTestCall, a fixed true and
        // an empty set. The result comes back through handleAlarmResult.
        Intent intentShowAlarmActivation = AlarmActivationActivity.newIntent(getActivity(),getPresenter2().isTestMode(),isTestCall, true, new HashSet());
        activationLauncher.launch(intentShowAlarmActivation, alarmResult -> handleAlarmResult(alarmResult), getBaseActivity().getLaunchOptions());
    }

    private void handleAlarmResult(ActivityResult alarmResult) {
        // Results other than RESULT_OK, and OK results with no data Intent, are ignored.
        if (alarmResult.getResultCode() == Activity.RESULT_OK) {
            Intent data = alarmResult.getData();
            if (data != null) {
                boolean isCancelled = data.getBooleanExtra("alarmCancelled", false);
                // A missing alarmConfirmed extra counts as confirmed, while the other two flags
                // default to false.
                boolean isConfirmed = data.getBooleanExtra("alarmConfirmed", true);
                boolean isError = data.getBooleanExtra("alarmTestCallError", false);

                // Cancellation is checked first, so an Intent that is both cancelled and in error
                // is treated as cancelled.
                if (isCancelled) {
                    getPresenter2().onAlarmCancelled();
                } else if (isError) {
                    getPresenter2().dismissAlarmDialog();
                } else {
                    // The status message is shown only in test mode. A confirmed alarm outside
                    // test mode causes no presenter call.
                    if (getPresenter2().isTestMode() && isConfirmed) {
                        getPresenter2().showStatusMessage();
                    }
                }
            }
        }

    }

    private void startDeafMode(boolean isTestCall) {
        // prepareForModal is called only when the host is a TabBarActivity. Other hosts launch
        // straight away. The deaf screen shares the same result handling as activation.
        if(getBaseActivity() instanceof TabBarActivity){
            ((TabBarActivity)getBaseActivity()).prepareForModal();
        }
        Intent intentShowDeafAlarm = AlarmDeafActivity.createIntent(getActivity(), getPresenter2().isTestMode(), isTestCall);
        deafLauncher.launch(intentShowDeafAlarm, alarmResult -> handleAlarmResult(alarmResult), getBaseActivity().getLaunchOptions());
    }

    private void handleTourResult(ActivityResult tourResult) {
        // The result's code and data are ignored: every return from the tour resets the
        // presenter's suspended state.
        getPresenter2().resetSuspended();
    }

    private void focusAlarmControl() {
        // The check matters because this runs 750 ms after onViewCreated, when the view may
        // already be unbound.
        if (alarmControl != null) {
            alarmControl.sendAccessibilityEvent(8);
        }
    }

    private void onServicesDialogConfirmed(MaterialDialog dialogInterface2, DialogAction dialogWhich) {
        getPresenter2().subscribeLocation();
    }

    private void onLocationDialogSettings(MaterialDialog dialogInterface2, DialogAction dialogWhich) {
        // Settings open only while the fragment is attached, since getActivity() needs a live activity.
        if (isAdded()) {
            openLocationSettings();
        }
    }

    /**
     * Same guard as onLocationDialogSettings. This one serves the dialog shown by showNoNetwork.
     */
    private void onLocationUnknownDialogSettings(MaterialDialog dialogInterface2, DialogAction dialogWhich) {
        if (isAdded()) {
            openLocationSettings();
        }
    }

    private void onPressDialogConfirmed(MaterialDialog dialogInterface2, DialogAction dialogWhich) {
        // Logged with PromptStyle.DIALOG, which separates it from the HOLD completion in the
        // control listener. The presenter is then told to refresh visibility with false.
        analytics.getGeneralAnalytics().helpAlarmClicked(PromptStyle.DIALOG);
        analytics.getOnboardingAnalytics().alarmClicked();
        getPresenter2().refreshAlarmVisibility(false);
    }

    private void openLocationSettings() {
        // Tries the location-source settings first. If no activity handles that, it opens the
        // application details page for the package named in the URI, and if that also fails it
        // gives up silently.
        try {
            Intent gpsOptionsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            getActivity().startActivity(gpsOptionsIntent);
        } catch (ActivityNotFoundException unused) {
            try {
                Intent applicationDetailsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                applicationDetailsIntent.setData(Uri.parse("package:hu.mentok.eletmento"));
                getActivity().startActivity(applicationDetailsIntent);
            } catch (ActivityNotFoundException ignored) {
                // Do nothing
            }
        }
    }

    /**
     * Always builds the concrete AlarmFragment and stores both flags under the keys isStandalone
     * and shouldActivateAlarm in its arguments.
     */
    public static AlarmFragment newInstance(boolean isStandalone, boolean shouldActivateAlarm) {
        AlarmFragment fragment = new AlarmFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isStandalone", isStandalone);
        bundle.putBoolean("shouldActivateAlarm", shouldActivateAlarm);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showPressHint(final String message, Boolean shouldAnimate) {
        if (shouldAnimate) {
            // The alpha goes from 1 to 0 in 400 ms, then plays once more in reverse back to 1, so
            // the whole effect takes 800 ms.
            Animation pressHintAnimation = new AlphaAnimation(1f, 0f);
            pressHintAnimation.setDuration(400);
            pressHintAnimation.setRepeatCount(1);
            pressHintAnimation.setRepeatMode(ScaleAnimation.REVERSE);
            pressHintAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    // The text is swapped at the repeat point, while the hint is fully
                    // transparent, so the new message fades in. The null check covers the view
                    // being unbound by then.
                    if (pressHintTextView != null) {
                        pressHintTextView.setText(message);
                    }
                }
            });
            pressHintTextView.startAnimation(pressHintAnimation);
        } else {
            // Without animation the text is set at once, and pressHintTextView must be bound.
            pressHintTextView.setText(message);
        }
    }

    @Override
    public void showWaiting() {
        // Pairs with stopAlarm. This one puts the control and test-mode widgets into their
        // test-mode look and fades the status bar from the theme colour to orange over 350 ms
        // after a 200 ms delay. stopAlarm reverses each step over 300 ms with no delay.
        alarmControl.setTestMode(true);
        testModeButton.setImageResource(R.drawable.alarm_testmodeoff);
        testModeTextView.setVisibility(View.VISIBLE);
        buttonTestTextView.setText(R.string.alarm_testmodebuttonoff);
        this.animateStatusBar(ThemeAttributes.resolveThemeAttribute(getContext(), R.attr.colorStatusBar), ContextCompat.getColor(getContext(),R.color.zachranka_orange), 350, 200);
    }

    @Override
    public void showCountdown(int seconds) {
        // interval is 1000. Values below 1000 change nothing. Otherwise the dot count is (seconds
        // / 1000) % 4, using integer division and toSeconds(3000) + 1 = 4. For example, 2500 gives
        // 2 dots and 5000 gives 1.
        long interval = TimeUnit.SECONDS.toMillis(1);
        if (seconds >= interval) {
            long secondsPassed = (seconds / interval) % (TimeUnit.MILLISECONDS.toSeconds(3000) + 1);
            StringBuilder stringBuilder = new StringBuilder(resources.getString(R.string.alarm_hintactivationpress));

            for (int i = 0; i < secondsPassed; ++i) {
                stringBuilder.append(".");
            }
            showPressHint(stringBuilder.toString(),false);
        }
    }

    @Override
    public void setSirenEnabled(boolean shouldAnimate) {
        // The flag only decides whether the fixed press hint fades in or appears at once.
        showPressHint(resources.getString(R.string.alarm_presshint), shouldAnimate);
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void applyConfiguration(Configuration newConfig) {
        super.applyConfiguration(newConfig);
        // The coordinates text never grows past the base dimension. For a fontScale of 2 it is set
        // to half that dimension in pixels.
        coordinatesTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.min(resources.getDimension(R.dimen.textsize_alarm_button), resources.getDimension(R.dimen.textsize_alarm_button) / newConfig.fontScale));
        // For a corner dimension of 12 px, a max of 18 px and a fontScale of 1.5, min is round(12
        // / 1.5) = 8 and max is round(min(12, 12)) = 12, so the text autosizes from 8 to 12 px.
        int minButtonTextSize = Math.round(resources.getDimension(R.dimen.textsize_alarm_buttoncorner) / newConfig.fontScale);
        int maxButtonTextSize = Math.round(Math.min(resources.getDimension(R.dimen.textsize_alarm_buttoncornermax) / newConfig.fontScale, resources.getDimension(R.dimen.textsize_alarm_buttoncorner)));
        // Uniform autosize needs a range where min is smaller than max. At fontScale 1 the same
        // numbers give 12 and 12, so the fixed size of 12 px is used instead.
        if (minButtonTextSize < maxButtonTextSize) {
            buttonTestTextView.setAutoSizeTextTypeUniformWithConfiguration(minButtonTextSize, maxButtonTextSize, 1, TypedValue.COMPLEX_UNIT_PX);
            buttonBackTextView.setAutoSizeTextTypeUniformWithConfiguration(minButtonTextSize, maxButtonTextSize, 1, TypedValue.COMPLEX_UNIT_PX);
            topRightTextView.setAutoSizeTextTypeUniformWithConfiguration(minButtonTextSize, maxButtonTextSize, 1, TypedValue.COMPLEX_UNIT_PX);
        } else {
            buttonTestTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxButtonTextSize);
            buttonBackTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxButtonTextSize);
            topRightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxButtonTextSize);
        }
        int minTestModeTextSize = Math.round(resources.getDimension(R.dimen.textsize_alarm_testmodeview) / newConfig.fontScale);
        int maxTestModeTextSize = Math.round(Math.min(resources.getDimension(R.dimen.textsize_alarm_testmodeviewmax) / newConfig.fontScale, resources.getDimension(R.dimen.textsize_alarm_testmodeview)));
        if (minTestModeTextSize < maxTestModeTextSize) {
            testModeTextView.setAutoSizeTextTypeUniformWithConfiguration(minTestModeTextSize, maxTestModeTextSize, 1, TypedValue.COMPLEX_UNIT_PX);
        } else {
            testModeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTestModeTextSize);
        }
        // The minimum height shrinks only for scales above 1, and it reads the font scale from
        // resources rather than from newConfig.
        if (resources.getFontScale() > 1.0) {
            headlineLayout.setMinimumHeight((int) (resources.getDimension(R.dimen.height_alarm_headlinelayout) / resources.getFontScale()));
        }
        // The headline uses the smaller of its base size and its max size divided by fontScale.
        headlineTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.min(resources.getDimension(R.dimen.textsize_alarm_headline), resources.getDimension(R.dimen.textsize_alarm_headlinemax) / newConfig.fontScale));
        pressHintTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.textsize_alarm_presshint) / newConfig.fontScale);
    }

    @Override
    public void showDialog(String lat, String lon) {
        // Latitude and longitude go on separate lines. When lon is null, lat is shown alone.
        if (lon != null) {
            coordinatesTextView.setText(lat + "\n" + lon);
        } else {
            coordinatesTextView.setText(lat);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_alarm;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.initLaunchersAndControl();
        // Posts to the calling thread's looper, falling back to the main looper when that thread
        // has none.
        Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        // Delayed by 750 ms so the accessibility event on alarmControl fires after the layout is
        // in place.
        handler.postDelayed(this::focusAlarmControl, 750);
    }

    @Override
    public void dismiss() {
        // A playing player is stopped first. Any player, playing or finished, is then released.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // reset and release happen even when playback had already stopped. The field is then
            // cleared so showStep and onDestroyView can call this again.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void showEmergencyCall() {
        // The dialog methods check isAdded because DialogFactory needs a live activity from
        // getActivity(). While the fragment is detached they do nothing.
        if (isAdded()) {
            // Only the positive button has a handler. Cancelling simply closes the dialog.
            DialogFactory.createDialog(getActivity()).content(R.string.alarm_alertactivationpresstime).positiveText(R.string.alarm_alertactionhelp).onPositive((dialogInterface2, dialogWhich) -> onPressDialogConfirmed(dialogInterface2, dialogWhich)).negativeText(R.string.general_alertactioncancel).show();
        }
    }

    @Override
    public void hideKeyboard() {
        if (isAdded()) {
            // This is an OK-only dialog with no callback, despite the method's name.
            DialogFactory.createDialog(getActivity()).content(R.string.alarm_alertlocationoutofhomecountry).positiveText(R.string.general_alertactionok).show();
        }
    }

    @Override
    public void showSuccess() {
        // Like startDeafMode, this calls prepareForModal only for a TabBarActivity host. Any
        // result from the tour reaches handleTourResult.
        if (getBaseActivity() instanceof TabBarActivity) {
            ((TabBarActivity) getBaseActivity()).prepareForModal();
        }
        Intent intentShowTour = TourActivity.createIntent(getActivity(), getTourMasks());
        tourLauncher.launch(intentShowTour, tourResult -> handleTourResult(tourResult), getBaseActivity().getLaunchOptions());
    }

    @Override
    public void setVibration(boolean isTestCall) {
        // runOnUiThread runs the launch at once on the UI thread and posts it otherwise.
        // getActivity() must be non-null here.
        getActivity().runOnUiThread(() -> startActivation(isTestCall));
    }

    protected void initLaunchersAndControl() {
        activationLauncher = ActivityLauncher.register(this);
        deafLauncher = ActivityLauncher.register(this);
        tourLauncher = ActivityLauncher.register(this);

        // Each control event is forwarded to the presenter. canStart lets the presenter block the
        // control from starting.
        alarmControl.setAlarmControlViewListener(new AlarmControlView.AlarmControlListener() {
            @Override
            public boolean canStart() {
                // The control may start only while the presenter reports the alarm as visible.
                return BaseAlarmFragment.this.getPresenter2().isAlarmVisible();
            }

            @Override
            public void onCompleted() {
                // Logged with PromptStyle.HOLD before the presenter learns that the countdown
                // finished.
                BaseAlarmFragment.this.analytics.getGeneralAnalytics().helpAlarmClicked(PromptStyle.HOLD);
                BaseAlarmFragment.this.analytics.getOnboardingAnalytics().alarmClicked();
                BaseAlarmFragment.this.getPresenter2().onCountdownFinished();
            }

            @Override
            public void onProgress(int value) {
                BaseAlarmFragment.this.getPresenter2().updateProgress(value);
            }

            @Override
            public void onReleased(int value) {
                // The value given at release is passed to the presenter as a countdown tick.
                BaseAlarmFragment.this.getPresenter2().onCountdownTick(value);
            }

            @Override
            public void onStarted() {
                BaseAlarmFragment.this.getPresenter2().playActivationSound();
            }

            @Override
            public void onTapWhileRunning() {
                BaseAlarmFragment.this.getPresenter2().activateAlarmScreen();
            }
        });
    }

    @Override
    public void setVolume(float volume) {
        // The presenter's float value is used directly as the control's progress.
        alarmControl.setProgress(volume);
    }

    @Override
    public void stopAlarm() {
        alarmControl.setTestMode(false);
        testModeButton.setImageResource(R.drawable.alarm_testmodeon);
        testModeTextView.setVisibility(View.INVISIBLE);
        buttonTestTextView.setText(R.string.alarm_testmodebuttonon);
        this.animateStatusBar(ContextCompat.getColor(getContext(), R.color.zachranka_orange), ThemeAttributes.resolveThemeAttribute(getContext(), R.attr.colorStatusBar), 300, 0);
    }

    @Override
    public void setLoading(boolean isDeafMode) {
        // Like setVibration, this moves the launch onto the UI thread. The flag becomes
        // startDeafMode's isTestCall.
        getActivity().runOnUiThread(() -> startDeafMode(isDeafMode));
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void startAlarm() {
        if (isAdded()) {
            // cancelable(false) means the dialog can only be closed with its OK button.
            DialogFactory.createDialog(getActivity()).content(R.string.alarm_alerttestmodeon).positiveText(R.string.general_alertactionok).cancelable(false).show();
        }
    }

    @Override
    public void showStep(int soundId) {
        // Any earlier player is stopped and released first. The new one plays the given raw
        // resource.
        dismiss();
        mediaPlayer = MediaPlayer.create(getActivity(), soundId);
        mediaPlayer.start();
    }

    @Override
    public void showError() {
        if (isAdded()) {
            DialogFactory.createDialog(getActivity()).content(R.string.alarm_alertlocationservicesdisabled).positiveText(R.string.general_alertactionsettings).onPositive((dialogInterface2, dialogWhich) -> onLocationDialogSettings(dialogInterface2, dialogWhich)).negativeText(R.string.general_alertactioncancel).show();
        }
    }

    @Override
    public void setVisible(boolean alarmIsVisible) {
        // When the alarm is visible, the back controls replace the test-mode controls, and the
        // reverse happens when it is not.
        if (alarmIsVisible) {
            // GONE lets the layout reclaim the label's space. The buttons use INVISIBLE so their
            // slots stay reserved.
            testModeTextView.setVisibility(View.GONE);
            testModeButton.setVisibility(View.INVISIBLE);
            buttonTestTextView.setVisibility(View.INVISIBLE);
            backButton.setVisibility(View.VISIBLE);
            buttonBackTextView.setVisibility(View.VISIBLE);

        } else {
            testModeTextView.setVisibility(View.INVISIBLE);
            testModeButton.setVisibility(View.VISIBLE);
            buttonTestTextView.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.INVISIBLE);
            buttonBackTextView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void close() {
        if (isAdded()) {
            DialogFactory.createDialog(getActivity()).title(R.string.alarm_alertactivationtestcallerrortitle).content(R.string.alarm_alertactivationtestcallerrormessage).positiveText(R.string.general_alertactionok).show();
        }
    }

    @Override
    public void refresh() {
        if (isAdded()) {
            // Confirming asks the presenter to subscribe to location again. It does not open
            // system settings.
            DialogFactory.createDialog(getActivity()).content(R.string.alarm_alertlocationservices).positiveText(R.string.general_alertactionsettings).onPositive((dialogInterface2, dialogWhich) -> this.onServicesDialogConfirmed(dialogInterface2, dialogWhich)).negativeText(R.string.general_alertactioncancel).show();
        }
    }

    @Override
    public void clearScreen() {
        if (isAdded()) {
            DialogFactory.createDialog(getActivity()).title(R.string.alarm_alertactivationcanceledtitle).content(R.string.alarm_alertactivationcanceledmessage).positiveText(R.string.general_alertactionok).show();
        }
    }

    @OnClick
    public void onBack() {
        // Closes the host activity, playing its exit transition.
        getBaseActivity().finishAfterTransition();
    }

    @OnClick
    public void onDeafOptions() {
        analytics.getGeneralAnalytics().noTalkClicked();
        // The analytics event is recorded before the presenter hides the alarm button.
        getPresenter2().hideAlarmButton();
    }

    @OnClick
    public void onLocation() {
        getPresenter2().startAlarmUiDelay();
    }

    @OnClick
    public void onTestMode() {
        // The negated current flag is the state about to be entered, so it must be read before
        // toggleTestMode.
        analytics.getGeneralAnalytics().testModeSwitchClicked(!getPresenter2().isTestMode());
        getPresenter2().toggleTestMode();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached first so it stops pushing into views being torn down. The
        // player is released before the base class destroys the view.
        getPresenter2().detachView();
        dismiss();
        super.onDestroyView();
    }

    @Override
    public void showNoNetwork() {
        if (this.isAdded()) {
            DialogFactory.createDialog(this.getActivity()).content(R.string.alarm_alertlocationunknown).positiveText(R.string.general_alertactionsettings).onPositive((dialogInterface2, dialogWhich) -> onLocationUnknownDialogSettings(dialogInterface2, dialogWhich)).negativeText(R.string.general_alertactioncancel).show();
        }
    }

    @Override
    public BaseActivity getBaseActivity() {
        // Every caller assumes the host activity is a BaseActivity. Any other host makes this cast
        // throw.
        return (BaseActivity) getActivity();
    }

    protected abstract BaseAlarmPresenter<T> getPresenter2();

    protected abstract ArrayList<TourMaskInfo> getTourMasks();

    @Override
    public void showMessage(String str) {
        // The string is forwarded to the control as its phone number.
        alarmControl.setPhoneNumber(str);
    }

    @Override
    public void hideAlarm() {
        // Fades in the activation-press hint, the same base text that showCountdown adds dots to.
        showPressHint(resources.getString(R.string.alarm_hintactivationpress),true);
    }

    @Override
    public void setLightOn(boolean isLightOn) {
        alarmControl.setContentDescription(resources.getAccessibleString(R.string.alarm_activationbutton) + " - " + resources.getAccessibleString(R.string.alarm_activationbuttondescription));
        testModeTextView.setContentDescription(resources.getAccessibleString(R.string.alarm_testmodeheadline));
        // The description is built from the hint text at the time of the call, so later text
        // changes leave it as it was.
        pressHintTextView.setContentDescription(resources.formatForAccessibility(pressHintTextView.getText().toString()));
        // The test-mode button is described by the action it offers, off when isLightOn is true
        // and on otherwise.
        testModeButton.setContentDescription(resources.getAccessibleString(isLightOn ? R.string.alarm_testmodebuttonoff : R.string.alarm_testmodebuttonon));
        locationLayout.setContentDescription(resources.getAccessibleString(R.string.alarm_locationbutton));
    }

    @Override
    public void showPermissionDenied() {
        if (isAdded()) {
            DialogFactory.createDialog(getActivity()).title(R.string.alarm_alertactivationtestsuccesstitle).content(R.string.alarm_alertactivationtestsuccessmessage).positiveText(R.string.general_alertactionok).show();
        }

    }

    @Override
    public void finishView() {
        // Starts the Intent from PositionIntentFactory with the host activity as context.
        startActivity(PositionIntentFactory.createIntent(getBaseActivity()));
    }

}
