/*
 * Binds a grid-tile view holder's gridTileLayout field to its layout_itemgridtile view, and clears
 * the field on unbind, which may run only once.
 */
package com.jalmetix.zachranka.core.data.model.ui.info;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetix.zachranka.core.helpers.ui.GridTileLayout;

import hu.mentok.eletmento.R;

public class InfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InfoAdapter.ViewHolder target;

  public InfoAdapter$ViewHolder_ViewBinding(InfoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field, if the item view lacks this id or the view found is not a
    // GridTileLayout.
    target.gridTileLayout = Utils.findRequiredViewAsType(source, R.id.layout_itemgridtile, "field 'gridTileLayout'", GridTileLayout.class);
  }

  @Override
  public void unbind() {
    InfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridTileLayout = null;
  }
}
