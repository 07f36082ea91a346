/*
 * Binding for ContactPersonLayout that finds the title, phone and email text views and the email
 * row by id, assigns them to the layout's fields and clears all four on unbind.
 */
package com.jalmetix.zachranka.core.helpers.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import hu.mentok.eletmento.R;

@SuppressWarnings("ALL")
public class ContactPersonLayout_ViewBinding implements Unbinder {
  private ContactPersonLayout target;

  public ContactPersonLayout_ViewBinding(ContactPersonLayout target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not the declared type, so the layout
    // file must contain all four ids.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_layoutcontactperson_title, "field 'titleTextView'", AppCompatTextView.class);
    target.phoneTextView = Utils.findRequiredViewAsType(source, R.id.textview_layoutcontactperson_phone, "field 'phoneTextView'", AppCompatTextView.class);
    target.emailTextView = Utils.findRequiredViewAsType(source, R.id.textview_layoutcontactperson_email, "field 'emailTextView'", AppCompatTextView.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.layout_layoutcontactperson_email, "field 'emailLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ContactPersonLayout target = this.target;
    // A second unbind throws, because the first cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.phoneTextView = null;
    target.emailTextView = null;
    target.emailLayout = null;
  }
}
