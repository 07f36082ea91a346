/*
 * Runs the alarm activation countdown screen and forwards its events to a presenter, which drives
 * the screen back through the view methods. newIntent packs the launch flags, and
 * injectDependencies turns them into an injection module. onCreate sets up the views before
 * binding the presenter. The presenter then calls back to play sounds at a temporarily raised
 * music volume, show status and info text, start a call or an email, and finish with a result;
 * onDestroy stops any sound before detaching. Pause and resume toggle a flag that keeps
 * finishWithResult from opening the dialer while the screen is in the background.
 */
package com.jalmetix.zachranka.core.ui.alarm.activation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmetix.zachranka.core.helpers.analytics.AppAnalytics;
import com.jalmetix.zachranka.core.helpers.ui.AutoBackgroundButton;

import app.report.DialogFactory;
import app.search.Area2;
import base.ActivityLauncher;
import base.BaseActivity;
import com.jalmetix.zachranka.core.ui.alarm.activation.AlarmActivationComponent;
import app.AppComponentHolder;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import errors.ErrorReporter;
import hu.mentok.eletmento.R;
import intents.EmailIntentFactory;
import deaf.DeafOption;
import contract.AlarmActivationPresenter;
import contract.AlarmActivationView;
import rescue.regions.Country;
import resources.ResourceProvider;
import app.enums.AlertChannel;

import java.util.HashSet;

public class AlarmActivationActivity extends BaseActivity implements AlarmActivationView {

    @BindView(R.id.layout_alarmactivation_progress)
    AlarmActivationControlView alarmActivationControl;

    @BindView(R.id.textview_alarmactivation_headlineactivation)
    TextView headlineTextView;

    @BindView(R.id.textview_alarmactivation_status)
    TextView statusTextView;

    @BindView(R.id.textview_alarmactivation_info)
    TextView infoTextView;

    @BindView(R.id.imageview_alarmactivation_mountainrescue)
    ImageView mountainRescueImage;

    @BindView(R.id.layout_alarmactivation_confirmation)
    LinearLayout confirmationLayout;

    @BindView(R.id.layout_alarmactivation_activation)
    LinearLayout activationLayout;

    @BindView(R.id.button_alarmactivation_confirm)
    AutoBackgroundButton confirmButton ;

    AlarmActivationPresenter presenter;

    ResourceProvider resourceProvider;

    EmailIntentFactory intentFactory;

    AppAnalytics tracker;

    boolean testMode;

    boolean mountainRescue;

    private MediaPlayer mediaPlayer;
    /**
     * Music stream volume read by the last raiseVolume call; once set it is never cleared, so each
     * later stopSound writes it back again until another raise replaces it.
     */
    private Integer savedVolume;
    /**
     * Number passed to the last startCall; finishWithResult can reopen the dialer with it only
     * when it is set.
     */
    private String phoneNumber = null;
    /**
     * False at first and after each resume, true while paused or right after startCall;
     * finishWithResult opens the dialer only while it is false.
     */
    private boolean callInProgress = false;


    /**
     * Registered in setupViews; sendEmail launches through it and receives the outcome in
     * onRetryResult.
     */
    private ActivityLauncher<Intent, ActivityResult> resultLauncher;
    /**
     * The extra keys written here must match those read back in injectDependencies; deafOptions
     * travels as a serializable extra.
     */
    public static Intent newIntent(Context context, boolean testMode, boolean mountainRescue, boolean isConfirmed, HashSet<DeafOption> deafOptions) {
        Intent intent = new Intent(context, AlarmActivationActivity.class);
        intent.putExtra("testMode", testMode);
        intent.putExtra("mountainRescue", mountainRescue);
        intent.putExtra("isConfirmed", isConfirmed);
        intent.putExtra("deafOptions", deafOptions);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_alarmactivation;
    }

