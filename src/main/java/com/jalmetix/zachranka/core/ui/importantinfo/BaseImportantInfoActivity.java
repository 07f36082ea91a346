/*
 * Drives the secondary-information screen: a back row, a terms-of-use dialog and a button that
 * leaves the screen and then opens the profile through the event bus. The tour presenter is
 * attached in onCreate and detached in onDestroy. Two chains run after delays on the current
 * thread's looper: the title is announced to accessibility 500 ms after creation, and the
 * registered-info button finishes the activity, posts the profile deep-link message 500 ms later
 * and an update message 200 ms after that. applyConfiguration caps the title size against the
 * system font scale.
 */
package com.jalmetix.zachranka.core.ui.importantinfo;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import app.report.DialogFactory;

import hu.mentok.eletmento.R;

import app.message.LocationMessage;
import app.message.SimpleMessageI;

import app.model3.DeepLinkTarget;

import org.greenrobot.eventbus.EventBus;

import resources.ResourceProvider;

import app.tour.view.TourScreenPresenter;
import app.tour.view.TourScreenView;

/// Základní aktivita se sekundárními informacemi aplikace.
public abstract class BaseImportantInfoActivity extends BaseActivity implements TourScreenView {

    /**
     * Always targets the concrete ImportantInfoActivity, whichever subclass or caller builds the
     * intent.
     */
    public static Intent newIntent(final Context context) {
        return new Intent(context, ImportantInfoActivity.class);
    }

    /**
     * Static so the delayed post keeps no reference to a finished activity; it runs 200 ms after
     * the profile deep-link message.
     */
    private static void postUpdateEvent() {
        EventBus.getDefault().post(new SimpleMessageI());
    }

    TourScreenPresenter presenter;

    ResourceProvider resourceProvider;

    @BindView(R.id.textview_importantinfo_title)
    TextView titleTextView;

    /**
     * The null check matters because this runs 500 ms after onCreate, and by then the view
     * binding's unbind may have set the field to null.
     */
    private void announceTitle() {
        if (titleTextView != null)
            titleTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    @Override
    protected void applyConfiguration(final Configuration config) {
        super.applyConfiguration(config);

        // Size is min(title, titlemax / fontScale) in pixels, so the cap shrinks as the font scale
        // grows; with title 20 px, max 30 px and fontScale 2.0 the result is min(20, 15) = 15 px.
        // The title view must already be bound when this runs, since there is no null check.
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.min(resourceProvider.getDimension(R.dimen.textsize_toolbar_title), resourceProvider.getDimension(R.dimen.textsize_toolbar_titlemax) / config.fontScale));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_importantinfo;
    }

    @OnClick(R.id.layout_importantinfo_back)
    public void onBack() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter.attachView(this);

        // zpožděná akustická obsluha příchodu
        final Handler accessibilityHandler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        accessibilityHandler.postDelayed(this::announceTitle, 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        presenter.detachView();
    }

    @OnClick(R.id.button_importantinfo_registeredinfo)
    public void onRegisteredInfo() {
        // The activity finishes first, and the navigation is posted 500 ms later through a static
        // method, so it does not depend on this activity still existing.
        finishAfterTransition();

        // zpožděné přepnutí na profil
        final Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        handler.postDelayed(() -> navigateToProfile(), 500);
    }

    @OnClick(R.id.button_importantinfo_termsandconditions)
    public void onTermsAndConditions() {
        DialogFactory.createDialog(this)
                .title(R.string.importantinfo_alerttermsofusetitle)
                .content(R.string.importantinfo_alerttermsofusemessage)
                .positiveText(R.string.general_alertactionok)
                .show();
    }

    /**
     * The LocationMessage for the profile is posted at once, and the follow-up update message 200
     * ms later, which is 700 ms after the button tap.
     */
    private static void navigateToProfile() {
        final EventBus eventBus = EventBus.getDefault();
        eventBus.post(new LocationMessage(DeepLinkTarget.PROFILE));

        // zpožděné odeslání navazující události
        final Handler regionHandler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        regionHandler.postDelayed(BaseImportantInfoActivity::postUpdateEvent, 200);
    }
}
