/*
 * Binds the fragment's view fields to views found by id under the given root, and wires the
 * warning-alerts tile's click to onWarningAlerts. unbind clears the same fields and the click
 * listener, and may run only once. The same tile view serves both as the click target and as the
 * only entry of gridTileLayouts.
 */
package com.jalmetix.zachranka.core.data.model.ui.info;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hu.mentok.eletmento.R;

public class BaseInfoFragment_ViewBinding implements Unbinder {
  private BaseInfoFragment target;

  private View warningAlertsView;

  public BaseInfoFragment_ViewBinding(final BaseInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // quoted field in the message.
    target.headlineTextView = Utils.findRequiredViewAsType(source, R.id.textview_info_headline, "field 'headlineTextView'", 
        TextView.class);
    target.warningAlertsTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_info_warningalertstitle,
        "field 'warningAlertsTitleTextView'", TextView.class);
    target.layoutWarningAlertsContent = Utils.findRequiredViewAsType(source, R.id.layout_info_warningalertscontent,
        "field 'layoutWarningAlertsContent'", LinearLayout.class);
    target.layoutWarningAlertsContentEmpty = Utils.findRequiredViewAsType(source, R.id.layout_info_warningalertscontentempty,
        "field 'layoutWarningAlertsContentEmpty'", RelativeLayout.class);
    target.infoRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_info, "field 'infoRecycler'", 
        RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_info_warningalerts, "method 'onWarningAlerts'");
    warningAlertsView = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run, so a quick double tap starts one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWarningAlerts();
      }
    });
    // listFilteringNull drops null entries. Its single entry here is a required view, so the list
    // always has one element.
    target.gridTileLayouts = Utils.listFilteringNull(
        new LinearLayout[] {
        Utils.findRequiredViewAsType(source, R.id.layout_info_warningalerts, "field 'gridTileLayouts'", LinearLayout.class)});
  }

  @Override
  public void unbind() {
    BaseInfoFragment target = this.target;
    // A second unbind fails at once instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headlineTextView = null;
    target.warningAlertsTitleTextView = null;
    target.layoutWarningAlertsContent = null;
    target.layoutWarningAlertsContentEmpty = null;
    target.infoRecycler = null;
    target.gridTileLayouts = null;

    // The stored tile reference lets the listener be removed after the target's fields are nulled.
    warningAlertsView.setOnClickListener(null);
    warningAlertsView = null;
  }
}
