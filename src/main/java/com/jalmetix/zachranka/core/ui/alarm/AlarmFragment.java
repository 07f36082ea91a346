/*
 * Alarm screen fragment that adds country-specific mountain-rescue access, a notifications badge
 * and font-scale adjustments to the base alarm fragment, and acts as the AlarmView for its
 * presenter. injectDependencies fills the presenter from either the standalone alarm activity's
 * subcomponent or the tab bar's, depending on the arguments; onViewCreated then binds this view
 * before the base setup runs. The mountain-rescue screen opens through the launcher registered in
 * initLaunchersAndControl, and an OK result makes the presenter refresh. getTourMasks measures the
 * laid-out controls to build the tour mask shapes.
 */
package com.jalmetix.zachranka.core.ui.alarm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.AppCompatTextView;

import alarm.AlarmView;

import app.alerts.NotificationRepository;

import app.search.Area2;

import base.ActivityLauncher;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmetix.zachranka.core.data.model.ui.tour.TourMaskInfo;
import com.jalmetix.zachranka.core.helpers.ui.AutoImageView;
import com.jalmetix.zachranka.core.helpers.ui.BadgeView;
import com.jalmetix.zachranka.core.ui.alarm.mountainrescue.AlarmMountainRescueActivity;
import com.jalmetix.zachranka.core.ui.notifications.NotificationsActivity;
import com.jalmetix.zachranka.core.ui.tabbar.TabBarActivity;
import com.jalmetix.zachranka.core.ui.tabbar.TabBarActivityComponent;

import hu.mentok.eletmento.R;

import injection.ActivityComponent;

import rescue.regions.Country;

import java.util.ArrayList;

public class AlarmFragment extends BaseAlarmFragment implements AlarmView {

    @BindView(R.id.button_alarm_canttalk)
    AutoImageView cantTalkButton;

    @BindView(R.id.button_alarm_mountainrescue)
    AutoImageView mountainRescueButton;

    @BindView(R.id.textview_alarm_mountainrescue)
    AppCompatTextView mountainRescueTextView;

    @BindView(R.id.layout_alarm_generalpartnervodafone)
    LinearLayout generalPartnerLayout;
    @BindView(R.id.badgeview_alarm_notifications)
    BadgeView notificationsBadge;
    AlarmPresenter presenter;
    NotificationRepository notificationsHelper;

    private ActivityLauncher<Intent, ActivityResult> activityLauncher;

