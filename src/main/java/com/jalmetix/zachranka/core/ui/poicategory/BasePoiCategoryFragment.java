/*
 * Shows the place list of one category, built from three arguments: category id, region and
 * showAll. Its presenter and adapter come from the hosting activity's component, and the fragment
 * serves as the presenter's LocatorView. The presenter drives the screen through those callbacks:
 * it sets the title, the places, the filter flag and the button states, and asks the fragment to
 * open the region picker, the area filter, the map or a place's detail. Button taps go back to the
 * presenter, and the two picker results reach it through setFilter and setSelectedIds. The view is
 * attached in onViewCreated and detached in onDestroyView.
 */
package com.jalmetix.zachranka.core.ui.poicategory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmetix.zachranka.core.ui.appregionpicker.AppRegionPickerActivity;
import com.jalmetix.zachranka.core.ui.poicategory.filter.PoiCategoryFilterActivity;
import com.jalmetix.zachranka.core.ui.poidetail.PoiDetailActivity;
import com.jalmetix.zachranka.core.ui.poimap.PoiMapActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.locator.LocatorPresenter;
import app.locator.LocatorView;
import app.model2.Category;
import app.model2.Place;
import app.model3.AppRegion;
import app.poi.model.PoiItem;

import base.ActivityLauncher;
import base.BaseActivity;
import base.BaseFragment;

import hu.mentok.eletmento.R;

/**
 * The places of one point-of-interest category, nearest first, with buttons for the map, the
 * region filter and the selection of areas. It stands alone in a tab (showAll, no back button)
 * or sits in the category screen.
 */
public class BasePoiCategoryFragment extends BaseFragment implements LocatorView {

    /**
     * Both injected fields are set only by injectDependencies, and only when the host's component
     * implements PoiCategoryFragmentComponent.Host; onViewCreated needs both of them.
     */
    LocatorPresenter presenter;
    PoiCategoryAdapter adapter;

    private TextView titleTextView;
    private ImageView filterButton;
    private View filterLabel;
    private View listButton;
    private View backButton;
    private ProgressBar loadingIndicator;
    /**
     * Each launcher is registered in onCreate; launch takes the intent and the method that handles
     * its result, so each destination has its own handler.
     */
    private ActivityLauncher<Intent, ActivityResult> regionPickerLauncher;
    private ActivityLauncher<Intent, ActivityResult> areaFilterLauncher;

    /**
     * The list of a category standing alone in a tab.
     */
    public static BasePoiCategoryFragment newInstanceFromCategory(final PoiItem category) {
        // getCategory supplies the region argument here, and showAll is passed as true.
        return newInstance(category.getId(), category.getCategory(), true);
    }

    /**
     * The values go into the fragment's arguments Bundle, so they are still there when the system
     * recreates the fragment. injectDependencies reads them back under the same keys.
     */
    public static BasePoiCategoryFragment newInstance(final int categoryId, final AppRegion region, final boolean showAll) {
        final BasePoiCategoryFragment fragment = new BasePoiCategoryFragment();
        final Bundle args = new Bundle();
        args.putInt("categoryId", categoryId);
        args.putSerializable("region", region);
        args.putBoolean("showAll", showAll);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_poicategory;
    }

