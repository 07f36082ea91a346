/*
 * Connects a PoiDetailAddressItemViewHolderBinder to its row's views. The constructor finds each
 * required view under source and stores it in the binder's fields, and unbind sets them back to
 * null. unbind works once per instance, and a second call throws.
 */
package com.jalmetix.zachranka.core.ui.poidetail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.jalmetix.zachranka.core.helpers.ui.AutoBackgroundButton;

import hu.mentok.eletmento.R;

public class PoiDetailAddressItemViewHolderBinder_ViewBinding implements Unbinder {
  private PoiDetailAddressItemViewHolderBinder target;

  public PoiDetailAddressItemViewHolderBinder_ViewBinding(
      PoiDetailAddressItemViewHolderBinder target, View source) {
    this.target = target;

    // Each id matches the field's @BindView annotation. A missing view, or one of another class,
    // makes Utils throw IllegalStateException quoting the field description, and the fields
    // assigned before it stay set.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_itempoidetailaddress_title, "field 'titleTextView'", TextView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.textview_itempoidetailaddress_content, "field 'contentTextView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview_itempoidetailaddress_icon, "field 'imageView'", ImageView.class);
    target.navigateButton = Utils.findRequiredViewAsType(source, R.id.button_itempoidetailaddress_navigate, "field 'navigateButton'", AutoBackgroundButton.class);
    target.separatorView = Utils.findRequiredView(source, R.id.view_itempoidetailaddress_separator, "field 'separatorView'");
  }

  @Override
  public void unbind() {
    PoiDetailAddressItemViewHolderBinder target = this.target;
    // this.target is cleared right after this check, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.contentTextView = null;
    target.imageView = null;
    target.navigateButton = null;
    target.separatorView = null;
  }
}
