/*
 * Drives the screen for raising a mountain rescue alarm. Views are bound and the presenter
 * attached in onCreate, and a delayed accessibility focus event is then sent to the headline. The
 * presenter calls back through RefreshView. requestSync picks button sizes and images from the
 * area's sort order and may refresh the station info labels. cancel and showProgress close the
 * screen with a result. Clicks on the background button log an analytics event and start the
 * presenter, and the cancel button stops it. The injected fields must be set by injectDependencies
 * before onCreate, which calls presenter.attach.
 */
package com.jalmetix.zachranka.core.ui.alarm.mountainrescue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.jalmetix.zachranka.core.helpers.ui.AutoImageView;
import com.wang.avi.AVLoadingIndicatorView;

import app.AppComponentHolder;
import app.search.Area2;
import base.BaseActivity;
import hu.mentok.eletmento.R;
import app.injection.ProviderMembersInjector;
import monitor.RefreshPresenter;
import monitor.RefreshView;
import rescue.regions.Country;
import resources.ResourceProvider;

public class AlarmMountainRescueActivity extends BaseActivity implements RefreshView {
    /**
     * Builds an explicit intent with no extras. Callers start the screen with it and can read the
     * RESULT_OK or RESULT_CANCELED it finishes with.
     */
    public static Intent createIntent( Context context ) {
        return new Intent( context, AlarmMountainRescueActivity.class );
    }

    /**
     * Package-private so AlarmMountainRescueInjector can assign it. It supplies every dimension
     * and string this screen uses.
     */
    ResourceProvider resourceProvider;
    RefreshPresenter presenter;
    com.jalmetix.zachranka.core.helpers.analytics.AppAnalytics activityHelpers;
    @BindView(R.id.textview_alarmmountainrescue_info)
    TextView infoLabel;
    @BindView(R.id.textview_alarmmountainrescue_inforegion)
    TextView infoRegionLabel;
    @BindView(R.id.layout_alarmmountainrescue_regionloadingindicator)
    AVLoadingIndicatorView regionLoading;
    @BindView(R.id.button_alarmmountainrescue_activate)
    AutoImageView activateButton;
    @BindView(R.id.button_alarmmountainrescue_activatebackground)
    AutoImageView activateBackgroundButton;
    @BindView(R.id.textview_alarmmountainrescue_headline)
    TextView headlineTextView;

