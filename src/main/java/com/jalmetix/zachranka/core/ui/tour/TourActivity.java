/*
 * Runs an on-screen tour: a TourMaskView darkens the screen and cuts out one highlighted region
 * per step while that step's caption fades in. The mask list arrives in the launching Intent and
 * is passed through TourPresenterArgs into the injected component. The presenter then drives the
 * view through showMask, resetMasks and onTourFinished. Taps on the finish button or anywhere on
 * the tour layout only ask the presenter for the next step. The presenter is detached again in
 * onDestroy.
 */
package com.jalmetix.zachranka.core.ui.tour;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import app.AppComponentHolder;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmetix.zachranka.core.data.model.ui.tour.TourMaskInfo;
import com.jalmetix.zachranka.core.helpers.ui.AutoBackgroundButton;

import app.injection.ProviderMembersInjector;

import hu.mentok.eletmento.R;

import app.tour.presenter.TourPresenter;
import app.tour.presenter.TourView;

import resources.ResourceProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TourActivity extends BaseActivity implements TourView {

    @BindView(R.id.layout_tour_maskview)
    TourMaskView maskView;

    @BindView(R.id.textview_tour_alarmcontrol)
    TextView alarmControlTextView;
    @BindView(R.id.textview_tour_alarmlocationbutton)
    TextView alarmLocationButtonTextView;
    @BindView(R.id.textview_tour_alarmtestmodebutton)
    TextView alarmTestModeButtonTextView;
    @BindView(R.id.textview_tour_alarmnotificationsbutton)
    TextView alarmNotificationsButtonTextView;
    @BindView(R.id.textview_tour_profiletabbaritem)
    TextView profileTabBarItemTextView;
    @BindView(R.id.textview_tour_locatortabbaritem)
    TextView locatorTabBarItemTextView;
    @BindView(R.id.textview_tour_welcome)
    TextView welcomeTextView;

    @BindView(R.id.button_tour_finish)
    AutoBackgroundButton finishButton;

    /**
     * Both are assigned through TourActivityMembersInjector, which is why they are package-private
     * rather than private.
     */
    ResourceProvider resources;
    TourPresenter presenter;

    /**
     * The list is carried under the key "tourMaskInfos", which injectDependencies reads back; both
     * places must use the same key.
     */
    public static Intent createIntent(Context context, ArrayList<TourMaskInfo> tourMaskInfos) {
        Intent intent = new Intent(context, TourActivity.class);
        intent.putParcelableArrayListExtra("tourMaskInfos", tourMaskInfos);
        return intent;
    }

    private void prepareLayout() {
        setupLayout();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_tour;
    }

    @Override
    public void injectDependencies() {
        // getParcelableArrayListExtra returns null when the extra is absent, as with an Intent not
        // built by createIntent; TourMaskInfosProvider then fails its not-null check.
        ArrayList<TourMaskInfo> maskInfos = getIntent().getParcelableArrayListExtra("tourMaskInfos");
        ProviderMembersInjector<TourActivity> tourComponent = AppComponentHolder.getInstance().getAppComponent()
                .createTour(new TourPresenterContract.TourPresenterArgs(this, maskInfos));
        tourComponent.injectProvider(this);
        activityComponent = tourComponent;
    }

    @Override
    public void resetMasks() {
        // Each description is the caption, then " - ", then the next-step hint, so a screen reader
        // announces the step and how to continue.
        alarmControlTextView.setContentDescription(resources.getString(R.string.tour_alarmcontrol) + " - " + resources.getString(R.string.tour_accessibilitynextstep));
        alarmLocationButtonTextView.setContentDescription(resources.getString(R.string.tour_alarmlocationbutton) + " - " + resources.getString(R.string.tour_accessibilitynextstep));
        alarmTestModeButtonTextView.setContentDescription(resources.getString(R.string.tour_alarmtestmodebutton) + " - " + resources.getString(R.string.tour_accessibilitynextstep));
        alarmNotificationsButtonTextView.setContentDescription(resources.getString(R.string.tour_alarmnotificationsbutton) + " - " + resources.getString(R.string.tour_accessibilitynextstep));
        profileTabBarItemTextView.setContentDescription(resources.getString(R.string.tour_tabbaritemprofile) + " - " + resources.getString(R.string.tour_accessibilitynextstep));
        locatorTabBarItemTextView.setContentDescription(resources.getString(R.string.tour_tabbaritemlocator) + " - " + resources.getString(R.string.tour_accessibilitynextstep));
        welcomeTextView.setContentDescription(resources.getString(R.string.tour_welcome) + " - " + resources.getString(R.string.tour_accessibilitynextstep));
    }

    /**
     * The layout is prepared before the presenter is attached, so the views exist by the time the
     * presenter calls showMask.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepareLayout();
        // presenter is dereferenced here, so injectDependencies must have run before this line.
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected void applyConfiguration(Configuration newConfig) {
        super.applyConfiguration(newConfig);
        // Headline size scaled down by the font scale, but never below the normal text size
        int scaledTextHeadlineSize = Math.round(Math.min(resources.getDimension(R.dimen.textsize_headline) / newConfig.fontScale, resources.getDimension(R.dimen.textsize_normal)));
        // Pixel units are used because getDimension returns pixels; the default unit, SP, would
        // apply the font scale a second time.
        alarmControlTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledTextHeadlineSize);
        alarmLocationButtonTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledTextHeadlineSize);
        alarmTestModeButtonTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledTextHeadlineSize);
        alarmNotificationsButtonTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledTextHeadlineSize);
        profileTabBarItemTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledTextHeadlineSize);
        locatorTabBarItemTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledTextHeadlineSize);
        welcomeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledTextHeadlineSize);
    }

    /**
     * Finish and a tap on the layout both call presenter.showNextMask(); the presenter alone decides when
     * the tour ends.
     */
    @OnClick
    public void onFinish() {
        presenter.showNextMask();
    }

    @OnClick
    public void onNext() {
        presenter.showNextMask();
    }

    @Override
    public void onTourFinished() {
        finishAfterTransition();
    }

    @Override
    public void showMask(int stepIndex, TourMaskInfo tourMaskInfo) {
        // stepIndex must be 0 to 5, the indices of getStepViews; any other value makes get throw
        // IndexOutOfBoundsException.
        for (View view : getStepViews().get(stepIndex)) {
            fadeInView(view);
        }
        // Step 0 has nothing before it. For later steps only the immediately preceding step's
        // views are hidden, so each caption stays until the next step replaces it.
        if (stepIndex > 0)
            for (View view : getStepViews().get(stepIndex - 1)) {
                hideView(view);
            }
        // The mask moves after the captions change, so the hole slides to the new region while the
        // new caption fades in.
        maskView.setMaskInfo(tourMaskInfo);
    }

    private void fadeInView(View view) {
        // A new Animation per view gives each view its own listener, so hideView can cancel one
        // without touching the others.
        Animation fadeoutAnimation = AnimationUtils.loadAnimation(this, R.anim.general_fadein);
        fadeoutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.VISIBLE);
                (new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper())).postDelayed(() -> sendFocusEvent(view), 500);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        view.startAnimation(fadeoutAnimation);
    }

    private void hideView(View view) {
        Animation animation = view.getAnimation();
        if (animation != null) {
            // The listener is removed first because Animation.cancel reports the end to its
            // listener, which would otherwise set the view VISIBLE again and schedule a focus
            // event.
            animation.setAnimationListener(null);
            animation.cancel();
        }
        view.clearAnimation();
        view.setVisibility(View.INVISIBLE);
    }

    private static void sendFocusEvent(View view) {
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    /**
     * A fresh list is built on each call, and the outer index is the step index passed to
     * showMask. Steps 0 to 4 hold one caption each; step 5 shows the welcome text together with
     * the finish button.
     */
    private List<List<View>> getStepViews() {
        List<List<View>> stepViews = new ArrayList<>();
        stepViews.add(new ArrayList<>(Collections.singletonList(alarmControlTextView)));
        stepViews.add(new ArrayList<>(Collections.singletonList(alarmLocationButtonTextView)));
        stepViews.add(new ArrayList<>(Collections.singletonList(alarmTestModeButtonTextView)));
        stepViews.add(new ArrayList<>(Collections.singletonList(profileTabBarItemTextView)));
        stepViews.add(new ArrayList<>(Collections.singletonList(locatorTabBarItemTextView)));
        stepViews.add(new ArrayList<>(Arrays.asList(welcomeTextView, finishButton)));
        return stepViews;
    }
}