    /**
     * Only RESULT_OK refreshes the presenter; a cancelled or other result leaves the screen as it
     * was.
     */
    private void onMountainRescueResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            getPresenter2().onRefresh();
        }
    }

    private void showNotificationsBadge(String title) {
        // A null title hides the badge and keeps its old title; any other title shows the badge
        // with that text.
        notificationsBadge.setVisibility(title == null ? View.GONE : View.VISIBLE);
        if (title != null) {
            notificationsBadge.setTitle(title);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResumed();
    }

    @OnClick
    public void onMountainRescue() {
        getPresenter2().onMountainRescue();
    }

    @OnClick
    public void onNotifications() {
        // The badge counter is reset before the notifications list opens.
        notificationsHelper.getBadgeCounter().reset();
        startActivity(NotificationsActivity.createIntent(getActivity()));
    }

    @Override
    @SuppressLint("RestrictedApi")
    protected void applyConfiguration(Configuration newConfig) {
        super.applyConfiguration(newConfig);
        // Corner text autosizes from the base size divided by the font scale up to the smaller of
        // the max size divided by the scale and the base size. Example: base 30 px, max 40 px and
        // scale 1.5 give 20 to 27 px in 1 px steps. At scale 1 both ends are 30, an empty range,
        // so the text is fixed at 30 px instead.
        int minTextSize = Math.round(resources.getDimensionPixelSize(R.dimen.textsize_alarm_buttoncorner) / newConfig.fontScale);
        int maxTextSize = Math.round(Math.min(resources.getDimensionPixelSize(R.dimen.textsize_alarm_buttoncornermax) / newConfig.fontScale, resources.getDimensionPixelSize(R.dimen.textsize_alarm_buttoncorner)));
        if (minTextSize < maxTextSize) {
            cantTalkTextView.setAutoSizeTextTypeUniformWithConfiguration(minTextSize, maxTextSize, 1, TypedValue.COMPLEX_UNIT_PX);
            mountainRescueTextView.setAutoSizeTextTypeUniformWithConfiguration(minTextSize, maxTextSize, 1, TypedValue.COMPLEX_UNIT_PX);
        } else {
            cantTalkTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);
            mountainRescueTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);
        }
        // Above a font scale of 1, the corner buttons and the partner strip shrink by that factor,
        // so 1.25 turns a 60 px side into 48 px; at 1 or below, the layout sizes are left
        // untouched.
        if (resources.getFontScale() > 1) {
            testModeButton.getLayoutParams().height = (int) (resources.getDimensionPixelSize(R.dimen.height_alarm_buttoncorner) / resources.getFontScale());
            testModeButton.getLayoutParams().width = (int) (resources.getDimensionPixelSize(R.dimen.width_alarm_buttoncorner) / resources.getFontScale());
            backButton.getLayoutParams().height = (int) (resources.getDimensionPixelSize(R.dimen.height_alarm_buttoncorner) / resources.getFontScale());
            backButton.getLayoutParams().width = (int) (resources.getDimensionPixelSize(R.dimen.width_alarm_buttoncorner) / resources.getFontScale());
            topRightButton.getLayoutParams().height = (int) (resources.getDimensionPixelSize(R.dimen.height_alarm_buttoncorner) / resources.getFontScale());
            topRightButton.getLayoutParams().width = (int) (resources.getDimensionPixelSize(R.dimen.width_alarm_buttoncorner) / resources.getFontScale());
            cantTalkButton.getLayoutParams().height = (int) (resources.getDimensionPixelSize(R.dimen.height_alarm_buttoncorner) / resources.getFontScale());
            cantTalkButton.getLayoutParams().width = (int) (resources.getDimensionPixelSize(R.dimen.width_alarm_buttoncorner) / resources.getFontScale());
            mountainRescueButton.getLayoutParams().height = (int) (resources.getDimensionPixelSize(R.dimen.height_alarm_buttoncorner) / resources.getFontScale());
            mountainRescueButton.getLayoutParams().width = (int) (resources.getDimensionPixelSize(R.dimen.width_alarm_buttoncorner) / resources.getFontScale());
            generalPartnerLayout.getLayoutParams().height = (int) (resources.getDimensionPixelSize(R.dimen.height_alarm_imagegeneralpartner) / resources.getFontScale());
        }
    }

    @Override
    public void showMountainRescue() {
        // When hosted in the tab bar, prepareForModal runs before the launch. The result comes
        // back to onMountainRescueResult, and activityLauncher must already be registered by
        // initLaunchersAndControl.
        if (getBaseActivity() instanceof TabBarActivity) {
            ((TabBarActivity) getBaseActivity()).prepareForModal();
        }
        Intent intent = AlarmMountainRescueActivity.createIntent(getActivity());
        activityLauncher.launch(intent, this::onMountainRescueResult, getBaseActivity().getLaunchOptions());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The presenter gets this view before super.onViewCreated runs, so the base setup finds it
        // bound; the presenter exists only if injectDependencies found an activity component.
        getPresenter2().bindView(this);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void injectDependencies() {
        Bundle arguments = getArguments();
        boolean isStandalone = false;
        boolean shouldActivateAlarm = false;
        // Missing arguments mean tab-bar mode with no alarm activation.
        if (arguments != null) {
            isStandalone = arguments.getBoolean("isStandalone", false);
            shouldActivateAlarm = arguments.getBoolean("shouldActivateAlarm", false);
        }
        Object component = getBaseActivity().getActivityComponent();
        if (component != null) {
            // The component type must match the mode: standalone expects the
            // AlarmActivitySubcomponent set by AlarmActivity, and otherwise a
            // TabBarActivityComponent; a mismatch throws ClassCastException. With no component,
            // nothing is injected and presenter stays null.
            if (isStandalone) {
                ((AlarmActivitySubcomponent) component).createFragmentSubcomponent(new AlarmFragmentSubcomponent.AlarmFragmentModule(this, isStandalone, shouldActivateAlarm)).injectMembers(this);
            } else {
                ((TabBarActivityComponent) component).alarmSubcomponent(new AlarmFragmentSubcomponent.AlarmFragmentModule(this, isStandalone, shouldActivateAlarm)).injectMembers(this);
            }
        }
    }

    @Override
    public void showArea(Area2 area) {
        // Slovakia, Austria and Czechia each get their own mountain-rescue icon. Any other area
        // hides the button and label as INVISIBLE, which keeps their space, and a null area leaves
        // them unchanged.
        if (area != null && area.getSortOrder() == Country.SLOVAKIA) {
            mountainRescueButton.setImageResource(R.drawable.alarm_mountainrescueslovak);
            mountainRescueButton.setVisibility(View.VISIBLE);
            mountainRescueTextView.setVisibility(View.VISIBLE);
        } else if (area != null && area.getSortOrder() == Country.AUSTRIA) {
            mountainRescueButton.setImageResource(R.drawable.alarm_mountainrescueaustria);
            mountainRescueButton.setVisibility(View.VISIBLE);
            mountainRescueTextView.setVisibility(View.VISIBLE);
        } else if (area != null && area.getSortOrder() == Country.CZECHIA) {
            mountainRescueButton.setImageResource(R.drawable.alarm_mountainrescueczech);
            mountainRescueButton.setVisibility(View.VISIBLE);
            mountainRescueTextView.setVisibility(View.VISIBLE);
        } else if (area != null) {
            mountainRescueButton.setVisibility(View.INVISIBLE);
            mountainRescueTextView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initLaunchersAndControl() {
        super.initLaunchersAndControl();
        // Registered here so it exists before showMountainRescue launches through it.
        activityLauncher = ActivityLauncher.register(this);
    }

    @Override
    protected ArrayList<TourMaskInfo> getTourMasks() {
        ArrayList<TourMaskInfo> masks = new ArrayList<>();
        int smallMaskRadius = resources.getDimensionPixelSize(R.dimen.size_tour_maskinset);
        int bigMaskRadius = resources.getDimensionPixelSize(R.dimen.size_tour_maskinset) * 2;
        int maskRadius = resources.getDimensionPixelSize(R.dimen.size_tour_maskcornerradius);

        // The alarm mask is a square of the control's longer side, shifted by half the difference
        // so it stays centred. Example: a 400x300 control gives a 400 px square starting 50 px
        // above the control; the inner radii are half the square minus each inset.
        int difX = alarmControl.getWidth() < alarmControl.getHeight() ? (int) ((alarmControl.getHeight() - alarmControl.getWidth()) / 2) : 0;
        int difY = alarmControl.getWidth() > alarmControl.getHeight() ? (int) ((alarmControl.getWidth() - alarmControl.getHeight()) / 2) : 0;
        int alarmMaskSize = Math.max(alarmControl.getWidth(), alarmControl.getHeight());
        masks.add(TourMaskInfo.create((int) alarmControl.getX() - difX, (int) alarmControl.getY() - difY,
                alarmMaskSize, alarmMaskSize,
                smallMaskRadius, bigMaskRadius,
                alarmMaskSize / 2 - smallMaskRadius, alarmMaskSize / 2 - bigMaskRadius));
        // The inner widths scale the d3 dimension by the share of the location layout's width left
        // after removing both insets; width 300, inset 20 and d3 60 give 60 * 260 / 300 = 52.
        int locationWidth = (int) ((float) (resources.getDimensionPixelSize(R.dimen.d3) * (locationLayout.getWidth() - smallMaskRadius * 2)) / locationLayout.getWidth());
        int bigLocationWidth = (int) ((float) (resources.getDimensionPixelSize(R.dimen.d3) * (locationLayout.getWidth() - bigMaskRadius * 2)) / locationLayout.getWidth());
        masks.add(TourMaskInfo.create((int) locationLayout.getX(), (int) bottomLayout.getY(), locationLayout.getWidth(), locationLayout.getHeight(),
                smallMaskRadius, bigMaskRadius,
                locationWidth, bigLocationWidth));
        // The test-mode mask is a square of the button's shorter side, moved by half the size
        // difference along the longer side so it sits centred; an 80x60 button gives a 60 px
        // square shifted 10 px right.
        int buttonWidth = Math.min(testModeButton.getWidth(), testModeButton.getHeight());
        int buttonDifference = (int) (Math.abs(testModeButton.getWidth() - testModeButton.getHeight()) / 2);
        difX = testModeButton.getWidth() > testModeButton.getHeight() ? buttonDifference : 0;
        difY = testModeButton.getWidth() < testModeButton.getHeight() ? buttonDifference : 0;
        int smallButtonMaskRadius = resources.getDimensionPixelSize(R.dimen.size_tour_alarmbuttonmaskinset);
        int bigButtonMaskRadius = resources.getDimensionPixelSize(R.dimen.size_tour_alarmbuttonborderinset);
        masks.add(TourMaskInfo.create((int) testModeButton.getX() + difX, (int) topLayout.getY() + difY, buttonWidth, buttonWidth,
                smallButtonMaskRadius, bigButtonMaskRadius,
                buttonWidth / 2 - smallButtonMaskRadius, buttonWidth / 2 - bigButtonMaskRadius));
        int tabbarSmallMaskRadius = resources.getDimensionPixelSize(R.dimen.size_tour_tabbaritemmaskinset);
        int tabbarBigMaskRadius = resources.getDimensionPixelSize(R.dimen.size_tour_tabbaritemborderinset);
        // The tab-bar masks are a fifth of the root width wide and one tab-bar height tall, placed
        // at 4/5 and 1/5 of the width from the root's height down; the last one is two tab-bar
        // heights lower.
        masks.add(TourMaskInfo.create((int) rootLayout.getWidth() / 5 * 4, rootLayout.getHeight(), rootLayout.getWidth() / 5, resources.getDimensionPixelSize(R.dimen.height_tabbar),
                tabbarSmallMaskRadius, tabbarBigMaskRadius,
                maskRadius, maskRadius));
        masks.add(TourMaskInfo.create((int) rootLayout.getWidth() / 5, rootLayout.getHeight(), rootLayout.getWidth() / 5, resources.getDimensionPixelSize(R.dimen.height_tabbar),
                tabbarSmallMaskRadius, tabbarBigMaskRadius,
                maskRadius, maskRadius));
        masks.add(TourMaskInfo.create((int) rootLayout.getWidth() / 5, rootLayout.getHeight() + resources.getDimensionPixelSize(R.dimen.height_tabbar) * 2, rootLayout.getWidth() / 5, resources.getDimensionPixelSize(R.dimen.height_tabbar),
                tabbarSmallMaskRadius, tabbarBigMaskRadius,
                maskRadius, maskRadius));
        return masks;
    }

    @Override
    public void showTitle(String title) {
        // runOnUiThread lets the presenter call this from any thread; it runs the update at once
        // when already on the UI thread.
        getActivity().runOnUiThread(() -> showNotificationsBadge(title));
    }

    @Override
    protected AlarmPresenter getPresenter2() {
        // Returns the presenter filled by injectDependencies; it is null if no activity component
        // was available.
        return presenter;
    }


}
