/*
 * Extends the base locator binding with the seven Czech tiles and the list of four grid rows. The
 * constructor binds the base views first, then wires each tile's click to its handler, then builds
 * the row list. unbind releases this class's list and listeners before calling the base unbind.
 */
package com.jalmetix.zachranka.core.ui.locator;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hu.mentok.eletmento.R;

public class LocatorCzechiaFragment_ViewBinding extends BaseLocatorFragment_ViewBinding {

    private LocatorCzechiaFragment target;

    private View aedView;
    private View hospitalsView;
    private View chemistsEmergencyView;
    private View dentistsEmergencyView;
    private View mountainRescueView;
    private View waterRescueView;
    private View regionalEmergencyDepartmentsView;

    public LocatorCzechiaFragment_ViewBinding(final LocatorCzechiaFragment target, final View source) {
        // The base views and listeners are bound first, so the base fields are set before any tile
        // is wired.
        super(target, source);

        this.target = target;

        View view;
        // Every tile follows the same three steps: find the required view, keep it for unbind, and
        // attach a debounced listener that calls the matching fragment method.
        view = Utils.findRequiredView(source, R.id.layout_locator_aed, "method 'onAed'");
        aedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickedView) {
                target.onAed();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_locator_hospitals, "method 'onHospitals'");
        hospitalsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickedView) {
                target.onHospitals();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_locator_chemistsemergency, "method 'onChemistsEmergency'");
        chemistsEmergencyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickedView) {
                target.onChemistsEmergency();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_locator_dentistsemergency, "method 'onDentistsEmergency'");
        dentistsEmergencyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickedView) {
                target.onDentistsEmergency();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_locator_mountainrescue, "method 'onMountainRescue'");
        mountainRescueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickedView) {
                target.onMountainRescue();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_locator_waterrescue, "method 'onWaterRescue'");
        waterRescueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickedView) {
                target.onWaterRescue();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_locator_regionalemergencydepartments, "method 'onRegionalEmergencyDepartments'");
        regionalEmergencyDepartmentsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickedView) {
                target.onRegionalEmergencyDepartments();
            }
        });

        // Each lookup throws if its row is missing, so listFilteringNull has no nulls to drop and
        // the list always holds four rows in the annotation's order.
        target.gridTileLayouts = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.layout_locator_aedhospitals, "field 'gridTileLayouts'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.layout_locator_mountainrescuewaterrescue, "field 'gridTileLayouts'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.layout_locator_chemistsemergencydentistsemergency, "field 'gridTileLayouts'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.layout_locator_regionalemergencydepartmentsrow, "field 'gridTileLayouts'", LinearLayout.class));
    }

    @Override
    public void unbind() {
        final LocatorCzechiaFragment target = this.target;
        // This class's own check makes a second unbind throw before super.unbind runs.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.gridTileLayouts = null;

        // Listeners are removed from the kept tile views so they no longer call into the fragment.
        aedView.setOnClickListener(null);
        aedView = null;
        hospitalsView.setOnClickListener(null);
        hospitalsView = null;
        chemistsEmergencyView.setOnClickListener(null);
        chemistsEmergencyView = null;
        dentistsEmergencyView.setOnClickListener(null);
        dentistsEmergencyView = null;
        mountainRescueView.setOnClickListener(null);
        mountainRescueView = null;
        waterRescueView.setOnClickListener(null);
        waterRescueView = null;
        regionalEmergencyDepartmentsView.setOnClickListener(null);
        regionalEmergencyDepartmentsView = null;

        // Called last, so the base fields and listeners are released after this class's tiles.
        super.unbind();
    }

}
