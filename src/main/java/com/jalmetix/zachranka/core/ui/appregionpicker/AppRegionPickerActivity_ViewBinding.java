/*
 * Connects the picker activity to its layout: looks up the required views, casts them into the
 * activity's fields and attaches debounced click listeners that call onSave and onBack. unbind
 * undoes all of this and may run only once.
 */
package com.jalmetix.zachranka.core.ui.appregionpicker;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetix.zachranka.core.helpers.ui.AutoBackgroundButton;
import com.wang.avi.AVLoadingIndicatorView;

import hu.mentok.eletmento.R;

public class AppRegionPickerActivity_ViewBinding implements Unbinder {
  private AppRegionPickerActivity target;

  private View saveView;

  private View backView;

  /**
   * Each findRequired call throws if the id is missing from the layout, so a layout change that
   * drops one of these views fails here rather than later.
   */
  public AppRegionPickerActivity_ViewBinding(final AppRegionPickerActivity target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_appregionpicker, "field 'recycler'", RecyclerView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_appregionpicker_title, "field 'titleTextView'", TextView.class);
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.layout_appregionpicker_loadingindicator, "field 'loadingIndicator'", AVLoadingIndicatorView.class);
    // The save button is both a bound field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.button_appregionpicker_save, "field 'saveButton' and method 'onSave'");
    target.saveButton = Utils.castView(view, R.id.button_appregionpicker_save, "field 'saveButton'", AutoBackgroundButton.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
    // The back view is only a click target and never stored on the activity, so only the listener
    // is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.layout_appregionpicker_back, "method 'onBack'");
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
    AppRegionPickerActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.titleTextView = null;
    target.loadingIndicator = null;
    target.saveButton = null;

    // Clearing the listeners breaks the references from the views back to the activity.
    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
