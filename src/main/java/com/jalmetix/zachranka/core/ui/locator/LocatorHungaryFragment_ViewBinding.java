/*
 * Binds LocatorHungaryFragment's views and click handlers to an inflated view tree after the base
 * binding has done its part, and undoes both in unbind. Four views keep references here so that
 * unbind can detach their listeners. Each lookup is required, so a layout without one of these ids
 * fails while binding rather than later.
 */
package com.jalmetix.zachranka.core.ui.locator;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hu.mentok.eletmento.R;

public class LocatorHungaryFragment_ViewBinding extends BaseLocatorFragment_ViewBinding {
  private LocatorHungaryFragment target;

  private View aedPartnerView;

  private View aedView;

  private View hospitalsView;

  private View chemistsEmergencyView;

  public LocatorHungaryFragment_ViewBinding(final LocatorHungaryFragment target, View source) {
    // The base binding runs first so that its fields are set before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // The partner view is both stored in aedPartnerLayout and given a click listener, so it
    // appears in both messages.
    view = Utils.findRequiredView(source, R.id.layout_locator_aedpartner, "field 'aedPartnerLayout' and method 'onAedPartner'");
    target.aedPartnerLayout = Utils.castView(view, R.id.layout_locator_aedpartner, "field 'aedPartnerLayout'", LinearLayout.class);
    aedPartnerView = view;
    // DebouncingOnClickListener drops a click that follows another in quick succession, so a
    // double tap reaches a handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAedPartner();
      }
    });
    // This tile is bound for clicks only; no fragment field holds it.
    view = Utils.findRequiredView(source, R.id.layout_locator_aed, "method 'onAed'");
    aedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAed();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_locator_hospitals, "method 'onHospitals'");
    hospitalsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHospitals();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_locator_chemistsemergency, "method 'onChemistsEmergency'");
    chemistsEmergencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChemistsEmergency();
      }
    });

    // Both lookups are required and so never null, which leaves the filtered list with exactly two
    // rows.
    target.gridTileLayouts = Utils.listFilteringNull(new LinearLayout[] {
      Utils.findRequiredViewAsType(source, R.id.layout_locator_aedhospitals, "field 'gridTileLayouts'", LinearLayout.class), 
      Utils.findRequiredViewAsType(source, R.id.layout_locator_chemistsemergencywrapper, "field 'gridTileLayouts'", LinearLayout.class)
    });
  }

  @Override
  public void unbind() {
    LocatorHungaryFragment target = this.target;
    // A second unbind call throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aedPartnerLayout = null;
    target.gridTileLayouts = null;

    // Listeners are detached so the views no longer reference the fragment through their
    // callbacks.
    aedPartnerView.setOnClickListener(null);
    aedPartnerView = null;
    aedView.setOnClickListener(null);
    aedView = null;
    hospitalsView.setOnClickListener(null);
    hospitalsView = null;
    chemistsEmergencyView.setOnClickListener(null);
    chemistsEmergencyView = null;

    // The base bindings are released last, after this class's own.
    super.unbind();
  }
}
