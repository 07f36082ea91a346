/*
 * Wires the sixteen view fields of a PoiDetailOpeningHoursItemViewHolderBinder (a title, seven day
 * values, seven headlines and a separator) to the views found under source, and clears them in
 * unbind. Each lookup uses the same id as the field's @BindView annotation. The binder's bind
 * method reads all sixteen fields, so this constructor has to run before bind, and after unbind
 * the fields are null again.
 */
package com.jalmetix.zachranka.core.ui.poidetail.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import hu.mentok.eletmento.R;

public class PoiDetailOpeningHoursItemViewHolderBinder_ViewBinding implements Unbinder {
  private PoiDetailOpeningHoursItemViewHolderBinder target;

  public PoiDetailOpeningHoursItemViewHolderBinder_ViewBinding(
      PoiDetailOpeningHoursItemViewHolderBinder target, View source) {
    this.target = target;

    // Lookups run top to bottom. A missing id, or a view that is not a TextView, makes Utils throw
    // IllegalStateException with the quoted field description, and the fields assigned before the
    // failure stay set.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_itempoidetailopeninghours_title, "field 'titleTextView'", TextView.class);
    target.openingMoTextView = Utils.findRequiredViewAsType(source, R.id.textview_itempoidetailopeninghours_openingmo, "field 'openingMoTextView'", TextView.class);
    target.openingTuTextView = Utils.findRequiredViewAsType(source, R.id.textview_itempoidetailopeninghours_openingtu, "field 'openingTuTextView'", TextView.class);
    target.openingWeTextView = Utils.findRequiredViewAsType(source, R.id.textview_itempoidetailopeninghours_openingwe, "field 'openingWeTextView'", TextView.class);
    target.openingThTextView = Utils.findRequiredViewAsType(source, R.id.textview_itempoidetailopeninghours_openingth, "field 'openingThTextView'", TextView.class);
    target.openingFrTextView = Utils.findRequiredViewAsType(source, R.id.textview_itempoidetailopeninghours_openingfr, "field 'openingFrTextView'", TextView.class);
    target.openingSaTextView = Utils.findRequiredViewAsType(source, R.id.textview_itempoidetailopeninghours_openingsa, "field 'openingSaTextView'", TextView.class);
    target.openingSuTextView = Utils.findRequiredViewAsType(source, R.id.textview_itempoidetailopeninghours_openingsu, "field 'openingSuTextView'", TextView.class);
    // The headline views are looked up the same way as the value views, each under its own id,
    // giving one value and one headline per weekday.
    target.openingMoTextViewHeadline = Utils.findRequiredViewAsType(source, R.id.textview_itempoidetailopeninghours_openingmoheadline, "field 'openingMoTextViewHeadline'", TextView.class);
    target.openingTuTextViewHeadline = Utils.findRequiredViewAsType(source, R.id.textview_itempoidetailopeninghours_openingtuheadline, "field 'openingTuTextViewHeadline'", TextView.class);
    target.openingWeTextViewHeadline = Utils.findRequiredViewAsType(source, R.id.textview_itempoidetailopeninghours_openingweheadline, "field 'openingWeTextViewHeadline'", TextView.class);
    target.openingThTextViewHeadline = Utils.findRequiredViewAsType(source, R.id.textview_itempoidetailopeninghours_openingthheadline, "field 'openingThTextViewHeadline'", TextView.class);
    target.openingFrTextViewHeadline = Utils.findRequiredViewAsType(source, R.id.textview_itempoidetailopeninghours_openingfrheadline, "field 'openingFrTextViewHeadline'", TextView.class);
    target.openingSaTextViewHeadline = Utils.findRequiredViewAsType(source, R.id.textview_itempoidetailopeninghours_openingsaheadline, "field 'openingSaTextViewHeadline'", TextView.class);
    target.openingSuTextViewHeadline = Utils.findRequiredViewAsType(source, R.id.textview_itempoidetailopeninghours_openingsuheadline, "field 'openingSuTextViewHeadline'", TextView.class);
    // The separator is stored as a plain View, so it is looked up without a type argument.
    target.separatorView = Utils.findRequiredView(source, R.id.view_itempoidetailopeninghours_separator, "field 'separatorView'");
  }

  @Override
  public void unbind() {
    // Copying target to a local and then clearing this.target means a second unbind call finds
    // null and throws.
    PoiDetailOpeningHoursItemViewHolderBinder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the binder's references to the row's views.
    target.titleTextView = null;
    target.openingMoTextView = null;
    target.openingTuTextView = null;
    target.openingWeTextView = null;
    target.openingThTextView = null;
    target.openingFrTextView = null;
    target.openingSaTextView = null;
    target.openingSuTextView = null;
    target.openingMoTextViewHeadline = null;
    target.openingTuTextViewHeadline = null;
    target.openingWeTextViewHeadline = null;
    target.openingThTextViewHeadline = null;
    target.openingFrTextViewHeadline = null;
    target.openingSaTextViewHeadline = null;
    target.openingSuTextViewHeadline = null;
    target.separatorView = null;
  }
}
