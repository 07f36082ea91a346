/*
 * Connects a checkbox adapter row holder to its CheckboxLayout: the constructor looks the view up
 * by id in the row and stores it in the holder, and unbind clears it again.
 */
package com.jalmetix.zachranka.core.helpers.adapter;

import android.view.View;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.jalmetix.zachranka.core.helpers.ui.CheckboxLayout;

import hu.mentok.eletmento.R;

public class CheckboxRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckboxRecyclerViewAdapter.ViewHolder target;

  public CheckboxRecyclerViewAdapter$ViewHolder_ViewBinding(CheckboxRecyclerViewAdapter.ViewHolder target,
      View view) {
    this.target = target;

    target.checkboxLayout = Utils.findRequiredViewAsType(view, R.id.layout_itemcheckbox_checkbox, "field 'checkboxLayout'", CheckboxLayout.class);
  }

  @Override
  public void unbind() {
    CheckboxRecyclerViewAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkboxLayout = null;
  }
}
