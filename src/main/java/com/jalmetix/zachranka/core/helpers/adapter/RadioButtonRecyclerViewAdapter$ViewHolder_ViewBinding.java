/*
 * Links a radio button adapter row holder to its RadioButtonLayout: the constructor looks the view
 * up by id in the row and assigns it to the holder, and unbind sets it back to null.
 */
package com.jalmetix.zachranka.core.helpers.adapter;

import android.view.View;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.jalmetix.zachranka.core.helpers.ui.RadioButtonLayout;

import hu.mentok.eletmento.R;

public class RadioButtonRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RadioButtonRecyclerViewAdapter.ViewHolder target;

  public RadioButtonRecyclerViewAdapter$ViewHolder_ViewBinding(RadioButtonRecyclerViewAdapter.ViewHolder target,
      View view) {
    this.target = target;

    target.radioButtonLayout = Utils.findRequiredViewAsType(view, R.id.layout_itemradiobutton_radiobutton, "field 'radioButtonLayout'", RadioButtonLayout.class);
  }

  @Override
  public void unbind() {
    RadioButtonRecyclerViewAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, since the first call has already dropped target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButtonLayout = null;
  }
}
