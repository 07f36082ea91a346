package com.jalmetix.zachranka.core.helpers.architecture.base;

import android.view.View;
import android.widget.ImageView;

import binding.ViewFinder;

import butterknife.Unbinder;

import hu.mentok.eletmento.R;

public class ListItemViewHolder_ViewBinding implements Unbinder {
  public ListItemViewHolder_ViewBinding(ListItemViewHolder holder, View view) {
    ImageView iconImage = ViewFinder.findViewAsType(view, R.id.imageview_itemlistitem_icon, "field 'iconImage'", ImageView.class);
    // Always throws, so building this binding never succeeds; the lookup before it only runs for
    // its own checks.
    throw null;
  }

  @Override
  public void unbind() {
    // Always throws, even on the first call.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
