/*
 * Connects the fragment to its layout. The constructor looks up each required view by id, casts it
 * into the fragment's fields and attaches touch and click listeners that forward to the fragment's
 * handlers; unbind reverses all of this. The four View fields keep the views that carry listeners,
 * so unbind can still remove the listeners after the fragment's own fields are nulled. unbind may
 * run only once; a second call throws IllegalStateException.
 */
package com.jalmetix.zachranka.core.ui.verification.register;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetix.zachranka.core.helpers.ui.AnimatedCheckbox;
import com.jalmetix.zachranka.core.helpers.ui.AutoBackgroundButton;
import com.jalmetix.zachranka.core.helpers.ui.EditTextLayout;
import com.wang.avi.AVLoadingIndicatorView;

import hu.mentok.eletmento.R;

public class VerificationRegisterFragment_ViewBinding implements Unbinder {
  private VerificationRegisterFragment target;

  private View formLayoutView;

  private View verifyButtonView;

  private View termsOfUseLayoutView;

  private View termsOfUseButtonView;

  /**
   * The suppressed lint check covers the raw touch listener on the form layout, which handles
   * touches without calling performClick.
   */
  @SuppressLint("ClickableViewAccessibility")
  public VerificationRegisterFragment_ViewBinding(final VerificationRegisterFragment target,
      View source) {
    this.target = target;

    target.nameEditTextLayout = Utils.findRequiredViewAsType(source, R.id.edittextlayout_verificationregister_name, "field 'nameEditTextLayout'", EditTextLayout.class);
    target.phoneEditTextLayout = Utils.findRequiredViewAsType(source, R.id.edittextlayout_verificationregister_phone, "field 'phoneEditTextLayout'", EditTextLayout.class);
    View view;
    // The form layout is looked up once and used both as the formLayout field and as the source of
    // onBackgroundTouch; that handler's return value decides whether the touch is consumed.
    view = Utils.findRequiredView(source, R.id.layout_verificationregister, "field 'formLayout' and method 'onBackgroundTouch'");
    target.formLayout = Utils.castView(view, R.id.layout_verificationregister, "field 'formLayout'", LinearLayout.class);
    formLayoutView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onBackgroundTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_verificationregister_verify, "field 'verifyButton' and method 'onSubmit'");
    target.verifyButton = Utils.castView(view, R.id.button_verificationregister_verify, "field 'verifyButton'", AutoBackgroundButton.class);
    verifyButtonView = view;
    // Butter Knife's debouncing listener ignores a click that follows too closely on another, so a
    // rapid double tap reaches onSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmit();
      }
    });
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.layout_verificationregister_loadingindicator, "field 'loadingIndicator'", AVLoadingIndicatorView.class);
    target.termsOfUseCheckbox = Utils.findRequiredViewAsType(source, R.id.layout_verificationregister_checkboxtermsofuse, "field 'termsOfUseCheckbox'", AnimatedCheckbox.class);
    // The terms-of-use row and button are looked up only to attach their click handlers; neither
    // is stored in a fragment field.
    view = Utils.findRequiredView(source, R.id.layout_verificationregister_termsofuse, "method 'onTermsOfUseLayout'");
    termsOfUseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTermsOfUseLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_verificationregister_termsofuse, "method 'onTermsOfUseButton'");
    termsOfUseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTermsOfUseButton();
      }
    });
  }

  @Override
  public void unbind() {
    VerificationRegisterFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEditTextLayout = null;
    target.phoneEditTextLayout = null;
    target.formLayout = null;
    target.verifyButton = null;
    target.loadingIndicator = null;
    target.termsOfUseCheckbox = null;

    // Listeners are removed through the views kept here, because the fragment's own view fields
    // were nulled just above.
    formLayoutView.setOnTouchListener(null);
    formLayoutView = null;
    verifyButtonView.setOnClickListener(null);
    verifyButtonView = null;
    termsOfUseLayoutView.setOnClickListener(null);
    termsOfUseLayoutView = null;
    termsOfUseButtonView.setOnClickListener(null);
    termsOfUseButtonView = null;
  }
}
