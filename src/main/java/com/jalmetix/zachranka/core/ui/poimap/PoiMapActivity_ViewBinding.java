/*
 * Adds the map-type button to the base bindings: it stores the button in PoiMapActivity and sends
 * its clicks to onMapType. unbind undoes this before the base class undoes its own bindings.
 */
package com.jalmetix.zachranka.core.ui.poimap;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hu.mentok.eletmento.R;

public class PoiMapActivity_ViewBinding extends BasePoiMapActivity_ViewBinding {
  /**
   * Kept separate from the base class's private target, so each class checks and clears its own
   * reference.
   */
  private PoiMapActivity target3;

  private View mapTypeView;

  public PoiMapActivity_ViewBinding(final PoiMapActivity target, View source) {
    super(target, source);

    target3 = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_poimap_maptype, "field 'mapTypeButton' and method 'onMapType'");
    target.mapTypeButton = Utils.castView(view, R.id.button_poimap_maptype, "field 'mapTypeButton'", ImageView.class);
    mapTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapType();
      }
    });
  }

  @Override
  public void unbind() {
    PoiMapActivity target3 = this.target3;
    if (target3 == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target3 first makes a second unbind throw here, before super.unbind is reached.
    this.target3 = null;

    target3.mapTypeButton = null;

    mapTypeView.setOnClickListener(null);
    mapTypeView = null;

    // The base unbind runs last, after this class has removed its own listener.
    super.unbind();
  }
}
