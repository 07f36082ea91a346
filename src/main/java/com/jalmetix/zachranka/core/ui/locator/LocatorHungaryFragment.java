/*
 * Shows the Hungarian locator screen, where tapping the AED, hospital or pharmacy tile passes the
 * matching HungaryPoiCategory to the injected presenter. The partner tile instead opens a web page
 * through the injected intent factory, with an alert shown if no app can open it. View binding
 * fills the layout fields, and injectDependencies takes a subcomponent from the activity's
 * component to inject presenter and urlBuilder. On a configuration change the two wrapper rows are
 * resized to the font scale.
 */
package com.jalmetix.zachranka.core.ui.locator;

import android.content.ActivityNotFoundException;
import android.content.res.Configuration;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.jalmetix.zachranka.core.ui.tabbar.TabBarActivityComponent;

import app.report.DialogFactory;
import hu.mentok.eletmento.R;
import intents.EmailIntentFactory;
import poidata.HungaryPoiCategory;

import java.util.List;

import javax.inject.Inject;

public class LocatorHungaryFragment extends BaseLocatorFragment {

    /**
     * Only these wrapper rows are resized in applyConfiguration; the partner tile keeps its layout
     * height.
     */
    @BindViews({R.id.layout_locator_aedhospitals, R.id.layout_locator_chemistsemergencywrapper})
    List<LinearLayout> gridTileLayouts;

    @BindView(R.id.layout_locator_aedpartner)
    LinearLayout aedPartnerLayout;

    @Inject
    EmailIntentFactory urlBuilder;

    public static LocatorHungaryFragment newInstance() {
        return new LocatorHungaryFragment();
    }

    @Override
    protected void applyConfiguration(Configuration newConfig) {
        super.applyConfiguration(newConfig);
        // Tiles grow with the font scale but never shrink below their default height
        for (LinearLayout gridTileLayout : gridTileLayouts) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) gridTileLayout.getLayoutParams();
            // Example: a 100 px dimension at fontScale 1.5 gives 150, while at 0.85 the max keeps
            // the factor at 1.0 and gives 100; the int cast drops any fraction.
            int newHeight = (int) (requireContext().getResources().getDimension(R.dimen.height_gridtilelayout) * Math.max(newConfig.fontScale, 1.0));
            params.height = newHeight;
            // Setting the params again makes the view request a new layout; changing height alone
            // does not.
            gridTileLayout.setLayoutParams(params);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_locatorhungary;
    }

    @Override
    public void injectDependencies() {
        // If the activity has no component yet, injection is skipped and presenter and urlBuilder
        // stay null.
        TabBarActivityComponent listener = (TabBarActivityComponent) getBaseActivity().getActivityComponent();
        if (listener != null) {
            // A new adapter wrapping this fragment is passed on each call, and injectMembers then
            // fills the @Inject fields.
            listener.locatorListSubcomponent(new LocatorHungaryFragmentListener.LocatorHungaryFragmentListenerAdapter(this))
                    .injectMembers(this);
        }
    }

    @Override
    protected void resetAedPartnerBackground() {
        super.resetAedPartnerBackground();
        // Resource id 0 removes the partner tile's background once the base reset has run.
        aedPartnerLayout.setBackgroundResource(0);
    }

    @OnClick(R.id.layout_locator_aed)
    public void onAed() {
        // The tile handlers differ only in the category they pass to the presenter.
        presenter.onWeatherUpdated(HungaryPoiCategory.AED);
    }

    @OnClick(R.id.layout_locator_hospitals)
    public void onHospitals() {
        presenter.onWeatherUpdated(HungaryPoiCategory.HOSPITAL);
    }

    @OnClick(R.id.layout_locator_chemistsemergency)
    public void onChemistsEmergency() {
        presenter.onWeatherUpdated(HungaryPoiCategory.PHARMACY);
    }

    @OnClick(R.id.layout_locator_aedpartner)
    public void onAedPartner() {
        try {
            // startActivity throws ActivityNotFoundException when no installed app can handle the
            // intent, which is caught below.
            startActivity(urlBuilder.createUrlIntent("http://szivcity.hu"));
        } catch (ActivityNotFoundException ignored) {
            DialogFactory
                    .createDialog(getBaseActivity())
                    .title(R.string.general_alertwebbrowsernotfound)
                    .content(R.string.general_alertwebbrowsernotfoundmessage)
                    .positiveText(R.string.general_alertactionok)
                    .show();
        }
    }
}
