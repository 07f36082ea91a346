/*
 * Runs the position screen as the view of a PositionPresenter. The presenter pushes state through
 * showLocation or showNoLocation, setDisplayMode, showItems, showCoordinates and setRefreshing.
 * The activity keeps hasLocation and displayMode, and updateVisibility works out the visibility of
 * the three panels from these two values. Taps on the mode button and on the coordinates go to the
 * presenter, which is attached and asked to schedule a refresh in onCreate, and detached in
 * onDestroy.
 */
package com.jalmetix.zachranka.core.ui.position;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import app.AppComponentHolder;
import app.position.PositionInfo;

import base.BaseActivity;

import hu.mentok.eletmento.R;

import position.PositionPresenter;
import position.PositionView;

import resources.ResourceProvider;

/**
 * Shows the current position: a list of entries (display mode 1) or the coordinates in large
 * text (display mode 2), or a notice while no position is known.
 */
public class PositionActivity extends BaseActivity implements PositionView {

    /**
     * Injected fields; onCreate uses presenter and adapter.
     */
    PositionPresenter presenter;
    PositionInfoAdapter adapter;
    ResourceProvider resourceProvider;

    private RecyclerView itemsRecyclerView;
    private TextView noLocationTextView;
    private TextView coordinatesTextView;
    private ProgressBar loadingIndicator;
    /**
     * Starts at 1, the list mode; setDisplayMode replaces it.
     */
    private int displayMode = 1;
    /**
     * Starts false; updateVisibility reads it together with displayMode.
     */
    private boolean hasLocation;

    public static Intent createIntent(final Context context) {
        return new Intent(context, PositionActivity.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_position;
    }

    @Override
    public void injectDependencies() {
        final BasePositionActivitySubcomponent component = AppComponentHolder.getInstance().getAppComponent()
                .createPosition(new BasePositionActivitySubcomponent.BasePositionActivitySubcomponentFactory(this));
        // The component is also stored as activityComponent, so it can be found later through
        // getActivityComponent.
        component.injectProvider(this);
        activityComponent = component;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        itemsRecyclerView = findViewById(R.id.recyclerview_position_items);
        noLocationTextView = findViewById(R.id.textview_position_nolocation);
        coordinatesTextView = findViewById(R.id.textview_position_coordinates);
        loadingIndicator = findViewById(R.id.progressbar_position_loading);
        itemsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The injected adapter is set on the list before the presenter is attached, so the items
        // it delivers have a list to go to.
        itemsRecyclerView.setAdapter(adapter);
        findViewById(R.id.layout_position_back).setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        findViewById(R.id.button_position_displaymode).setOnClickListener(v -> presenter.toggleDisplayMode());
        coordinatesTextView.setOnClickListener(v -> presenter.centerOnLocation());

        // The view is attached before the refresh is scheduled, so the results of that refresh can
        // be delivered to this activity.
        presenter.attach(this);
        presenter.scheduleRefresh();
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy, so the presenter's link to this activity ends along
        // with it.
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * At most one panel is visible. Without a location, only the notice shows; with a location,
     * mode 1 shows the list and mode 2 the coordinates. Any other mode, for example 3 with a
     * location, hides all three panels.
     */
    private void updateVisibility() {
        noLocationTextView.setVisibility(hasLocation ? View.GONE : View.VISIBLE);
        itemsRecyclerView.setVisibility(hasLocation && displayMode == 1 ? View.VISIBLE : View.GONE);
        coordinatesTextView.setVisibility(hasLocation && displayMode == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNoLocation() {
        hasLocation = false;
        updateVisibility();
    }

    @Override
    public void showLocation() {
        hasLocation = true;
        updateVisibility();
    }

    @Override
    public void showItems(final List<PositionInfo> dataList) {
        adapter.setItems(dataList);
    }

    @Override
    public void setDisplayMode(final int mode) {
        // The mode is stored first, so updateVisibility sees the new value.
        displayMode = mode;
        updateVisibility();
    }

    @Override
    public void centerOnLocation() {
        // Forwards to the presenter; the tap on the coordinates does the same directly.
        presenter.centerOnLocation();
    }

    @Override
    public void setRefreshing(final boolean refreshing) {
        loadingIndicator.setVisibility(refreshing ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCoordinates(final double latitude, final double longitude) {
        // Locale.US keeps a decimal point whatever the device locale; for example 47.4979 and
        // 19.0402 become "47.49790, 19.04020".
        coordinatesTextView.setText(String.format(Locale.US, "%.5f, %.5f", latitude, longitude));
    }
}
