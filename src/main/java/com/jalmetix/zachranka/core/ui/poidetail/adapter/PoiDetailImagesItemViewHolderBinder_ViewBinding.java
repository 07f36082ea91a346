/*
 * Attaches the eight view fields of a PoiDetailImagesItemViewHolderBinder to the views under
 * source, looking each one up by the id named in its @BindView annotation, and releases them in
 * unbind. The binder's bind method reads these fields, so this constructor has to run first. After
 * unbind the fields are null again.
 */
package com.jalmetix.zachranka.core.ui.poidetail.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.github.chrisbanes.photoview.PhotoView;
import com.wang.avi.AVLoadingIndicatorView;

import hu.mentok.eletmento.R;

public class PoiDetailImagesItemViewHolderBinder_ViewBinding implements Unbinder {
  private PoiDetailImagesItemViewHolderBinder target;

  public PoiDetailImagesItemViewHolderBinder_ViewBinding(
      PoiDetailImagesItemViewHolderBinder target, View source) {
    this.target = target;

    // Lookups run in field order. If an id is missing, or its view is of another class, Utils
    // throws IllegalStateException carrying the field description, and the fields assigned before
    // it stay set.
    target.imageFirstLayout = Utils.findRequiredViewAsType(source, R.id.layout_itempoidetailimages_first, "field 'imageFirstLayout'", RelativeLayout.class);
    target.imageSecondLayout = Utils.findRequiredViewAsType(source, R.id.layout_itempoidetailimages_second, "field 'imageSecondLayout'", RelativeLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_itempoidetailimages_title, "field 'titleTextView'", TextView.class);
    // Both image views must be PhotoView instances in the layout, because the binder calls
    // PhotoView's setMaximumScale on them.
    target.firstImageView = Utils.findRequiredViewAsType(source, R.id.imageview_itempoidetailimages_first, "field 'firstImageView'", PhotoView.class);
    target.secondImageView = Utils.findRequiredViewAsType(source, R.id.imageview_itempoidetailimages_second, "field 'secondImageView'", PhotoView.class);
    target.firstLoadingIndicator = Utils.findRequiredViewAsType(source, R.id.layout_itempoidetailimages_loadingindicatorfirst, "field 'firstLoadingIndicator'", AVLoadingIndicatorView.class);
    target.secondLoadingIndicator = Utils.findRequiredViewAsType(source, R.id.layout_itempoidetailimages_loadingindicatorsecond, "field 'secondLoadingIndicator'", AVLoadingIndicatorView.class);
    target.separatorView = Utils.findRequiredView(source, R.id.view_itempoidetailimages_separator, "field 'separatorView'");
  }

  @Override
  public void unbind() {
    PoiDetailImagesItemViewHolderBinder target = this.target;
    // Because this.target is set to null right after this check, a second call throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageFirstLayout = null;
    target.imageSecondLayout = null;
    target.titleTextView = null;
    target.firstImageView = null;
    target.secondImageView = null;
    target.firstLoadingIndicator = null;
    target.secondLoadingIndicator = null;
    target.separatorView = null;
  }
}
