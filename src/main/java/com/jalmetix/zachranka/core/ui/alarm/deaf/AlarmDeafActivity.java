/*
 * Lets the user pick one or more emergency options from a grid and then raise an alarm or open a
 * chat without talking. Each option control reports taps through optionListener, which keeps
 * selectedOptions up to date and refreshes the activate button. VideoChatPresenter drives the
 * flow: onActivate and onChat call into it, and it answers through the VideoChatView callbacks
 * (showCallControls, openUrl, showLoading, showVideoButton, cancel). The testMode and
 * mountainRescue flags come from the intent extras and reach the injection module in
 * injectDependencies. The presenter is attached in onCreate after initViews and detached in
 * onDestroy.
 */
package com.jalmetix.zachranka.core.ui.alarm.deaf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import app.AppComponentHolder;
import base.ActivityLauncher;
import base.BaseActivity;
import intents.EmailIntentFactory;
import app.flags.FeatureFlags;
import app.injection.ProviderMembersInjector;
import deaf.DeafOption;
import resources.ResourceProvider;
import app.videochat.VideoChatPresenter;
import app.videochat.VideoChatView;

import com.jalmetix.zachranka.core.helpers.ui.AutoBackgroundButton;
import com.jalmetix.zachranka.core.helpers.ui.OptionControlLayout;
import com.jalmetix.zachranka.core.ui.alarm.activation.AlarmActivationActivity;
import com.jalmetix.zachranka.core.ui.chat.ChatActivity;
import com.wang.avi.AVLoadingIndicatorView;

import hu.mentok.eletmento.R;

import java.util.HashSet;
import java.util.List;

public class AlarmDeafActivity extends BaseActivity implements VideoChatView{

    /**
     * The nine general option controls. Each is given optionListener in initViews and redrawn
     * whenever applyConfiguration runs.
     */
    @BindViews({R.id.layout_alarmdeaf_optioninjury, R.id.layout_alarmdeaf_optionheavybleeding, R.id.layout_alarmdeaf_optionstuffiness,
            R.id.layout_alarmdeaf_optiontrafficaccident, R.id.layout_alarmdeaf_optionhelpingsomeone, R.id.layout_alarmdeaf_optionchestpain,
            R.id.layout_alarmdeaf_optionallergicreaction, R.id.layout_alarmdeaf_optionstomachache, R.id.layout_alarmdeaf_optionunconsciousness})
    List<OptionControlLayout> deafOptionControls;
    /**
     * The four mountain-rescue option controls. They share optionListener and selectedOptions with
     * the general controls.
     */
    @BindViews({R.id.layout_alarmdeaf_optionavalanche, R.id.layout_alarmdeaf_optionlost, R.id.layout_alarmdeaf_optiondeadlock,
            R.id.layout_alarmdeaf_optionmountaininjury})
    List<OptionControlLayout> deafOptionControlsMountainRescue;
    /**
     * These rows, and the mountain-rescue rows below, get a fixed height in applyConfiguration
     * when the font scale is above 1.
     */
    @BindViews({R.id.layout_alarmdeaf_rowfirst, R.id.layout_alarmdeaf_rowsecond, R.id.layout_alarmdeaf_rowthird})
    List<LinearLayout> deafOptionControlsRows;
    @BindViews({R.id.layout_alarmdeaf_rowmountainrescuefirst, R.id.layout_alarmdeaf_rowmountainrescuesecond})
    List<LinearLayout> deafOptionControlsMountainRescueRows;

    @BindView(R.id.layout_alarmdeaf_options) LinearLayout deafOptionsLayout;
    @BindView(R.id.layout_alarmdeaf_optionsmountainrescue) LinearLayout deafOptionsMountainRescueLayout;
    @BindView(R.id.button_alarmdeaf_activate) AutoBackgroundButton activateButton;
    @BindView(R.id.button_alarmdeaf_chat) AutoBackgroundButton chatButton;
    @BindView(R.id.layout_alarmdeaf_chat) RelativeLayout chatButtonLayout;
    @BindView(R.id.layout_alarmdeaf_chatloadingindicator) AVLoadingIndicatorView chatLoadingIndicator;
    @BindView(R.id.textview_alarmdeaf_headline) TextView headlineTextView;

