/*
 * Binds the fragment's view fields and listeners from an inflated layout and clears them again.
 * The constructor looks up each required view by id, casts it to the field's type and assigns it
 * on the target. It sends formLayout touches to onBackgroundTouch and verify button clicks to
 * onSubmit. The two listener views are kept so unbind can remove their listeners, and target is
 * set to null so that a second unbind throws.
 */
package com.jalmetix.zachranka.core.ui.verification.reregister;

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
import com.wang.avi.AVLoadingIndicatorView;

import hu.mentok.eletmento.R;

public class VerificationReregisterFragment_ViewBinding implements Unbinder {

  private VerificationReregisterFragment target;

  /**
   * Kept separately from the target's fields so unbind can still remove the listener after those
   * fields are cleared.
   */
  private View formLayoutView;

  private View verifyButtonView;

  @SuppressLint("ClickableViewAccessibility")
  public VerificationReregisterFragment_ViewBinding(
    VerificationReregisterFragment target,
    View source
  ) {
    this.target = target;

    target.nameEditTextLayout =
      Utils.findRequiredViewAsType(
        source,
        R.id.edittextlayout_verificationreregister_name,
        "field 'nameEditTextLayout'",
        EditTextLayout.class
      );
    target.phoneEditTextLayout =
      Utils.findRequiredViewAsType(
        source,
        R.id.edittextlayout_verificationreregister_phone,
        "field 'phoneEditTextLayout'",
        EditTextLayout.class
      );
    View view;
    // Looked up first as a plain View and then cast, because the same view also gets a listener;
    // the message names both the field and the method for the error raised when it is missing.
    view =
      Utils.findRequiredView(
        source,
        R.id.layout_verificationreregister,
        "field 'formLayout' and method 'onBackgroundTouch'"
      );
    target.formLayout =
      Utils.castView(
        view,
        R.id.layout_verificationreregister,
        "field 'formLayout'",
        LinearLayout.class
      );
    formLayoutView = view;
    view.setOnTouchListener(
      new View.OnTouchListener() {

        @Override
        public boolean onTouch(View touchedView, MotionEvent event) {
          return target.onBackgroundTouch(touchedView, event);
        }
      }
    );
    view =
      Utils.findRequiredView(
        source,
        R.id.button_verificationreregister_verifyagain,
        "field 'verifyButton' and method 'onSubmit'"
      );
    target.verifyButton =
      Utils.castView(
        view,
        R.id.button_verificationreregister_verifyagain,
        "field 'verifyButton'",
        AutoBackgroundButton.class
      );
    verifyButtonView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {

        @Override
        public void doClick(View clickedView) {
          target.onSubmit();
        }
      }
    );
    target.loadingIndicator =
      Utils.findRequiredViewAsType(
        source,
        R.id.layout_verificationreregister_loadingindicator,
        "field 'loadingIndicator'",
        AVLoadingIndicatorView.class
      );
    target.headlineTextView =
      Utils.findRequiredViewAsType(
        source,
        R.id.textview_verificationreregister_headline,
        "field 'headlineTextView'",
        TextView.class
      );
  }

  @Override
  public void unbind() {
    VerificationReregisterFragment target = this.target;
    // Reaching this line means unbind was already called once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After this, delayed callbacks in the fragment see null views, which announceHeadline checks
    // for.
    target.nameEditTextLayout = null;
    target.phoneEditTextLayout = null;
    target.formLayout = null;
    target.verifyButton = null;
    target.loadingIndicator = null;
    target.headlineTextView = null;

    formLayoutView.setOnTouchListener(null);
    formLayoutView = null;
    verifyButtonView.setOnClickListener(null);
    verifyButtonView = null;
  }
}
