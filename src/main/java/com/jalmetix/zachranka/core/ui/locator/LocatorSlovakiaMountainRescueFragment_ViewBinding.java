/*
 * Binds the five tile click handlers and three wrapper rows of
 * LocatorSlovakiaMountainRescueFragment to an inflated view tree, on top of the base binding. It
 * keeps each clickable view in a field so that unbind can detach its listener later. unbind clears
 * the fragment's list and the listeners, then releases the base bindings, and it can run only
 * once.
 */
package com.jalmetix.zachranka.core.ui.locator;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hu.mentok.eletmento.R;

public class LocatorSlovakiaMountainRescueFragment_ViewBinding extends BaseLocatorFragment_ViewBinding {
  private LocatorSlovakiaMountainRescueFragment target;

  private View aedView;

  private View regionalCenterView;

  private View rescueStationView;

  private View mountainHutView;

  private View infirmaryView;

  public LocatorSlovakiaMountainRescueFragment_ViewBinding(final LocatorSlovakiaMountainRescueFragment target,
      View source) {
    // The base binding runs first, so base fields exist before the tile handlers can fire.
    super(target, source);

    this.target = target;

    View view;
    // A required lookup fails at once if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.layout_locator_aed, "method 'onAed'");
    aedView = view;
    // Quick repeat clicks are dropped by the debouncing listener, so one tap calls onAed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAed();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_locator_regionalcenter, "method 'onRegionalCenter'");
    regionalCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegionalCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_locator_rescuestation, "method 'onRescueStation'");
    rescueStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRescueStation();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_locator_mountainhut, "method 'onMountainHut'");
    mountainHutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMountainHut();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_locator_infirmary, "method 'onInfirmary'");
    infirmaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfirmary();
      }
    });

    // All three lookups are required, so the null filter leaves exactly three rows in the
    // fragment's list.
    target.gridTileLayouts = Utils.listFilteringNull(new LinearLayout[] {
      Utils.findRequiredViewAsType(source, R.id.layout_locator_regionalcenteraed, "field 'gridTileLayouts'", LinearLayout.class), 
      Utils.findRequiredViewAsType(source, R.id.layout_locator_rescuestationmountainhut, "field 'gridTileLayouts'", LinearLayout.class), 
      Utils.findRequiredViewAsType(source, R.id.layout_locator_infirmarylayout, "field 'gridTileLayouts'", LinearLayout.class)
    });
  }

  @Override
  public void unbind() {
    LocatorSlovakiaMountainRescueFragment target = this.target;
    // Calling unbind again throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the list is cleared on the fragment; the tile views are held in this class's fields,
    // not in fragment fields.
    target.gridTileLayouts = null;

    aedView.setOnClickListener(null);
    aedView = null;
    regionalCenterView.setOnClickListener(null);
    regionalCenterView = null;
    rescueStationView.setOnClickListener(null);
    rescueStationView = null;
    mountainHutView.setOnClickListener(null);
    mountainHutView = null;
    infirmaryView.setOnClickListener(null);
    infirmaryView = null;

    // Base bindings are released after this class's listeners are detached.
    super.unbind();
  }
}