    /**
     * Gives the font scale and pixel dimensions that applyConfiguration uses to shrink the rows
     * and the headline.
     */
    @Inject ResourceProvider screenScaler;
    @Inject VideoChatPresenter presenter;
    @Inject EmailIntentFactory helper;
    @Inject com.jalmetix.zachranka.core.helpers.analytics.AppAnalytics session;

    /**
     * A set, so selecting an option that is already present leaves one entry. The same instance
     * goes to analytics, to the presenter for video chat and to the activation intent.
     */
    private final HashSet<DeafOption> selectedOptions = new HashSet<>();
    /**
     * Set in initViews and used only by showCallControls.
     */
    private ActivityLauncher<Intent, ActivityResult> activationLauncher;

    /**
     * The extra keys must match the ones injectDependencies reads. A missing extra reads as false
     * there.
     */
    public static Intent createIntent(Context context, boolean testMode, boolean mountainRescue) {
        Intent result = new Intent(context, AlarmDeafActivity.class);
        result.putExtra("testMode", testMode);
        result.putExtra("mountainRescue", mountainRescue);
        return result;
    }

    /**
     * Maps each control's raw int to a DeafOption through fromValue. An unknown value gives a null
     * title and icon and does not change the selection.
     */
    private final OptionControlLayout.OptionControlListener optionListener = new OptionControlLayout.OptionControlListener() {
        @Override
        public Integer getOptionTitle(int option) {
            DeafOption result = DeafOption.fromValue(option);
            return result != null ? result.getTitle() : null;
        }

        @Override
        public Integer getOptionIcon(int option) {
            DeafOption result = DeafOption.fromValue(option);
            return result != null ? result.getIcon() : null;
        }

        @Override
        public void onOptionSelected(OptionControlLayout layout, int option, boolean selected) {
            DeafOption theOption = DeafOption.fromValue(option);
            if (theOption != null) {
                if (selected) {
                    selectedOptions.add(theOption);
                } else {
                    selectedOptions.remove(theOption);
                }
            }
            // Runs even for an unknown option, so the button always reflects the current set.
            updateActivateButton();
        }
    };

    /**
     * The listener must be set before updateView so each control can resolve its title and icon
     * through it.
     */
    protected void initViews() {
        initToolbar();
        setTitle(R.string.alarmdeaf_title);

        // The launcher is registered during onCreate, through initViews, so it exists before
        // showCallControls can be called.
        activationLauncher = ActivityLauncher.register(this);

        for (OptionControlLayout control : deafOptionControls) {
            control.setOptionControlLayoutListener(optionListener);
            control.updateView();
        }
        for (OptionControlLayout control : deafOptionControlsMountainRescue) {
            control.setOptionControlLayoutListener(optionListener);
            control.updateView();
        }
        // With the chat feature flag off, the whole chat area is removed from the layout, not just
        // hidden.
        chatButtonLayout.setVisibility(FeatureFlags.isChatEnabled() ? View.VISIBLE : View.GONE);
    }

    /**
     * Passes the activation screen's result code and data on to this screen's caller, then closes
     * this screen.
     */
    private void onAlarmActivationResult(ActivityResult result) {
        setResult(result.getResultCode(), result.getData());
        finish();
        applyFinishTransition();
    }

    private void focusHeadline() {
        // The check covers a delayed call that runs after the view fields have been set to null,
        // which unbind does.
        if (headlineTextView != null) {
            headlineTextView.sendAccessibilityEvent(8);
        }
    }

    private void updateActivateButton() {
        // Only the look changes. The button stays clickable, which is why onActivate checks the
        // set again.
        activateButton.setVisuallyDisabled(selectedOptions.isEmpty());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_alarmdeaf;
    }

    @Override
    public void injectDependencies() {
        // Both flags fall back to false when the intent has no extra.
        boolean testMode = getIntent().getBooleanExtra("testMode", false);
        boolean mountainRescue = getIntent().getBooleanExtra("mountainRescue", false);
        ProviderMembersInjector injector = AppComponentHolder.getInstance().getAppComponent()
                .createDeafAlarm(new AlarmDeafComponent.AlarmDeafModule(this, testMode, mountainRescue));
        injector.injectProvider(this);
        // Kept so that later injection can use the same component.
        activityComponent = injector;
    }

    @OnClick(R.id.button_alarmdeaf_cancel)
    public void onCancel() {
        // The presenter decides what to do and answers through cancel().
        presenter.cancel();
    }

