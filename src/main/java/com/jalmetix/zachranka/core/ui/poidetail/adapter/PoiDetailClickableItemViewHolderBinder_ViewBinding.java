/*
 * Binds the four view fields of PoiDetailClickableItemViewHolderBinder to the views found under
 * source, and clears them again in unbind, which can run once per instance.
 */
package com.jalmetix.zachranka.core.ui.poidetail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import hu.mentok.eletmento.R;

public class PoiDetailClickableItemViewHolderBinder_ViewBinding implements Unbinder {
  private PoiDetailClickableItemViewHolderBinder target;

  public PoiDetailClickableItemViewHolderBinder_ViewBinding(
      PoiDetailClickableItemViewHolderBinder target, View source) {
    this.target = target;

    // Each id matches the field's @BindView annotation. A missing view, or one of another class,
    // makes Utils throw IllegalStateException with the given field description.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_itempoidetailclickable_title, "field 'titleTextView'", TextView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.textview_itempoidetailclickable_content, "field 'contentTextView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview_itempoidetailclickable_icon, "field 'imageView'", ImageView.class);
    // The separator is a plain View, so it is looked up without a type argument.
    target.separatorView = Utils.findRequiredView(source, R.id.view_itempoidetailclickable_separator, "field 'separatorView'");
  }

  @Override
  public void unbind() {
    PoiDetailClickableItemViewHolderBinder target = this.target;
    // Reading this.target and then clearing it makes a second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.contentTextView = null;
    target.imageView = null;
    target.separatorView = null;
  }
}
