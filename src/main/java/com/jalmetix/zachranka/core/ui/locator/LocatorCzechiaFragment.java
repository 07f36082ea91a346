/*
 * Czech locator variant. Seven tiles each pass one CzechiaPoiCategory to
 * presenter.onWeatherUpdated. Four grid rows grow with the font scale but never shrink below their
 * base height. Injection goes through a locator subcomponent of the host tab bar activity's
 * component.
 */
package com.jalmetix.zachranka.core.ui.locator;

import android.content.res.Configuration;
import android.widget.LinearLayout;

import butterknife.BindViews;
import butterknife.OnClick;

import com.jalmetix.zachranka.core.ui.tabbar.TabBarActivityComponent;

import hu.mentok.eletmento.R;

import java.util.List;

import poidata.CzechiaPoiCategory;

/**
 * Defaultní verze plné obrazovky lokátoru.
 */
public class LocatorCzechiaFragment extends BaseLocatorFragment {

    /**
     * The four grid rows resized in applyConfiguration, bound in this order.
     */
    @BindViews({R.id.layout_locator_aedhospitals, R.id.layout_locator_mountainrescuewaterrescue, R.id.layout_locator_chemistsemergencydentistsemergency, R.id.layout_locator_regionalemergencydepartmentsrow})
    List<LinearLayout> gridTileLayouts;

    /**
     * Runs the base text-size cap first and then resizes each bound row.
     */
    @Override
    protected void applyConfiguration(final Configuration config) {
        super.applyConfiguration(config);

        for (final LinearLayout linearLayout : gridTileLayouts) {
            final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
            // Height = height_gridtilelayout × max(fontScale, 1.0), truncated to int; a base of 80
            // px with fontScale 1.3 gives 104 px, while fontScale 0.85 keeps 80 px.
            layoutParams.height = (int) (getContext().getResources().getDimension(R.dimen.height_gridtilelayout) * Math.max(config.fontScale, 1.0));
            linearLayout.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_locatorczechia;
    }

    @Override
    public void injectDependencies() {
        // Throws ClassCastException if the host's component is not a TabBarActivityComponent; when
        // the component is null, nothing is injected and presenter and resourceProvider stay null.
        final TabBarActivityComponent component = (TabBarActivityComponent) getBaseActivity().getActivityComponent();
        if (component != null) {
            component.locatorSubcomponent(new LocatorCzechiaFragmentListener.LocatorCzechiaFragmentListenerAdapter(this)).injectMembers(this);
        }
    }

    @OnClick(R.id.layout_locator_aed)
    public void onAed() {
        // Each tile handler differs only in the category constant it hands to the presenter.
        presenter.onWeatherUpdated(CzechiaPoiCategory.AED);
    }

    @OnClick(R.id.layout_locator_hospitals)
    public void onHospitals() {
        presenter.onWeatherUpdated(CzechiaPoiCategory.HOSPITAL);
    }

    @OnClick(R.id.layout_locator_chemistsemergency)
    public void onChemistsEmergency() {
        presenter.onWeatherUpdated(CzechiaPoiCategory.PHARMACY);
    }

    @OnClick(R.id.layout_locator_dentistsemergency)
    public void onDentistsEmergency() {
        presenter.onWeatherUpdated(CzechiaPoiCategory.DENTIST);
    }

    @OnClick(R.id.layout_locator_mountainrescue)
    public void onMountainRescue() {
        presenter.onWeatherUpdated(CzechiaPoiCategory.MOUNTAIN_RESCUE);
    }

    @OnClick(R.id.layout_locator_regionalemergencydepartments)
    public void onRegionalEmergencyDepartments() {
        presenter.onWeatherUpdated(CzechiaPoiCategory.REGIONAL_EMERGENCY_DEPARTMENT);
    }

    @OnClick(R.id.layout_locator_waterrescue)
    public void onWaterRescue() {
        presenter.onWeatherUpdated(CzechiaPoiCategory.WATER_RESCUE);
    }

    /**
     * Tovární metoda na vytvoření instance fragmentu.
     *
     * @return nová instance {@link LocatorCzechiaFragment}
     */
    public static LocatorCzechiaFragment newInstance() {
        return new LocatorCzechiaFragment();
    }

}
