/*
 * Binding for CheckboxLayout that finds the title, separator and checkbox by id, assigns them to
 * the row's fields and clears them on unbind.
 */
package com.jalmetix.zachranka.core.helpers.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import hu.mentok.eletmento.R;

@SuppressWarnings("ALL")
public class CheckboxLayout_ViewBinding implements Unbinder {
  private CheckboxLayout target;

  public CheckboxLayout_ViewBinding(CheckboxLayout target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_checkbox_title, "field 'titleTextView'", TextView.class);
    // The separator is looked up as a plain View, so any view type works for that id; the other
    // two must match their field types or the lookup throws.
    target.separatorView = Utils.findRequiredView(source, R.id.view_checkbox_separator, "field 'separatorView'");
    target.checkboxView = Utils.findRequiredViewAsType(source, R.id.layout_checkbox_checkbox, "field 'checkboxView'", AnimatedCheckbox.class);
  }

  @Override
  public void unbind() {
    CheckboxLayout target = this.target;
    // Unbinding twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.separatorView = null;
    target.checkboxView = null;
  }
}
