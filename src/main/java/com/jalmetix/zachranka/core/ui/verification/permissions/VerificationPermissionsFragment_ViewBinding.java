/*
 * Binds VerificationPermissionsFragment's views in the constructor and undoes that in unbind. It
 * stores the headline and recycler in the fragment's fields and wires the continue button to
 * onContinue through a debouncing listener.
 */
package com.jalmetix.zachranka.core.ui.verification.permissions;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import hu.mentok.eletmento.R;

public class VerificationPermissionsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; unbind uses null to detect a second call.
   */
  private VerificationPermissionsFragment target;

  /**
   * The continue button has no field on the fragment, so it is kept here only so unbind can remove
   * its listener.
   */
  private View continueButtonView;

  public VerificationPermissionsFragment_ViewBinding(final VerificationPermissionsFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from the layout or the view is not the
    // requested type.
    target.headlineTextView = Utils.findRequiredViewAsType(source, R.id.textview_verificationpermissions_headline, "field 'headlineTextView'", TextView.class);
    target.permissionsRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_verificationpermissions, "field 'permissionsRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_verificationpermissions_continue, "method 'onContinue'");
    continueButtonView = view;
    // The debouncing listener ignores a click that arrives while a previous click is still being
    // handled, so a double tap logs and navigates once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinue();
      }
    });
  }

  @Override
  public void unbind() {
    VerificationPermissionsFragment target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling headlineTextView makes the fragment's delayed announcement skip once the views are
    // gone.
    target.headlineTextView = null;
    target.permissionsRecycler = null;

    // Removing the listener stops later taps from calling onContinue on a fragment without views.
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
  }
}
