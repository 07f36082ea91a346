/*
 * ButterKnife binding for EditTextLayout. The constructor looks up the three child views by id in
 * source and stores them in the target's fields; a lookup fails if the view is missing or has the
 * wrong type. unbind clears those fields and the target reference.
 */
package com.jalmetix.zachranka.core.helpers.ui;

import static butterknife.internal.Utils.findRequiredViewAsType;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import hu.mentok.eletmento.R;

public class EditTextLayout_ViewBinding implements Unbinder {
  private EditTextLayout target;

  public EditTextLayout_ViewBinding(EditTextLayout target, View source) {
    this.target = target;

    target.editText = findRequiredViewAsType(source, R.id.edittext_edittextlayout, "field 'editText'", BaseEditText.class);
    target.textInputLayout = findRequiredViewAsType(source, R.id.textinputlayout_edittextlayout, "field 'textInputLayout'", BaseTextInputLayout.class);
    target.editTextLabel = findRequiredViewAsType(source, R.id.textview_edittextlayout_edittextlabel, "field 'editTextLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    EditTextLayout target = this.target;
    // A second unbind throws, because the first one set the target reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.textInputLayout = null;
    target.editTextLabel = null;
  }
}
