/*
 * ButterKnife binding for GridTileLayout. It finds the title, the icon and both wrapper views by
 * id in source, checks each one against its expected type and writes it into the target's fields.
 * unbind sets those four fields and its own target reference to null, so the bound views can no
 * longer be reached through the tile.
 */
package com.jalmetix.zachranka.core.helpers.ui;

import static butterknife.internal.Utils.findRequiredViewAsType;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import hu.mentok.eletmento.R;

public class GridTileLayout_ViewBinding implements Unbinder {
  private GridTileLayout target;

  public GridTileLayout_ViewBinding(GridTileLayout target, View source) {
    this.target = target;

    target.titleTextView = findRequiredViewAsType(source, R.id.textview_layoutgridtile_title, "field 'titleTextView'", AppCompatTextView.class);
    target.iconImageView = findRequiredViewAsType(source, R.id.imageview_layoutgridtile_icon, "field 'iconImageView'", ImageView.class);
    target.iconWrapper = findRequiredViewAsType(source, R.id.layout_layoutgridtile_iconwrapper, "field 'iconWrapper'", RelativeLayout.class);
    target.titleWrapper = findRequiredViewAsType(source, R.id.layout_layoutgridtile_titlewrapper, "field 'titleWrapper'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GridTileLayout target = this.target;
    // Only one unbind is allowed; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.iconImageView = null;
    target.iconWrapper = null;
    target.titleWrapper = null;
  }
}
