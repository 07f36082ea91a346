/*
 * Hosts the verification flow in a ViewPager2 whose swiping is turned off, so pages change only
 * through goToPage, which maps step numbers to pager items and either jumps there or animates the
 * move with a fake drag. The presenter is bound in onCreate after the pager is set up, and it is
 * detached in onDestroy. setVerificationData holds the entered email and phone until
 * saveVerificationData writes them to the user store. openTabBarAndFinish leaves the flow for the
 * tab bar screen.
 */
package com.jalmetix.zachranka.core.ui.verification;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmetix.zachranka.core.ui.tabbar.BaseTabBarActivity;

import app.alerts.AppData;

import app.verification.VerificationPagerAdapter;
import app.verification.VerificationPresenter;
import app.verification.VerificationView;

import hu.mentok.eletmento.R;

import resources.ResourceProvider;

import app.text.TextSanitizer;

import app.format.PhoneNumberFormatter;

import app.model3.DeepLinkTarget;

import base.BaseActivity;

public abstract class BaseVerificationActivity extends BaseActivity implements VerificationView {

    @BindView(R.id.viewpager_verification)
    ViewPager2 pager;
    @BindView(R.id.layout_verification_toolbar)
    Toolbar toolbar;
    @BindView(R.id.textview_verification_title)
    TextView titleTextView;

    ResourceProvider resourceProvider;
    VerificationPagerAdapter pagerAdapter;
    VerificationPresenter presenter;
    AppData userStore;

    /**
     * Assigned through the members injector; goToNextStep uses it to choose step 0 or step 1.
     */
    boolean reregistering;

    /**
     * Last animated value already applied as a fake drag. applyScrollOffset subtracts it to get
     * each frame's delta, and showPage resets it to 0 before every animation.
     */
    private int pageOffset;
    /**
     * Both hold the last values passed to setVerificationData. A null value means nothing was
     * given, and saveVerificationData then leaves that store field untouched.
     */
    private String emailAddress = null;
    private String phoneNumber = null;

    /**
     * Always targets VerificationActivity, and the flag is read back in its injectDependencies.
     * For a first registration FLAG_ACTIVITY_CLEAR_TOP is added, so if a VerificationActivity is
     * already in the task, the activities above it are cleared rather than a second flow being
     * stacked on top.
     */
    public static Intent createIntent(Context context, boolean reregistering) {
        Intent intent = new Intent(context, VerificationActivity.class);
        intent.putExtra("reregistering", reregistering);
        if(!reregistering) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_verification;
    }