    @Override
    public void injectDependencies() {
        // The extras are read into locals and handed only to the injection module; the fields with
        // the same names are not assigned here.
        boolean testMode = getIntent().getBooleanExtra("testMode", false);
        boolean mountainRescue = getIntent().getBooleanExtra("mountainRescue", false);
        boolean isConfirmed = getIntent().getBooleanExtra("isConfirmed", false);
        // getSerializableExtra returns null when the intent was built without this extra.
        HashSet<DeafOption> deafOptions = (HashSet) getIntent().getSerializableExtra("deafOptions");
        AlarmActivationComponent component2 = AppComponentHolder.getInstance().getAppComponent().createAlarmActivation(new AlarmActivationComponent.AlarmActivationModule(this, testMode, mountainRescue, isConfirmed, deafOptions));
        component2.injectProvider(this);
        activityComponent = component2;
    }

    @OnClick
    public void onCancel() {
        tracker.getGeneralAnalytics().cancelAlarmActivationClicked();
        // Passed as a cancel, so finishWithResult never opens the dialer on this path and the
        // result carries alarmCancelled true.
        finishWithResult(true, false, false);
    }

    @OnClick
    public void onConfirm() {
        tracker.getGeneralAnalytics().confirmAlarmActivationClicked();
        // Confirming only asks the presenter to restart its countdown; the screen stays open.
        presenter.restartCountdown();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are set up before the presenter is bound, so the presenter attaches to a screen
        // whose headline, countdown and button colour are already in place.
        setupViews();
        presenter.bindView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player and restores the volume before the presenter is detached.
        stopSound();
        presenter.detachView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the screen as being in the background, for example while the dialer opened by
        // startCall is in front.
        callInProgress = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        callInProgress = false;
    }

