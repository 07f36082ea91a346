/*
 * Shows the last step of the interactive first-aid flow: either the breathing-confirmed
 * instructions with a button to raise the alarm, or a resuscitation metronome chosen by a
 * "resuscitation" extra. In metronome mode, startMetronome plays a looping sound, raises the media
 * volume, raises the screen brightness when system settings may be written, and starts a Timer
 * whose ticks flip the up/down arrows on the UI thread. onPause stops all of this and restores the
 * saved volume and brightness unless keepPlaying is set, onResume restarts it when the player is
 * idle, and onDestroy releases the player. The screen is kept on for the whole life of the
 * activity.
 */
package deprecated.com.jalmetix.zachranka.firstAid;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import animation.AnimationDurations;

import app.AppComponentHolder;

import base.BaseActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;

import com.jalmetix.zachranka.core.helpers.ui.AutoBackgroundButton;
import com.jalmetix.zachranka.core.ui.alarm.AlarmActivity;
import com.jalmetix.zachranka.core.ui.tabbar.BaseTabBarActivity;

import deprecated.com.jalmetix.zachranka.ZachrankaCustomTextView;
import deprecated.com.jalmetix.zachranka.ZachrankaImageView;

import hu.mentok.eletmento.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.model3.DeepLinkTarget;

import app.report.DialogFactory;

import app.theme.ThemeAttributes;

public class InteractiveHelpSingleButtonActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Called from the beat timer through runOnUiThread, so the arrow views are changed only on the
     * main thread.
     */
    static void onBeat(InteractiveHelpSingleButtonActivity self) {
        self.toggleArrows();
    }

    /**
     * -1 means no brightness was saved; restoreBrightness writes back only values above 0, so
     * nothing is restored when reading the brightness failed.
     */
    private int savedBrightness = -1;
    private int savedBrightnessMode = 0;

    private ContentResolver resolver;
    private Window window;
    /**
     * Filled by maximizeVolume and written back by restoreVolume, so a restore is only meaningful
     * after a maximize; in this class stopMetronome follows startMetronome.
     */
    private int savedVolume;

    public enum SingleButtonState {
        SingleButtonStateBreathing, SingleButtonStateResuscitation
    }

    SingleButtonState state;
    TextView headerLabel, navbarTitle;
    ZachrankaCustomTextView subheaderLabel;
    ZachrankaImageView imageView;
    ZachrankaImageView arrowUp, arrowDown;
    AutoBackgroundButton button;

    /**
     * Flipped on every beat; startMetronome resets it to false and toggles at once, so the first
     * visible state is the down beat.
     */
    boolean beatDown;
    MediaPlayer metronomePlayer;
    boolean moreRescuers = false;
    /**
     * When true, onPause leaves the metronome and system settings alone, and onResume does not
     * restart it.
     */
    boolean keepPlaying = false;
    private Timer beatTimer;
    private Timer pauseTimer;

    /**
     * Returns whether system settings may be written, and otherwise shows a dialog leading to the
     * system page; onCreate ignores the result.
     */
    private boolean checkWriteSettingsPermission() {

        boolean allowed = Settings.System.canWrite(this);

        if (!allowed) {
            DialogFactory.createDialog(this)
                    .title(R.string.alert_permissions_settings)
                    .content(R.string.alert_permissions_settings_message)
                    .positiveText(R.string.alert_permissions_settings_button)
                    .onPositive((dialog, which) -> InteractiveHelpSingleButtonActivity.this.openWriteSettings(dialog, which))
                    .show();
        }
        return allowed;
    }

    private void openWriteSettings(MaterialDialog dialog, DialogAction which) {

        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        // The "package:" URI points the write-settings page at this app instead of a list of all
        // apps.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_inthelp_singlebutton);
        // The flag stays on the window for the life of the activity, in both states.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        headerLabel = findViewById(R.id.label_header);
        navbarTitle = findViewById(R.id.navbar_title);
        subheaderLabel = findViewById(R.id.label_subheader);
        imageView = findViewById(R.id.image);
        button = findViewById(R.id.button);
        arrowUp = findViewById(R.id.arrow_up);
        arrowDown = findViewById(R.id.arrow_down);

        state = SingleButtonState.SingleButtonStateBreathing;
        Intent intent = getIntent();
        if (intent.hasExtra("resuscitation")) {
            state = SingleButtonState.SingleButtonStateResuscitation;
        }
        if (intent.hasExtra("moreRescuers")) {
            moreRescuers = true;
        }
        navbarTitle.setText(R.string.firstaid_inthelp);
        if (state == SingleButtonState.SingleButtonStateBreathing) {
            headerLabel.setText(R.string.firstaid_inthelp_dychani_yes_header);
            subheaderLabel.setText(R.string.firstaid_inthelp_dychani_yes_subheader);
            List<Integer> images = buildIllustrations();
            imageView.setImages(images);
            imageView.start();
            button.setText(R.string.firstaid_inthelp_dychani_yes_button);
            button.setOnClickListener(this);
            arrowDown.setVisibility(View.GONE);
            arrowUp.setVisibility(View.GONE);

        } else {
            metronomePlayer = MediaPlayer.create(this, R.raw.metronome);
            metronomePlayer.setLooping(true);

            headerLabel.setText(R.string.firstaid_inthelp_resuscitation_header);
            subheaderLabel.setText(R.string.firstaid_inthelp_resuscitation_subheader);
            List<Integer> images = buildIllustrations();
            imageView.setImages(images);
            // The two arguments add up to beatInterval, so one image change takes exactly one
            // beat, matching the period of the beat timer.
            imageView.startTransitions(AnimationDurations.beatInterval - AnimationDurations.beatDuration, AnimationDurations.beatDuration);
            button.setText(R.string.firstaid_metronome_button_endmetronome);
            button.setOnClickListener(this);
            arrowDown.setVisibility(View.VISIBLE);
            arrowUp.setVisibility(View.VISIBLE);
            startMetronome();

            // Runs after startMetronome, so the dialog appears over a metronome that is already
            // playing.
            checkWriteSettingsPermission();
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 104 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            maximizeBrightness();
        }
    }

    /**
     * Saves the current brightness mode, then forces mode 0 (manual in the Android settings API)
     * so the stored brightness takes effect. It saves the current brightness, sets the system
     * brightness to 255 and sets this window's override to full.
     */
    private void maximizeBrightness() {

        resolver = this.getContentResolver();
        window = this.getWindow();
        // Get the current system brightness
        try {
            savedBrightnessMode = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, 0);
            // The mode is saved before it is overwritten; reversing these lines would save the
            // forced value instead.
            Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, 0);
            savedBrightness = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            // Log an error in case it couldn't be retrieved
            Log.e("Error", "Cannot access system brightness");
            e.printStackTrace();
        }
        // This still runs when the read above threw, but savedBrightness then stays -1, so
        // restoreBrightness leaves the system value at 255.
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 255);
        WindowManager.LayoutParams layoutpars = window.getAttributes();
        layoutpars.screenBrightness = (float) 1;
        window.setAttributes(layoutpars);
    }

    private void restoreBrightness() {
        if (savedBrightness>0) {
            resolver = this.getContentResolver();
            window = this.getWindow();
            Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, savedBrightness);
            Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, savedBrightnessMode);
            WindowManager.LayoutParams layoutpars = window.getAttributes();
            // The float cast comes before the division, so a saved 128 becomes 128/255 ≈ 0.50
            // instead of integer 0.
            layoutpars.screenBrightness = (float) savedBrightness / 255;
            window.setAttributes(layoutpars);
        }
    }

    /**
     * Flags of 0 change the music stream volume without showing the system volume panel.
     */
    private void maximizeVolume() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
    }

    private void restoreVolume() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
    }

    private void startMetronome() {
        if (Settings.System.canWrite(this)) {
            maximizeBrightness();
        }
        maximizeVolume();
        beatDown = false;
        toggleArrows();

        // Cancels any earlier timer, so calling startMetronome again never leaves two timers
        // flipping the arrows.
        if (beatTimer != null) {
            beatTimer.cancel();
            beatTimer = null;
        }
        beatTimer = new Timer();
        // TimerTask runs on the timer's own thread, so each tick hops to the UI thread before
        // touching views.
        beatTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onBeat(InteractiveHelpSingleButtonActivity.this);
                    }
                });
            }
        }, AnimationDurations.beatInterval + AnimationDurations.beatDuration / 2, AnimationDurations.beatInterval);
        // metronomePlayer exists only in the resuscitation state, the only state in which
        // startMetronome is called.
        metronomePlayer.start();
    }

    private void stopMetronome() {

        metronomePlayer.pause();
        // Rewinding after the pause makes the next start begin the sound from its beginning.
        metronomePlayer.seekTo(0);
        if (beatTimer != null) {
            beatTimer.cancel();
            beatTimer = null;
        }
        restoreBrightness();
        restoreVolume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stopping also restores the saved brightness and volume, so leaving the screen returns
        // the device settings.
        if (state == SingleButtonState.SingleButtonStateResuscitation && !keepPlaying) {
            stopMetronome();
            if (pauseTimer != null) {
                pauseTimer.cancel();
                pauseTimer = null;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (state == SingleButtonState.SingleButtonStateResuscitation) {
            // After onCreate the player is already playing, so the first resume does nothing;
            // after onPause has stopped it, isPlaying is false and the metronome restarts.
            if (metronomePlayer != null && !metronomePlayer.isPlaying() && !keepPlaying) {
                startMetronome();

            }
        }
    }

    @Override
    protected void onDestroy() {
        if (metronomePlayer != null) {
            // Releasing frees the native player, and setting it to null makes onResume skip a
            // restart.
            metronomePlayer.release();
            metronomePlayer = null;
        }
        super.onDestroy();
    }

    private void toggleArrows() {
        beatDown = !beatDown;
        // When beatDown is true, the up arrow shows its plain image with the primary tint and the
        // down arrow shows its selected image in red; when false, the roles swap.
        arrowUp.setImageResource(beatDown ? R.drawable.metronome_arrow_up : R.drawable.metronome_arrow_up_selected);
        androidx.core.widget.ImageViewCompat.setImageTintList(arrowUp,
                beatDown ? ColorStateList.valueOf(ThemeAttributes.resolveThemeAttribute(this, R.attr.colorPrimary)) : ColorStateList.valueOf(ResourcesCompat.getColor(getResources(), R.color.zachranka_red, null)));
        arrowDown.setImageResource(beatDown ? R.drawable.metronome_arrow_down_selected : R.drawable.metronome_arrow_down);
        androidx.core.widget.ImageViewCompat.setImageTintList(arrowDown,
                !beatDown ? ColorStateList.valueOf(ThemeAttributes.resolveThemeAttribute(this, R.attr.colorPrimary)) : ColorStateList.valueOf(ResourcesCompat.getColor(getResources(), R.color.zachranka_red, null)));
    }

    /**
     * Resuscitation gets two alternating images for the compressions; breathing gets four
     * instruction images. The null return is not reached from onCreate, which sets the state
     * first.
     */
    private List<Integer> buildIllustrations() {
        if (state == SingleButtonState.SingleButtonStateResuscitation) {
            List<Integer> images = new ArrayList<Integer>() {{
                add(R.drawable.firstaid_ilustration005);
                add(R.drawable.firstaid_ilustration006);
            }};
            return images;
        } else if (state == SingleButtonState.SingleButtonStateBreathing) {
            List<Integer> images = new ArrayList<Integer>() {{
                add(R.drawable.firstaid_ilustration008);
                add(R.drawable.firstaid_ilustration009);
                add(R.drawable.firstaid_ilustration010);
                add(R.drawable.firstaid_ilustration011);
            }};
            return images;
        }

        return null;
    }

    @Override
    public void onClick(View view) {

        if (state == SingleButtonState.SingleButtonStateBreathing) {
            // In the breathing state the single button opens the alarm.
            if (view == button) {

                Intent intent;

                // Open the alarm tab when the tab bar is available, otherwise the standalone alarm screen
                if (AppComponentHolder.getInstance().userStorage.isLoggedIn()) {
                    intent = BaseTabBarActivity.createIntent(this, DeepLinkTarget.ALARM);
                } else {
                    intent = AlarmActivity.createIntent(this, false);
                }
                // CLEAR_TOP removes these help screens if the target activity is already in the
                // back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        } else if (state == SingleButtonState.SingleButtonStateResuscitation) {
            if (view == button) {
                // Closing the screen triggers onPause, which stops the metronome and restores
                // brightness and volume.
                finishAfterTransition();
            }
        }
    }
}
