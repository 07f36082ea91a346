/*
 * Base locator screen: it shows the current coordinates and address, a region flag button and a
 * tile area whose taps a subclass turns into presenter calls. The presenter is attached in
 * onViewCreated and detached in onDestroyView, and it answers through the LocationView callbacks.
 * A region change goes flag tap, presenter.pushSettings, showSettings launching the picker,
 * onRegionPicked, then presenter.onUnitChanged. showUnit shows the loading indicator, hides the
 * content and posts a LocatorRefreshMessage one second later. The headline is announced to
 * accessibility 750 ms after the view is created.
 */
package com.jalmetix.zachranka.core.ui.locator;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import base.ActivityLauncher;
import base.BaseActivity;
import base.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import app.model2.Category;

import com.jalmetix.zachranka.core.helpers.ui.AutoImageView;
import com.jalmetix.zachranka.core.ui.appregionpicker.AppRegionPickerActivity;
import com.jalmetix.zachranka.core.ui.poicategory.PoiCategoryActivity;
import com.wang.avi.AVLoadingIndicatorView;

import hu.mentok.eletmento.R;

import java.util.ArrayList;

import location.LocationPresenter;
import location.LocationView;

import events.LocatorRefreshMessage;

import app.model3.AppRegion;

import org.greenrobot.eventbus.EventBus;

import app.poi.model.PoiItem;

import position.PositionIntentFactory;

import resources.ResourceProvider;

/**
 * Základní obrazovka lokátoru polohy.
 */
public abstract class BaseLocatorFragment extends BaseFragment implements LocationView {

    @BindView(R.id.layout_locator_loadingindicator)
    AVLoadingIndicatorView loadingIndicator;
    @BindView(R.id.textview_locator_headline)
    TextView headlineTextView;
    ResourceProvider resourceProvider;
    @BindView(R.id.scrollview_locator_content)
    NestedScrollView contentScrollView;
    @BindView(R.id.button_locator_appregionpicker)
    AutoImageView appRegionPickerButton;
    @BindView(R.id.textview_locator_coordinates)
    TextView myPositionCoordinatesTextView;
    @BindView(R.id.textview_locator_address)
    TextView myPositionAddressTextView;
    LocationPresenter presenter;
    com.jalmetix.zachranka.core.helpers.analytics.AppAnalytics analytics;
    /**
     * Set in onViewCreated, so showSettings works only once the view exists.
     */
    private ActivityLauncher<Intent, ActivityResult> regionPickerLauncher;

    /**
     * The null check matters because this runs 750 ms after onViewCreated, when the binding may
     * already have released the headline.
     */
    private void announceHeadline() {
        if (headlineTextView != null)
            headlineTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    @Override
    protected void applyConfiguration(final Configuration config) {
        super.applyConfiguration(config);

        // Coordinates size is min(headline, extraheadline / fontScale) in pixels; with 24 px and
        // 36 px, fontScale 1.3 gives min(24, 27.7) = 24 and fontScale 2.0 gives min(24, 18) = 18.
        myPositionCoordinatesTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.min(resourceProvider.getDimension(R.dimen.textsize_headline), resourceProvider.getDimension(R.dimen.textsize_extraheadline) / config.fontScale));
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The launcher is registered before the presenter is attached, so a showSettings call
        // coming from the presenter finds it set.
        initRegionPickerLauncher();

        presenter.onViewAttached(this);

        // zpožděná akustická obsluha příchodu
        final Handler accessibilityHandler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        accessibilityHandler.postDelayed(this::announceHeadline, 750);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    // implementace povinných metod protokolu

    @Override
    public BaseActivity getBaseActivity() {
        // Returns null when the fragment is not attached, and throws ClassCastException if the
        // host is not a BaseActivity.
        return (BaseActivity) getActivity();
    }

    /**
     * Protected so a subclass can override how the picker launcher is created.
     */
    protected void initRegionPickerLauncher() {
        regionPickerLauncher = ActivityLauncher.register(this);
    }

    @OnClick(R.id.button_locator_appregionpicker)
    public void onAppRegionPicker() {
        presenter.pushSettings();
    }

    @OnClick(R.id.layout_locator_myposition)
    public void onMyPosition() {
        final Intent intent = PositionIntentFactory.createIntent(getBaseActivity());
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the base teardown, so it stops calling back into views
        // that are about to be released.
        presenter.detachView();

        super.onDestroyView();
    }

    /**
     * Static so the delayed post keeps no reference to the fragment.
     */
    private static void postRefreshEvent() {
        EventBus.getDefault().post(new LocatorRefreshMessage());
    }

    private void onRegionPicked(final ActivityResult result) {
        // Only a RESULT_OK result carrying a non-null "region" extra changes the region; a
        // cancelled picker or a missing extra leaves it as it is.
        if (result.getResultCode() == Activity.RESULT_OK) {
            final Intent intent = result.getData();
            if (intent != null) {
                final AppRegion appRegion = (AppRegion) intent.getSerializableExtra("region");
                if (appRegion != null)
                    presenter.onUnitChanged(appRegion);
            }
        }
    }

    @Override
    public void showLocation(final String coord, final String address) {
        myPositionCoordinatesTextView.setText(coord != null ? coord.toUpperCase() : null);
        // Unlike coord, address is upper-cased without a check, so callers must pass a non-null
        // address.
        myPositionAddressTextView.setText(address.toUpperCase());
    }

    @Override
    public void showForecast(final Category category) {
        // sledujme stisknutí
        final PoiItem poi = category.getInfo();
        // Analytics is recorded only when the category has a PoiItem, but the detail screen opens
        // in both cases.
        if (poi != null) {
            analytics.getFirstAidAnalytics().locatorOpened(poi);
        }

        // startuji aktivitu detailu přidružené kategorie
        final Intent intent = PoiCategoryActivity.createIntent(getBaseActivity(), category);
        getActivity().startActivity(intent);
    }

    @Override
    public void showUnit(final AppRegion appRegion) {
        appRegionPickerButton.setImageResource(appRegion.getFlagRes());

        loadingIndicator.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the content's layout space, so the page does not jump while the loading
        // indicator shows.
        contentScrollView.setVisibility(View.INVISIBLE);

        // zpožděné odeslání události o změně regionu
        final Handler regionHandler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        // The refresh event goes out 1000 ms after the region is shown, from the looper of the
        // calling thread or the main one.
        regionHandler.postDelayed(BaseLocatorFragment::postRefreshEvent, 1000);
    }

    @Override
    public void showSettings(final AppRegion defaultAppRegion, final ArrayList<AppRegion> availableUnits) {
        // The picker receives the current default and the available regions, and its result is
        // routed to onRegionPicked.
        final Intent intent = AppRegionPickerActivity.createIntent(getBaseActivity(), defaultAppRegion, availableUnits);

        regionPickerLauncher.launch(intent, this::onRegionPicked);
    }

    /**
     * Clears the tiles' backgrounds; the base layout has no tile of its own to reset, a region's
     * fragment resets its extra tiles.
     */
    protected void resetAedPartnerBackground() {
    }

}