    /**
     * Writes savedVolume back to the music stream with no UI flags; skipped when there is no audio
     * service or nothing was saved.
     */
    private void restoreVolume() {
        final AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioManager == null || savedVolume == null) {
            // Nothing to do here.
            return;
        }

        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
    }

    private void raiseVolume() {
        final AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioManager == null) {
            // Nothing to do here.
            return;
        }

        // Saved even when no raise follows, so the later restore then writes back the same value.
        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Set volume to at least 70% for alarm noises.
        final int minVolume = (int) Math.round(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 0.7);

        if (savedVolume < minVolume) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, minVolume, 0);
        }
    }

    private void setupViews() {
        setupWindow();

        resultLauncher = ActivityLauncher.register(this);

        // Tapping the central circle of the countdown control ends in onCancelRequested.
        alarmActivationControl.setAlarmActivationControlViewListener(this::onCancelRequested);
        alarmActivationControl.setTestMode(testMode);
        // Starts the looping countdown at once, before the presenter is bound.
        alarmActivationControl.start2();

        if (mountainRescue) {
            // The visible headline is upper-cased, while the content description keeps the
            // resource text as written for screen readers; showArea can later replace both.
            headlineTextView.setText(resourceProvider.getString(R.string.alarmactivation_headlinemountainrescueczech).toUpperCase());
            headlineTextView.setContentDescription(resourceProvider.getText(R.string.alarmactivation_headlinemountainrescueczech));
            mountainRescueImage.setVisibility(View.VISIBLE);
        } else {
            headlineTextView.setText(resourceProvider.getString(R.string.alarmactivation_headlineems).toUpperCase());
            headlineTextView.setContentDescription(resourceProvider.getText(R.string.alarmactivation_headlineems));
            mountainRescueImage.setVisibility(View.GONE);
        }

        // Orange in test mode and red otherwise, matching the circle colour the control view
        // draws.
        int c=  resourceProvider.getColor(testMode ? R.color.zachranka_orange : R.color.zachranka_red);
        confirmButton.setTintColor(c);
    }

    private void onCancelRequested() {
        // Logs a CANCEL alert channel, then lets the presenter refresh the buttons; the screen
        // stays open.
        tracker.getFirstAidAnalytics().helpAlarmSent(AlertChannel.CANCEL, false);
        presenter.updateButtons();
    }

    private void onPlaybackCompleted(final int sound, final MediaPlayer mediaPlayer) {
        // Hands back the resource id that finished playing, so the presenter can tell which sound
        // ended.
        presenter.onStatusChanged(sound);
    }

    private void onRetryResult(ActivityResult result) {
        // Any result from the email app counts as success, including a cancel; only a missing
        // email app is reported as failure, from sendEmail.
        presenter.onCallResult(true);
    }

    @Override
    public void finishWithResult(final boolean cancelledMode, boolean confirmation, boolean testCallError) {
        // The dialer reopens only when startCall stored a number, the screen is not paused, test
        // mode is off and this is not a cancel; in every other case the result is returned without
        // dialing.
        if (phoneNumber != null && !callInProgress && !this.testMode && !cancelledMode) {
            startActivity(intentFactory.createDialIntent(phoneNumber));
        }

        Intent intent = new Intent();
        intent.putExtra("alarmCancelled", cancelledMode);
        intent.putExtra("alarmConfirmed", confirmation);
        intent.putExtra("alarmTestCallError", testCallError);
        // The result code is RESULT_OK in every case; callers tell the outcomes apart by the three
        // boolean extras.
        setResult(Activity.RESULT_OK, intent);
        finishAfterTransition();
    }

    @SuppressLint("MissingPermission")
    @Override
    public void startCall(String telType, boolean direct) {
        // Stored before the intent starts, so a later finishWithResult can reopen the dialer with
        // it.
        phoneNumber = telType;
        callInProgress = true;

        // Direct calls go through createCallIntent, which is why the missing-permission lint
        // warning is suppressed; otherwise only the dialer opens with the number.
        if (direct) {
            startActivity(intentFactory.createCallIntent(telType));
        } else {
            startActivity(intentFactory.createDialIntent(telType));
        }
    }

    @Override
    public void stopSound() {
        // Returns early when there is no player; a player that already finished is released
        // here as well, and the volume is restored.
        if (mediaPlayer == null) {
            return;
        }

        // stop is called only while playing; reset and release follow in every case so the player
        // is freed.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.reset();
        mediaPlayer.release();
        mediaPlayer = null;
        if(savedVolume != null) {
            restoreVolume();
        }
    }

    @Override
    public void showStatus(String statusMessage, final boolean animation) {
        // Posted to the UI thread so the presenter may call it from any thread; showInfo works the
        // same way.
        runOnUiThread(() -> setStatusText(animation, statusMessage));
    }

    private void setStatusText(final boolean animation, String statusMessage) {
        // Drops a fade that is still running, so its pending text swap cannot overwrite this newer
        // message.
        statusTextView.clearAnimation();
        if (animation) {
            // One 400 ms fade to invisible, then one reversed repeat back to visible, 800 ms in
            // all; the text swaps at the repeat, while the view is fully faded.
            Animation fadeOut = new AlphaAnimation(1, 0.0f);
            fadeOut.setDuration(400);
            fadeOut.setRepeatCount(1);
            fadeOut.setRepeatMode(Animation.REVERSE);
            fadeOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    TextView textView = AlarmActivationActivity.this.statusTextView;
                    // The field is cleared by unbinding, which can happen before the repeat fires.
                    if (textView != null) {
                        textView.setText(statusMessage);
                    }
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }
            });
            statusTextView.startAnimation(fadeOut);
        } else {
            statusTextView.setText(statusMessage);
        }
    }

    @Override
    public void showInfo(final String infoMessage) {
        runOnUiThread(() -> setInfoText(infoMessage));
    }

    private void setInfoText(String infoMessage) {
        infoTextView.setText(infoMessage);
    }

    @Override
    public void sendEmail(final String recipientList, final String messageBody) {
        final Intent emailIntent = intentFactory.createIntent(recipientList, messageBody, true);
        try {
            resultLauncher.launch(emailIntent, this::onRetryResult);
        } catch (ActivityNotFoundException e) {
            ErrorReporter.report(this, e);
            // No app can handle the email intent, so the error is reported and the presenter is
            // told that the attempt failed.
            presenter.onCallResult(false);
        }
    }

    @Override
    public void showConfirmation(boolean isConfirmed) {
        // Exactly one of the two layouts is visible at a time.
        confirmationLayout.setVisibility(isConfirmed ? View.VISIBLE : View.GONE);
        activationLayout.setVisibility(isConfirmed ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showArea(Area2 area) {
        // A null area falls through to the Czech branch.
        if(area != null && area.getSortOrder() == Country.SLOVAKIA) {
            mountainRescueImage.setImageResource(R.drawable.general_logomountainrescueslovak);
            mountainRescueImage.setContentDescription(resourceProvider.getText(R.string.alarmactivation_mountainrescueslovaklogodescription));
            headlineTextView.setText(mountainRescue ? resourceProvider.getString(R.string.alarmactivation_headlinemountainrescueslovak).toUpperCase() : resourceProvider.getString(R.string.alarmactivation_headlineems).toUpperCase());
            headlineTextView.setContentDescription(mountainRescue ? resourceProvider.getText(R.string.alarmactivation_headlinemountainrescueslovak) : resourceProvider.getText(R.string.alarmactivation_headlineems));

        } else if (area != null && area.getSortOrder() == Country.AUSTRIA){
              // Austria gets its own logo but reuses the Czech headline and the Czech logo
              // description.
              mountainRescueImage.setImageResource(R.drawable.general_logomountainrescueaustria);
              mountainRescueImage.setContentDescription( resourceProvider.getText(R.string.alarmactivation_mountainrescueczechlogodescription));
              headlineTextView.setText(mountainRescue ? resourceProvider.getString(R.string.alarmactivation_headlinemountainrescueczech).toUpperCase() : resourceProvider.getString(R.string.alarmactivation_headlineems).toUpperCase());
              headlineTextView.setContentDescription(mountainRescue ? resourceProvider.getText(R.string.alarmactivation_headlinemountainrescueczech) : resourceProvider.getText(R.string.alarmactivation_headlineems));
    } else {
            mountainRescueImage.setImageResource(R.drawable.general_logomountainrescueczech);
            mountainRescueImage.setContentDescription( resourceProvider.getText(R.string.alarmactivation_mountainrescueczechlogodescription));
            headlineTextView.setText(mountainRescue ? resourceProvider.getString(R.string.alarmactivation_headlinemountainrescueczech).toUpperCase() : resourceProvider.getString(R.string.alarmactivation_headlineems).toUpperCase());
            headlineTextView.setContentDescription(mountainRescue ? resourceProvider.getText(R.string.alarmactivation_headlinemountainrescueczech) : resourceProvider.getText(R.string.alarmactivation_headlineems));
        }
    }

    @Override
    public void showTestCallDialog() {
        // Both buttons act only while isActive is set: the positive one reports a test success,
        // the negative one a test call error.
        DialogFactory.createDialog(this)
            .title(R.string.alarmactivation_alerttestcalltitle)
            .positiveText(R.string.general_alertactioncall).onPositive(this::onTestCallConfirmed)
            .negativeText(R.string.general_alertactioncancel).onNegative(this::onTestCallCancelled).show();
    }

    @Override
    protected void applyConfiguration(Configuration configuration) {
        super.applyConfiguration(configuration);
        // Example: a headline size of 40 px, a maximum of 48 px and a font scale of 1.5 give
        // min(40, 32) = 32 px, so large font scales shrink the headline.
        headlineTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                Math.min(
                        resourceProvider.getDimension(R.dimen.textsize_alarmactivation_headline),
                        resourceProvider.getDimension(R.dimen.textsize_alarmactivation_headlinemax) / configuration.fontScale
                )
        );
    }

    @Override
    public void playSound(final int soundResId, final boolean useLoudness) {
        // Any earlier player is released first, so only one sound plays at a time and a raised
        // volume is restored before it can be raised again.
        stopSound();
        if (useLoudness) {
            // Without loudness the current volume is kept and nothing new is saved.
            raiseVolume();
        }
        mediaPlayer = MediaPlayer.create(this, soundResId);
        // The lambda's player parameter shadows the field of the same name.
        mediaPlayer.setOnCompletionListener(mediaPlayer -> AlarmActivationActivity.this.onPlaybackCompleted(soundResId, mediaPlayer));
        mediaPlayer.start();
    }

    private void onTestCallCancelled(final MaterialDialog dialogInterface2, final DialogAction dialogWhich) {
        if (isActive) {
            presenter.showTestCallError();
        }
    }

    private void onTestCallConfirmed(final MaterialDialog dialogInterface2, final DialogAction dialogWhich) {
        if (isActive) {
            presenter.showTestSuccess();
        }
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }
}
