/*
 * Implements ButterKnife's Unbinder for BottomSheetDialogAdapter$ViewHolder. The constructor finds
 * the row's title TextView by resource id, and findRequiredViewAsType raises an error naming field
 * 'titleLabel' when the view cannot be found.
 */
package com.jalmetix.zachranka.core.helpers.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import hu.mentok.eletmento.R;

public class BottomSheetDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  public BottomSheetDialogAdapter$ViewHolder_ViewBinding(BottomSheetDialogAdapter$ViewHolder holder, View view) {
    TextView titleLabel = Utils.findRequiredViewAsType(view, R.id.textview_itembottomsheetdialog, "field 'titleLabel'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