    private void initializeViews() {
        setupLayout();
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        initializeViews();

        setTitle( R.string.alarmmountainrescue_title );

        setActivateEnabled( true );

        // Attach presenter
        presenter.attach( this );
        // Uses the current thread's looper when it has one, and falls back to the main looper
        // otherwise.
        Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        // The runnable is not removed in onDestroy and fires after 500 ms. announceHeadline
        // therefore copes with a headline field that unbind has already set to null.
        handler.postDelayed(() -> {
            announceHeadline();
        }, 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detach presenter
        presenter.detachView();
    }

    private void announceHeadline() {
        if (headlineTextView != null) {
            headlineTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    /**
     * Both the logo and its background get the same enabled value, so the two views never
     * disagree.
     */
    private void setActivateEnabled( boolean enabled ) {
        activateButton.setEnabled( !enabled );
        activateBackgroundButton.setEnabled( !enabled );
    }

    @Override
    protected void applyConfiguration(Configuration newConfig) {
        super.applyConfiguration(newConfig);
        // Limit the headline text size for large font scales
        headlineTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                Math.min(resourceProvider.getDimension(R.dimen.textsize_alarmmountainrescue_headline),
                        resourceProvider.getDimension(R.dimen.textsize_alarmmountainrescue_headlinemax) / newConfig.fontScale));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_alarmmountainrescue;
    }

    @Override
    public void injectDependencies() {
        // Builds the screen's component from a module that wraps this activity. It then fills
        // presenter, resourceProvider and activityHelpers, which onCreate and the click handlers
        // read.
        ProviderMembersInjector<AlarmMountainRescueActivity> component = AppComponentHolder.getInstance().getAppComponent().createAlarmMountainRescue( new AlarmMountainRescueComponent.AlarmMountainRescueModule( this ) );
        component.injectProvider( this );

        component = component;
    }

    @Override
    public void cancel() {
        // finishAfterTransition plays any exit transition before the activity closes.
        setResult( Activity.RESULT_CANCELED );
        finishAfterTransition();
    }

    @Override
    public void showProgress() {
        // Finishes with RESULT_OK instead of RESULT_CANCELED, so the caller can tell this outcome
        // apart from cancel().
        setResult( Activity.RESULT_OK );
        finishAfterTransition();
    }

    @Override
    public void requestSync( Area2 area, boolean userHasAnnotation ) {
        // Update button sizes and images depending on which country is set
        if ( area != null && area.getSortOrder() == Country.SLOVAKIA ) {
            RelativeLayout.LayoutParams activateButtonLayoutParams = (RelativeLayout.LayoutParams)activateButton.getLayoutParams();
            activateButtonLayoutParams.width = (int)resourceProvider.getDimension( R.dimen.size_alarmmountainrescue_buttonactivatesmall );
            activateButtonLayoutParams.height = (int)resourceProvider.getDimension( R.dimen.size_alarmmountainrescue_buttonactivatesmall );
            activateButton.setLayoutParams( activateButtonLayoutParams );

            RelativeLayout.LayoutParams activateBackgroundButtonLayoutParams = (RelativeLayout.LayoutParams)activateBackgroundButton.getLayoutParams();
            activateBackgroundButtonLayoutParams.width = (int)resourceProvider.getDimension( R.dimen.size_alarmmountainrescue_buttonactivatesmallbackground );
            activateBackgroundButtonLayoutParams.height = (int)resourceProvider.getDimension( R.dimen.size_alarmmountainrescue_buttonactivatesmallbackground );
            activateBackgroundButton.setLayoutParams( activateBackgroundButtonLayoutParams );

            activateButton.setImageResource( R.drawable.general_logomountainrescueslovak );
            activateBackgroundButton.setImageResource( R.drawable.mountainrescue_buttonactivate );
        } else if ( area != null && area.getSortOrder() == Country.AUSTRIA ) {
            RelativeLayout.LayoutParams activateButtonLayoutParams = (RelativeLayout.LayoutParams)activateButton.getLayoutParams();
            activateButtonLayoutParams.width = (int)resourceProvider.getDimension( R.dimen.size_alarmmountainrescue_buttonactivate );
            activateButtonLayoutParams.height = (int)resourceProvider.getDimension( R.dimen.size_alarmmountainrescue_buttonactivate );
            activateButton.setLayoutParams( activateButtonLayoutParams );

            RelativeLayout.LayoutParams activateBackgroundButtonLayoutParams = (RelativeLayout.LayoutParams)activateBackgroundButton.getLayoutParams();
            activateBackgroundButtonLayoutParams.width = (int)resourceProvider.getDimension( R.dimen.size_alarmmountainrescue_buttonactivatebackground );
            activateBackgroundButtonLayoutParams.height = (int)resourceProvider.getDimension( R.dimen.size_alarmmountainrescue_buttonactivatebackground );
            activateBackgroundButton.setLayoutParams( activateBackgroundButtonLayoutParams );

            activateButton.setImageResource( R.drawable.general_logomountainrescueaustria );
            activateBackgroundButton.setImageResource( R.drawable.mountainrescue_buttongreencircles );
        } else {
            RelativeLayout.LayoutParams activateButtonLayoutParams = (RelativeLayout.LayoutParams)activateButton.getLayoutParams();
            activateButtonLayoutParams.width = (int)resourceProvider.getDimension( R.dimen.size_alarmmountainrescue_buttonactivatesmall );
            activateButtonLayoutParams.height = (int)resourceProvider.getDimension( R.dimen.size_alarmmountainrescue_buttonactivatesmall );
            activateButton.setLayoutParams( activateButtonLayoutParams );

            RelativeLayout.LayoutParams activateBackgroundButtonLayoutParams = (RelativeLayout.LayoutParams)activateBackgroundButton.getLayoutParams();
            activateBackgroundButtonLayoutParams.width = (int)resourceProvider.getDimension( R.dimen.size_alarmmountainrescue_buttonactivatesmallbackground );
            activateBackgroundButtonLayoutParams.height = (int)resourceProvider.getDimension( R.dimen.size_alarmmountainrescue_buttonactivatesmallbackground );
            activateBackgroundButton.setLayoutParams( activateBackgroundButtonLayoutParams );

            activateButton.setImageResource( R.drawable.general_logomountainrescueczech );
            activateBackgroundButton.setImageResource( R.drawable.mountainrescue_buttonactivate );
        }

        // Set after every branch, so the content description and headline are the same whichever
        // country matched.
        activateBackgroundButton.setContentDescription( resourceProvider.getString( R.string.alarmmountainrescue_activate ) );
        headlineTextView.setText( resourceProvider.getString( R.string.alarmmountainrescue_headline ) );

        // When userHasAnnotation is true, the info labels and the loading indicator keep whatever
        // state they had.
        if ( !userHasAnnotation ) {
            updateStationInfo( area );
        }
    }

    protected void updateStationInfo( Area2 area ) {
        // A vicinity match needs type 2 on the area itself. A region match needs it on the area's
        // country.
        boolean stationInVicinity = area != null && area.type() == 2;
        // A null area, or a null sort order, makes the matching flag false rather than throwing. A
        // null area therefore ends in the out-of-range branch.
        boolean stationInRegion = area != null && area.getSortOrder() != null && area.getSortOrder().type() == 2;

        // A vicinity match takes precedence. If both flags are true, the region name is shown
        // rather than the text without an area.
        if (stationInVicinity || stationInRegion ) {
            setActivateEnabled( false );
            if ( stationInVicinity ) {
                infoLabel.setText( resourceProvider.getString( R.string.alarmmountainrescue_stationinfo ) );
                // area.description() is read here as a string resource id for the region name.
                infoRegionLabel.setText( resourceProvider.getString( area.description().intValue() ) );
                infoRegionLabel.setVisibility( View.VISIBLE );
            } else {
                infoLabel.setText( resourceProvider.getString( R.string.alarmmountainrescue_stationinfowithoutarea ) );
                infoRegionLabel.setVisibility( View.INVISIBLE );
            }
        } else {
            infoRegionLabel.setVisibility( View.INVISIBLE );
            infoLabel.setText( resourceProvider.getString( R.string.alarmmountainrescue_stationinfooutofrange ) );
            setActivateEnabled( true );
        }

        // Runs in every branch: the info text always becomes visible and the region loading
        // indicator is hidden.
        infoLabel.setVisibility( View.VISIBLE );
        regionLoading.setVisibility( View.INVISIBLE );
    }

    @Override
    public BaseActivity getPresenter() {
        // Returns the activity itself as the BaseActivity.
        return this;
    }

    @OnClick
    public void onActivate() {
        // The click is logged before the presenter starts, so the event is recorded even if
        // start() leaves the screen.
        activityHelpers.getGeneralAnalytics().mountainRescueClicked();

        presenter.start();
    }

    @OnTouch
    public boolean onActivateTouch(View v, MotionEvent event) {
        // Feeds each touch on the background button to the logo button as well. Returning false
        // lets the background view handle the touch itself, so its click listener still fires.
        activateButton.dispatchTouchEvent( event );
        return false;
    }

    @OnClick
    public void onCancel() {
        // Bound to the cancel button. This only stops the presenter, and any closing of the screen
        // comes back through the RefreshView callbacks.
        presenter.stop();
    }
}
