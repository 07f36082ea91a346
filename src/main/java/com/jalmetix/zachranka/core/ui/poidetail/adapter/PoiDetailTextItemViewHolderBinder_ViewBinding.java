/*
 * Looks up the three views of a text detail row by id and stores them in
 * PoiDetailTextItemViewHolderBinder, then clears them again on unbind.
 */
package com.jalmetix.zachranka.core.ui.poidetail.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import hu.mentok.eletmento.R;

public class PoiDetailTextItemViewHolderBinder_ViewBinding implements Unbinder {
  private PoiDetailTextItemViewHolderBinder target;

  public PoiDetailTextItemViewHolderBinder_ViewBinding(PoiDetailTextItemViewHolderBinder target,
      View source) {
    this.target = target;

    // These lookups throw if an id is missing from source or has the wrong view type; the quoted
    // field name is used in that error message.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_itempoidetailtext_title, "field 'titleTextView'", TextView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.textview_itempoidetailtext_content, "field 'contentTextView'", TextView.class);
    target.separatorView = Utils.findRequiredView(source, R.id.view_itempoidetailtext_separator, "field 'separatorView'");
  }

  @Override
  public void unbind() {
    PoiDetailTextItemViewHolderBinder target = this.target;
    // Because target is set to null on the first unbind, a second unbind throws here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the binder's references to the row's views once it is unbound.
    target.titleTextView = null;
    target.contentTextView = null;
    target.separatorView = null;
  }
}
