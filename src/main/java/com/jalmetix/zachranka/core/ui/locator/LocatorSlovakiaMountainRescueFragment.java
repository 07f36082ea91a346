/*
 * Shows the Slovak mountain rescue locator screen, where five tiles each pass one
 * SlovakiaMountainRescuePoiCategory to the injected presenter. injectDependencies takes the detail
 * subcomponent from the activity's component to inject the presenter. View binding fills the three
 * wrapper rows, and applyConfiguration resizes them to the font scale after the base class has
 * applied the change.
 */
package com.jalmetix.zachranka.core.ui.locator;

import android.content.res.Configuration;
import android.widget.LinearLayout;

import butterknife.BindViews;
import butterknife.OnClick;

import com.jalmetix.zachranka.core.ui.tabbar.TabBarActivityComponent;

import hu.mentok.eletmento.R;
import poidata.SlovakiaMountainRescuePoiCategory;

import java.util.List;

public class LocatorSlovakiaMountainRescueFragment extends BaseLocatorFragment {

    /**
     * The three wrappers hold the five tiles, two of them paired with another tile.
     */
    @BindViews({R.id.layout_locator_regionalcenteraed, R.id.layout_locator_rescuestationmountainhut,
            R.id.layout_locator_infirmarylayout})
    List<LinearLayout> gridTileLayouts;

    public static LocatorSlovakiaMountainRescueFragment newInstance() {
        return new LocatorSlovakiaMountainRescueFragment();
    }

    @Override
    protected void applyConfiguration(Configuration newConfig) {
        super.applyConfiguration(newConfig);
        // Tiles grow with the font scale but never shrink below their default height
        for (LinearLayout gridTileLayout : gridTileLayouts) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) gridTileLayout.getLayoutParams();
            // Example: with a 100 px dimension, fontScale 1.3 gives 130 and 0.9 gives 100, since
            // the factor never drops below 1.0.
            int newHeight = (int) (requireContext().getResources().getDimension(R.dimen.height_gridtilelayout) * Math.max(newConfig.fontScale, 1.0));
            params.height = newHeight;
            gridTileLayout.setLayoutParams(params);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_locatorslovakiamountainrescue;
    }

    @Override
    public void injectDependencies() {
        // Without a component nothing is injected, so presenter stays null.
        TabBarActivityComponent listener = (TabBarActivityComponent) getBaseActivity().getActivityComponent();
        if (listener != null) {
            // Unlike the Hungary screen, this uses the detail subcomponent.
            listener.locatorDetailSubcomponent(new LocatorSlovakiaMountainRescueFragmentListener.LocatorSlovakiaMountainRescueFragmentListenerAdapter(this))
                    .injectMembers(this);
        }
    }

    @OnClick(R.id.layout_locator_aed)
    public void onAed() {
        // Each handler passes only its category; the presenter decides what to do with it.
        presenter.onWeatherUpdated(SlovakiaMountainRescuePoiCategory.AED);
    }

    @OnClick(R.id.layout_locator_regionalcenter)
    public void onRegionalCenter() {
        presenter.onWeatherUpdated(SlovakiaMountainRescuePoiCategory.REGIONAL_CENTER);
    }

    @OnClick(R.id.layout_locator_rescuestation)
    public void onRescueStation() {
        presenter.onWeatherUpdated(SlovakiaMountainRescuePoiCategory.RESCUE_STATION);
    }

    @OnClick(R.id.layout_locator_mountainhut)
    public void onMountainHut() {
        presenter.onWeatherUpdated(SlovakiaMountainRescuePoiCategory.MOUNTAIN_HUT);
    }

    @OnClick(R.id.layout_locator_infirmary)
    public void onInfirmary() {
        presenter.onWeatherUpdated(SlovakiaMountainRescuePoiCategory.INFIRMARY);
    }
}
