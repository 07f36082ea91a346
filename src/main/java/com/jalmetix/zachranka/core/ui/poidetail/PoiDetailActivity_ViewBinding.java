/*
 * Looks up the detail screen's list and title into the activity's fields. It attaches a debounced
 * click listener to the back control that calls onBack. unbind clears both fields and the
 * listener, and it throws if called twice.
 */
package com.jalmetix.zachranka.core.ui.poidetail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import hu.mentok.eletmento.R;

public class PoiDetailActivity_ViewBinding implements Unbinder {
  private PoiDetailActivity target;

  private View backView;

  public PoiDetailActivity_ViewBinding(PoiDetailActivity target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_poidetail, "field 'recycler'", RecyclerView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_poidetail_title, "field 'titleTextView'", TextView.class);
    // The back control is kept only in backView, so unbind can detach its listener. The activity
    // has no field for it.
    view = Utils.findRequiredView(source, R.id.layout_poidetail_back, "method 'onBack'");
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
    PoiDetailActivity target = this.target;
    // target is set to null on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.titleTextView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
