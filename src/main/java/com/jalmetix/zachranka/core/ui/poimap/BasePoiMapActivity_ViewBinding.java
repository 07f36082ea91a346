/*
 * Finds the my-location button, the title and the back layout in the inflated screen. It stores
 * the first two in BasePoiMapActivity and wires clicks on the button and the back layout to
 * onMyLocation and onBack. unbind undoes all of this.
 */
package com.jalmetix.zachranka.core.ui.poimap;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hu.mentok.eletmento.R;

public class BasePoiMapActivity_ViewBinding implements Unbinder {
  private BasePoiMapActivity target;

  private View myLocationView;

  private View backView;

  public BasePoiMapActivity_ViewBinding(final BasePoiMapActivity target, View source) {
    this.target = target;

    View view;
    // The error label names both the field and the method, because this one view is used for both.
    view = Utils.findRequiredView(source, R.id.button_poimap_mylocation, "field 'myLocationButton' and method 'onMyLocation'");
    target.myLocationButton = Utils.castView(view, R.id.button_poimap_mylocation, "field 'myLocationButton'", ImageView.class);
    // The view is kept here so unbind can remove its listener; the back layout has no activity
    // field at all.
    myLocationView = view;
    // ButterKnife's debouncing listener drops a click that comes too soon after one it just
    // handled, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyLocation();
      }
    });
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_poimap_title, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_poimap_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    BasePoiMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myLocationButton = null;
    target.titleTextView = null;

    // The listeners are removed because each one captures target, which would keep the activity
    // reachable from its views.
    myLocationView.setOnClickListener(null);
    myLocationView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
