/*
 * Connects the filter screen's layout to the activity. The constructor looks up each required
 * view, stores it in the activity's package-visible fields, and attaches click listeners that call
 * onClear, onSave and onBack. unbind reverses all of this, and only once.
 */
package com.jalmetix.zachranka.core.ui.poicategory.filter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jalmetix.zachranka.core.helpers.ui.AutoBackgroundButton;
import com.jalmetix.zachranka.core.helpers.ui.AutoImageView;
import com.wang.avi.AVLoadingIndicatorView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import hu.mentok.eletmento.R;

public class PoiCategoryFilterActivity_ViewBinding implements Unbinder {
  private PoiCategoryFilterActivity target;

  /**
   * The clicked views are kept only so unbind can remove their listeners. The back control has no
   * field on the activity.
   */
  private View clearView;

  private View saveView;

  private View backView;

  public PoiCategoryFilterActivity_ViewBinding(PoiCategoryFilterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field when the id is missing from the layout or
    // the view has another type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_poicategoryfilter, "field 'recycler'", RecyclerView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_poicategoryfilter_title, "field 'titleTextView'", TextView.class);
    // One lookup serves both the clearButton field and the onClear listener.
    view = Utils.findRequiredView(source, R.id.button_poicategoryfilter_clear, "field 'clearButton' and method 'onClear'");
    target.clearButton = Utils.castView(view, R.id.button_poicategoryfilter_clear, "field 'clearButton'", AutoImageView.class);
    clearView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // does not call onClear twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClear();
      }
    });
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.layout_poicategoryfilter_loadingindicator, "field 'loadingIndicator'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.button_poicategoryfilter_save, "field 'saveButton' and method 'onSave'");
    target.saveButton = Utils.castView(view, R.id.button_poicategoryfilter_save, "field 'saveButton'", AutoBackgroundButton.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSave();
      }
    });
    // The back control is bound to a method only.
    view = Utils.findRequiredView(source, R.id.layout_poicategoryfilter_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    PoiCategoryFilterActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.titleTextView = null;
    target.clearButton = null;
    target.loadingIndicator = null;
    target.saveButton = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    clearView.setOnClickListener(null);
    clearView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