    @Override
    public void injectDependencies() {
        // The host's component decides whether injection happens; a component that is not a Host
        // leaves presenter and adapter unset.
        final Object component = getBaseActivity().getActivityComponent();
        if (component instanceof PoiCategoryFragmentComponent.Host) {
            // requireArguments throws if the fragment was created without arguments, that is,
            // without going through newInstance.
            final Bundle args = requireArguments();
            final PoiCategoryFragmentComponent.PoiCategoryFragmentModule module = new PoiCategoryFragmentComponent.PoiCategoryFragmentModule(this,
                    args.getInt("categoryId"), (AppRegion) args.getSerializable("region"), args.getBoolean("showAll"));
            ((PoiCategoryFragmentComponent.Host) component).poiCategorySubcomponent(module).injectMembers(this);
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered up front; showFilters and showList only launch them.
        regionPickerLauncher = ActivityLauncher.register(this);
        areaFilterLauncher = ActivityLauncher.register(this);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleTextView = view.findViewById(R.id.textview_poicategory_title);
        filterButton = view.findViewById(R.id.button_poicategory_filter);
        filterLabel = view.findViewById(R.id.textview_poicategory_filter);
        listButton = view.findViewById(R.id.button_poicategory_list);
        backButton = view.findViewById(R.id.layout_poicategory_back);
        loadingIndicator = view.findViewById(R.id.progressbar_poicategory_loading);
        final RecyclerView placesRecyclerView = view.findViewById(R.id.recyclerview_poicategory_items);
        // This is the injected adapter, so the places that showPois hands to it appear in this
        // list.
        placesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        placesRecyclerView.setAdapter(adapter);

        // Back goes through the activity's dispatcher, so registered back callbacks are handled
        // before the default back behavior.
        backButton.setOnClickListener(v -> requireActivity().getOnBackPressedDispatcher().onBackPressed());
        filterButton.setOnClickListener(v -> presenter.showFilters());
        listButton.setOnClickListener(v -> presenter.showList());
        view.findViewById(R.id.button_poicategory_map).setOnClickListener(v -> presenter.showOnMap());

        // Attached after every view field and listener is set up, so callbacks from the presenter
        // find them assigned.
        presenter.attachLocatorView(this);
    }

    @Override
    public void onDestroyView() {
        // Detached before super, while the view fields still refer to this view hierarchy.
        presenter.detachView();
        super.onDestroyView();
    }

    /**
     * Returns without effect for a cancelled picker, a missing result intent or a missing region
     * extra, so the presenter only receives a non-null region.
     */
    private void onRegionPicked(final ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            final AppRegion region = (AppRegion) result.getData().getSerializableExtra("region");
            if (region != null) {
                presenter.setFilter(region);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void onAreasPicked(final ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            // The cast is unchecked, so the element type is not verified here; a non-null set goes
            // to setSelectedIds as is.
            final HashSet<Integer> ids = (HashSet<Integer>) result.getData().getSerializableExtra("poiRegionsIds");
            if (ids != null) {
                presenter.setSelectedIds(ids);
            }
        }
    }

    @Override
    public void showTitle(final String title, final boolean showAll) {
        titleTextView.setText(title);
    }

    @Override
    public void showFilters(final AppRegion selected, final ArrayList<AppRegion> regions) {
        // The picker gets the current region and the list of choices; its result comes back in
        // onRegionPicked.
        regionPickerLauncher.launch(AppRegionPickerActivity.createIntent(getBaseActivity(), selected, regions), this::onRegionPicked);
    }

    @Override
    public void showPoiDetail(final Place poi) {
        startActivity(PoiDetailActivity.newIntent(getBaseActivity(), poi));
    }

    @Override
    public void setSelectionState(final boolean isSelected, final boolean hasChanges) {
        listButton.setSelected(isSelected);
    }

    @Override
    public void showPois(final List<Place> pois) {
        // Hidden on the first delivery of places; nothing in this class shows the indicator again.
        loadingIndicator.setVisibility(View.GONE);
        adapter.setItems(pois);
    }

    @Override
    public void setShowAll(final boolean showAll) {
        // showAll true (a tab) hides the back button; false (inside the category screen) shows it.
        backButton.setVisibility(showAll ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showFilter(final AppRegion filter) {
        // The filter button shows the current region's flag drawable.
        filterButton.setImageResource(filter.getFlagRes());
    }

    @Override
    public void setFilterEnabled(final boolean enabled) {
        filterButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
        // The label copies the button's visibility, so the two appear and disappear together.
        filterLabel.setVisibility(filterButton.getVisibility());
    }

    @Override
    public void showOnMap(final int categoryId, final HashSet<Integer> ids, final AppRegion filterType) {
        startActivity(PoiMapActivity.createCategoryIntent(getBaseActivity(), categoryId, ids, filterType));
    }

    @Override
    public void showList(final Category selectedArea, final HashSet<Integer> ids, final AppRegion filterType) {
        // Only the id of selectedArea goes into the intent; the chosen ids come back through
        // onAreasPicked.
        areaFilterLauncher.launch(PoiCategoryFilterActivity.newIntent(getBaseActivity(), selectedArea.getId(), ids, filterType), this::onAreasPicked);
    }

}
