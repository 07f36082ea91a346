/*
 * Extends the base binding for ProfileFragment: after the base constructor binds the shared views,
 * it wires the report-problem and settings tiles and collects the four tile rows for font-scale
 * resizing. unbind releases these first and then delegates to the base.
 */
package com.jalmetix.zachranka.core.ui.profile;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hu.mentok.eletmento.R;

public class ProfileFragment_ViewBinding extends BaseProfileFragment_ViewBinding {
  /**
   * Kept apart from the base class's private target; both refer to the same fragment.
   */
  private ProfileFragment target;

  private View layoutReportProblem;

  private View layoutSettings;

  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    // Base bindings come first, so the inherited fields and tile handlers are in place before this
    // class adds its own.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_profile_reportproblem, "method 'onReportProblem'");
    layoutReportProblem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReportProblem();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_profile_settings, "method 'onSettings'");
    layoutSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSettings();
      }
    });
    // Each row is a required lookup that throws when missing, so the filtered list always holds
    // all four rows.
    target.gridTileLayouts = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.layout_profile_user, "field 'gridTileLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.layout_profile_personalinfonextofkincontact, "field 'gridTileLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.layout_profile_medicalinfotemporaryinfo, "field 'gridTileLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.layout_profile_reportproblemsettings, "field 'gridTileLayouts'", LinearLayout.class));
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // A second unbind throws here, before super.unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridTileLayouts = null;

    layoutReportProblem.setOnClickListener(null);
    layoutReportProblem = null;
    layoutSettings.setOnClickListener(null);
    layoutSettings = null;

    // The base fields are cleared last, after this class has released its own.
    super.unbind();
  }
}