    private void setupPager() {
        // The callback is enabled from the start, so each back press ends the activity with
        // finishAfterTransition, as the toolbar back button does, instead of stepping back through
        // pages.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finishActivity();
            }
        });
        setupWindow();
        setupLayout();
        pager.setAdapter(pagerAdapter);
        // Swiping is off, so goToPage is the only way to move between steps; the fake drags
        // started in showPage still scroll the pager.
        pager.setUserInputEnabled(false);
    }

    @Override
    public void setNavigationVisible(boolean visible) {
        // The toolbar is an optional binding and can be null, either because the layout lacks it
        // or because unbind has run.
        if(toolbar != null) {
            toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The email goes through TextSanitizer and trim and is stored with setName; the phone is
     * normalized first. Null values are skipped, so calling this before setVerificationData writes
     * nothing.
     */
    public void saveVerificationData() {
        if(emailAddress != null) {
            userStore.setName(TextSanitizer.sanitize(emailAddress).trim());
        }
        if(phoneNumber != null) {
            userStore.setPhone(PhoneNumberFormatter.normalizePhoneNumber(phoneNumber));
        }
    }

    @OnClick
    public void onBack() {
        finishActivity();
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Turns each animation frame into an incremental drag. For example, frames 0, 400 and 1080
     * with pageOffset starting at 0 give drags of -400 and then -680; the negative sign moves
     * toward higher pages when the target is ahead. Returns early once unbind has cleared the
     * pager.
     */
    private void applyScrollOffset(ValueAnimator animation) {
        if(pager == null) {
            return;
        }
        int xOffsetInt = (Integer) animation.getAnimatedValue();
        float value = xOffsetInt - pageOffset;

        pager.fakeDragBy(-value);
        pageOffset = xOffsetInt;
    }

    public void finishActivity() {
        finishAfterTransition();
    }

    public void goToNextStep() {
        // goToPage maps both 0 and 1 to pager item 0, so either branch lands on the first page.
        goToPage(reregistering ? 0 : 1, true);
    }

    /**
     * Starts the tab bar screen with the launch options, then finishes this activity 1.5 seconds
     * later. The delayed finish runs on the current thread's looper, or on the main looper when
     * the thread has none.
     */
    public void openTabBarAndFinish(DeepLinkTarget deepLinkTarget) {
        Intent intent = BaseTabBarActivity.createIntent(this, deepLinkTarget);
        startActivity(intent, getLaunchOptions().toBundle());
        Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        handler.postDelayed(this::finish, 1500);
    }

    /**
     * Asks the presenter to start verification if needed, then moves to step 3, which goToPage
     * maps to pager item 2.
     */
    public void goToNextStepAfterReset() {
        presenter.startVerificationIfNeeded();
        goToPage(3, true);
    }

    /**
     * Steps are one-based pager positions, with 0 as an alias of 1: steps 2 to 5 become items 1 to
     * 4. Any other number is ignored and the pager stays where it is.
     */
    @Override
    public void goToPage(int pageNumber, boolean animated) {
        switch (pageNumber) {
            case 0:
            case 1:
                showPage(0, animated);
                break;
            case 2:
                showPage(1, animated);
                break;
            case 3:
                showPage(2, animated);
                break;
            case 4:
                showPage(3, animated);
                break;
            case 5:
                showPage(4, animated);
                break;
        }
    }

    /**
     * Step 2 becomes pager item 1.
     */
    public void goToRegister() {
        goToPage(2, true);
    }

    /**
     * Step 4 becomes pager item 3.
     */
    public void goToActivate() {
        goToPage(4, true);
    }

    /**
     * Step 5 becomes pager item 4.
     */
    public void goToPermissions() {
        goToPage(5, true);
    }

    /**
     * Overwrites both values, null included; nothing reaches the store until saveVerificationData
     * runs.
     */
    public void setVerificationData(String emailAddress, String phoneNumber) {
        this.emailAddress = emailAddress;
        this.phoneNumber = phoneNumber;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupPager uses pager and pagerAdapter, so both must already be bound and injected when
        // super.onCreate returns. The presenter gets the view only after the pager is ready.
        setupPager();
        presenter.bindView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    /**
     * An animated move covers the whole distance to the target. For example, a 1080 px wide pager
     * on item 1 with target 3 runs the animator from 0 to 2160 over 350 ms. A non-animated move
     * jumps straight to the item, and so does the end of an animation.
     */
    protected void showPage(int targetPage, boolean animated) {
        if(animated) {
            pageOffset = 0;
            ValueAnimator animator = ValueAnimator.ofInt(0, pager.getWidth() * (targetPage - pager.getCurrentItem()));

            animator.addUpdateListener((animation) -> applyScrollOffset(animation));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    if(pager == null) {
                        return;
                    }
                    //noinspection ConstantConditions
                    pager.beginFakeDrag();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if(pager == null) {
                        return;
                    }
                    //noinspection ConstantConditions
                    pager.endFakeDrag();
                    //noinspection ConstantConditions
                    pager.setCurrentItem(targetPage, false);
                }
            });
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(350);
            animator.start();
        } else {
            pager.setCurrentItem(targetPage, false);
        }
    }

    /**
     * The screen's title (set while it is injected) is shown in the toolbar's title view, once
     * that view is bound.
     */
    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (titleTextView != null) {
            titleTextView.setText(title);
        }
    }

    @Override
    protected void applyConfiguration(Configuration newConfig) {
        super.applyConfiguration(newConfig);
        if (titleTextView != null) {
            // Uses the smaller of the normal title size and the maximum size divided by fontScale.
            // For example, with a normal size of 20 px and a maximum of 24 px, fontScale 1.0 keeps
            // 20 and fontScale 1.5 gives 16. The result is applied as raw pixels.
            float newFontSize = Math.min(resourceProvider.getDimension(R.dimen.textsize_toolbar_title),
                    resourceProvider.getDimension(R.dimen.textsize_toolbar_titlemax) / newConfig.fontScale);
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, newFontSize);
        }
    }
}
