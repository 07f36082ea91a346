/*
 * Implements ButterKnife's Unbinder for ListItemViewHolder. The constructor looks up the required
 * icon ImageView in the given view by resource id, and findRequiredViewAsType fails with an error
 * naming field 'iconImage' when that view is absent.
 */
package com.jalmetix.zachranka.core.helpers.architecture.base;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import hu.mentok.eletmento.R;

public class ListItemViewHolder_ViewBinding implements Unbinder {
  public ListItemViewHolder_ViewBinding(ListItemViewHolder holder, View view) {
    ImageView iconImage = Utils.findRequiredViewAsType(view, R.id.imageview_itemlistitem_icon, "field 'iconImage'", ImageView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
