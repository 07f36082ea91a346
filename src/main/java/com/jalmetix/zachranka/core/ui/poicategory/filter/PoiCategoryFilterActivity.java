/*
 * Lets the user tick regions in a checkbox list and returns the chosen region ids to the caller as
 * an activity result. newIntent packs a category id, a starting set of region ids and an AppRegion
 * into extras. injectDependencies unpacks them into PoiCategoryFilterModule so the injected
 * objects can read them. The presenter then drives the screen through AreaSelectionView callbacks
 * (loading, items, selection, changed state), and checkbox toggles go back to it through
 * onItemChanged. Saving ends in finishWithSelection.
 */
package com.jalmetix.zachranka.core.ui.poicategory.filter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmetix.zachranka.core.helpers.adapter.CheckboxRecyclerViewAdapter;
import com.jalmetix.zachranka.core.helpers.ui.AutoBackgroundButton;
import com.jalmetix.zachranka.core.helpers.ui.AutoImageView;
import com.wang.avi.AVLoadingIndicatorView;

import app.area.AreaSelectionPresenter;
import app.area.AreaSelectionView;
import app.AppComponentHolder;
import base.BaseActivity;
import hu.mentok.eletmento.R;
import app.injection.ProviderMembersInjector;
import app.model2.Region;
import app.model3.AppRegion;
import resources.ResourceProvider;

import java.util.HashSet;
import java.util.List;

import selection.SelectableItem;

public class PoiCategoryFilterActivity extends BaseActivity implements AreaSelectionView, CheckboxRecyclerViewAdapter.OnItemChangeListener {

    /**
     * These three fields are set by PoiCategoryFilterMembersInjector, not in this class, and they
     * are read from onCreate on.
     */
    ResourceProvider resourceProvider;

    AreaSelectionPresenter presenter;

    CheckboxRecyclerViewAdapter adapter;

    @BindView(R.id.recycler_poicategoryfilter)
    RecyclerView recycler;

    @BindView(R.id.textview_poicategoryfilter_title)
    TextView titleTextView;

    @BindView(R.id.button_poicategoryfilter_clear)
    AutoImageView clearButton;

    @BindView(R.id.layout_poicategoryfilter_loadingindicator)
    AVLoadingIndicatorView loadingIndicator;

    @BindView(R.id.button_poicategoryfilter_save)
    AutoBackgroundButton saveButton;

    /**
     * The extra keys must match the keys read in injectDependencies. The region-id set and the
     * region travel as Serializable extras.
     */
    public static Intent newIntent(Context context, int poiCategoryId, HashSet<Integer> regionIds, AppRegion region) {
        Intent intent = new Intent(context, PoiCategoryFilterActivity.class);
        intent.putExtra("poiCategoryId", poiCategoryId);
        intent.putExtra("poiRegionsIds", regionIds);
        intent.putExtra("region", region);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_poicategoryfilter;
    }

    @Override
    public void injectDependencies() {
        // If the extra is absent, the id falls back to 0. The two serializable extras come back
        // null instead, and the region and region-id factories throw NullPointerException when
        // those values are provided.
        int poiCategoryId = getIntent().getIntExtra("poiCategoryId", 0);
        HashSet<Integer> regionIds = (HashSet<Integer>) getIntent().getSerializableExtra("poiRegionsIds");
        AppRegion region = (AppRegion) getIntent().getSerializableExtra("region");

        // The module carries the extras into the injection graph. The injector is kept in
        // activityComponent after it has injected this activity.
        ProviderMembersInjector injector = AppComponentHolder.getInstance()
                .getAppComponent()
                .createPoiCategoryFilter(new PoiCategoryFilterSubcomponent.PoiCategoryFilterModule(this, poiCategoryId, region, regionIds));
        injector.injectProvider(this);
        activityComponent = injector;
    }

    @Override
    public void showItems(List<SelectableItem> selectableItems) {
        adapter.setItems(selectableItems);
    }

    @OnClick(R.id.layout_poicategoryfilter_back)
    public void onBack() {
        // Sends the on-screen back control through the dispatcher, so it acts like the system back
        // action.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @OnClick(R.id.button_poicategoryfilter_clear)
    public void onClear() {
        presenter.clearSelection();
    }

    @OnClick(R.id.button_poicategoryfilter_save)
    public void onSave() {
        presenter.saveSelection();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setTitle(R.string.poicategoryfilter_title);
        // adapter, presenter and recycler are set only by injection and view binding. Both must
        // have run by this point, or these calls throw NullPointerException.
        adapter.setListener(this);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        // The view is bound after the adapter and its listener are wired. If the presenter pushes
        // items at once, they reach a list that is ready.
        presenter.bindView(this);
        // Sends a focus event to the title 750 ms later. The looper fallback covers a thread that
        // has no looper of its own.
        new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper()).postDelayed(() -> sendTitleAccessibilityEvent(), 750);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Pairs with bindView in onCreate.
        presenter.detachView();
    }

    @Override
    public void setLoading(boolean loading) {
        // INVISIBLE, not GONE, keeps the layout space of both views, so the list's slot stays in
        // place while loading.
        if (loading) {
            loadingIndicator.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.INVISIBLE);
        } else {
            loadingIndicator.setVisibility(View.INVISIBLE);
            recycler.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setChanged(boolean changed) {
        // The save button is enabled only while changed is true.
        saveButton.setEnabled(changed);
    }

    @Override
    public void finishWithSelection(HashSet<Integer> regionIds) {
        // The result uses the same poiRegionsIds key as newIntent, so the caller reads the ids
        // back under one key.
        Intent intent = new Intent();
        intent.putExtra("poiRegionsIds", regionIds);
        setResult(RESULT_OK, intent);
        finishAfterTransition();
    }

    @Override
    public void showSelection(HashSet<Region> regions) {
        // An empty selection hides the clear button but keeps its space.
        if (regions.isEmpty()) {
            clearButton.setVisibility(View.INVISIBLE);
        } else {
            clearButton.setVisibility(View.VISIBLE);
        }
        // The button's word shows and hides with it.
        findViewById(R.id.textview_poicategoryfilter_clear).setVisibility(clearButton.getVisibility());
    }

    @Override
    public void onItemChanged(CheckboxRecyclerViewAdapter adapter, SelectableItem selectableItem) {
        // Events from any other adapter are ignored, and so are items whose option is not a
        // Region.
        if (adapter == this.adapter) {
            if (selectableItem.getOption() instanceof Region) {
                presenter.toggleItem((Region) selectableItem.getOption());
            }
        }
    }

    @Override
    protected void applyConfiguration(Configuration newConfig) {
        // Example for the size below: a 20 px normal size and a 30 px maximum at fontScale 1.5
        // give min(20, 30 / 1.5 = 20) = 20 px. At fontScale 2.0 they give min(20, 15) = 15 px.
        super.applyConfiguration(newConfig);
        // a feliratot normal nagysagura akarjuk, de hogy zoom eseten ne legyen cut-off, ezert max ennyit
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                Math.min(resourceProvider.getDimension(R.dimen.textsize_toolbar_title),
                        resourceProvider.getDimension(R.dimen.textsize_toolbar_titlemax) / newConfig.fontScale));
    }

    // moves accessibility focus to the title
    private void sendTitleAccessibilityEvent() {
        // The check runs 750 ms after posting, and unbind sets titleTextView to null, so the field
        // may be null here.
        if (titleTextView != null) {
            titleTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }
}
