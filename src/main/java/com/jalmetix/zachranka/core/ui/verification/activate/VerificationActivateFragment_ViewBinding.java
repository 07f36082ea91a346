/*
 * Binds the activation fragment's views with ButterKnife. All six views are required, so a missing
 * one makes the lookup throw. The activate and resend buttons get debounced click listeners, and
 * the form layout gets a touch listener. unbind nulls the fields and removes the listeners, and a
 * second call throws.
 */
package com.jalmetix.zachranka.core.ui.verification.activate;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.jalmetix.zachranka.core.helpers.ui.AutoBackgroundButton;
import com.jalmetix.zachranka.core.helpers.ui.EditTextLayout;

import hu.mentok.eletmento.R;

public class VerificationActivateFragment_ViewBinding implements Unbinder {

  private VerificationActivateFragment target;

  private View activateView;
  private View resendView;
  private View formView;

  /**
   * The lint check for clickable views is suppressed because the form layout gets a touch listener
   * that never calls performClick.
   */
  @SuppressLint({"ClickableViewAccessibility"})
  public VerificationActivateFragment_ViewBinding(final VerificationActivateFragment target,
      View source) {
    this.target = target;

    View view;
    target.codeEditTextLayout = Utils.findRequiredViewAsType(source, R.id.edittextlayout_verificationactivate_code, "field 'codeEditTextLayout'", EditTextLayout.class);
    // One lookup serves both the field and the click handler; castView then checks the view
    // against the field's type.
    view = Utils.findRequiredView(source, R.id.button_verificationactivate_activate, "field 'activateButton' and method 'onActivate'");
    target.activateButton = Utils.castView(view, R.id.button_verificationactivate_activate, "field 'activateButton'", AutoBackgroundButton.class);
    activateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActivate();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_verificationactivate_resendcode, "field 'resendCodeButton' and method 'onResendCode'");
    target.resendCodeButton = Utils.castView(view, R.id.button_verificationactivate_resendcode, "field 'resendCodeButton'", AutoBackgroundButton.class);
    resendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResendCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_verificationactivate, "field 'formLayout' and method 'onBackgroundTouch'");
    target.formLayout = Utils.castView(view, R.id.layout_verificationactivate, "field 'formLayout'", LinearLayout.class);
    formView = view;
    // The listener returns onBackgroundTouch's result, so the touch is consumed only when the
    // keyboard was actually hidden.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.onBackgroundTouch(touchedView, event);
      }
    });
    target.headlineTextView = Utils.findRequiredViewAsType(source, R.id.textview_verificationactivate_headline, "field 'headlineTextView'", TextView.class);
    target.infoTextView = Utils.findRequiredViewAsType(source, R.id.textview_verificationactivate_info, "field 'infoTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    VerificationActivateFragment target = this.target;
    // The target is cleared first, which makes a repeated unbind fail fast instead of touching
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeEditTextLayout = null;
    target.activateButton = null;
    target.resendCodeButton = null;
    target.formLayout = null;
    target.headlineTextView = null;
    target.infoTextView = null;

    // Each listener is removed before its view reference is dropped, so no later click or touch
    // reaches the fragment.
    activateView.setOnClickListener(null);
    activateView = null;
    resendView.setOnClickListener(null);
    resendView = null;
    formView.setOnTouchListener(null);
    formView = null;
  }
}