    @Override
    public void cancel() {
        // Reports a cancellation to the caller and closes with the exit transition.
        setResult(Activity.RESULT_CANCELED);
        finishAfterTransition();
    }

    @OnClick(R.id.button_alarmdeaf_activate)
    public void onActivate() {
        // Needed because an empty selection only makes the button look disabled. Analytics is
        // recorded before the presenter is asked.
        if (!selectedOptions.isEmpty()) {
            session.getGeneralAnalytics().noTalkSendClicked(selectedOptions);
            presenter.showCallControls();
        }
    }

    @OnClick(R.id.button_alarmdeaf_chat)
    public void onChat() {
        // Unlike activate, this is not guarded, so chat can start with an empty set.
        presenter.startVideoChat(selectedOptions);
    }

    @Override
    public void showCallControls(boolean testMode, boolean mountainRescue) {
        // The flags come from the presenter, not from the intent. The selected options travel in
        // the intent, together with a fixed true argument.
        Intent intent = AlarmActivationActivity.newIntent(this, testMode, mountainRescue, true, selectedOptions);
        activationLauncher.launch(intent, this::onAlarmActivationResult, getLaunchOptions());
    }

    @Override
    public void openUrl(String url) {
        // runOnUiThread runs the call at once on the UI thread, or posts it there from any other
        // thread, so the chat always opens on the main thread.
        runOnUiThread(() -> openChat(url));
    }

    @Override
    public void showLoading(boolean loading) {
        // INVISIBLE, not GONE, keeps the button's space, so the spinner takes its place without
        // shifting the layout.
        if (loading) {
            chatLoadingIndicator.setVisibility(View.VISIBLE);
            chatButton.setVisibility(View.INVISIBLE);
        } else {
            chatLoadingIndicator.setVisibility(View.INVISIBLE);
            chatButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showVideoButton(boolean mountainRescue) {
        // Exactly one of the two option grids is shown, chosen by the flag.
        if (mountainRescue) {
            deafOptionsLayout.setVisibility(View.GONE);
            deafOptionsMountainRescueLayout.setVisibility(View.VISIBLE);
        } else {
            deafOptionsLayout.setVisibility(View.VISIBLE);
            deafOptionsMountainRescueLayout.setVisibility(View.GONE);
        }
    }

    private void openChat(String url) {
        // This screen finishes once the chat has started, so Back does not return here.
        startActivity(ChatActivity.createIntent(this, url), getLaunchOptions().toBundle());
        finishAfterTransition();
    }

    @Override
    public BaseActivity getPresenter() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must come before attach. That way the listeners and the launcher exist before
        // the presenter can call back.
        initViews();
        presenter.attach(this);
        // Move accessibility focus to the headline once the screen has settled.
        new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper()).postDelayed(this::focusHeadline, 500L);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into a destroyed screen.
        presenter.detachView();
    }

    @Override
    protected void applyConfiguration(Configuration configuration) {
        super.applyConfiguration(configuration);
        // Each control is redrawn so its title and icon match the new configuration.
        for (OptionControlLayout control : deafOptionControls) {
            control.updateView();
        }
        for (OptionControlLayout control : deafOptionControlsMountainRescue) {
            control.updateView();
        }
        // Keep rows and headline from growing when the scale is enlarged.
        if (screenScaler.getFontScale() > 1.0) {
            for (LinearLayout row : deafOptionControlsRows) {
                // The height is divided by the font scale to cancel its growth. For example, 120
                // px at scale 1.5 becomes 80 px. The int cast drops any fraction, so 100 / 1.3 =
                // 76.9 gives 76.
                row.getLayoutParams().height = (int) (screenScaler.getDimension(R.dimen.height_alarmdeaf_layoutoptionsrow) / screenScaler.getFontScale());
            }
            for (LinearLayout row : deafOptionControlsMountainRescueRows) {
                row.getLayoutParams().height = (int) (screenScaler.getDimension(R.dimen.height_alarmdeaf_layoutoptionsrowbig) / screenScaler.getFontScale());
            }
            // Sizing in raw pixels (COMPLEX_UNIT_PX) bypasses sp scaling, so dividing by the font
            // scale keeps the headline at its base size. For example, 24 px at scale 1.2 becomes
            // 20 px.
            headlineTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.getDimension(R.dimen.textsize_headline) / screenScaler.getFontScale());
        }
    }
}
