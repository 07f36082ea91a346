/*
 * Attaches the result screen's views to the fragment. The constructor finds the headline and
 * continue button in the inflated layout, stores them in the fragment's fields and sends button
 * clicks to onContinue. unbind undoes all of this exactly once, clearing the fields and the
 * listener so the fragment holds no views afterwards.
 */
package com.jalmetix.zachranka.core.ui.verification.result;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetix.zachranka.core.helpers.ui.AutoBackgroundButton;

import hu.mentok.eletmento.R;

/**
 * Binds the result layout to the fragment.
 */
public class VerificationResultFragment_ViewBinding implements Unbinder {
  private VerificationResultFragment target;

  private View continueButtonView;

  public VerificationResultFragment_ViewBinding(final VerificationResultFragment target, View source) {
    this.target = target;

    View view;
    target.headlineTextView = Utils.findRequiredViewAsType(source, R.id.textview_verificationresult_headline, "field 'headlineTextView'", TextView.class);
    // One lookup serves both the button field and its click handler. Butter Knife's required
    // lookups throw if the id is absent, and castView throws if the view has a different type.
    view = Utils.findRequiredView(source, R.id.button_verificationresult_continue, "field 'continueButton' and method 'onContinue'");
    target.continueButton = Utils.castView(view, R.id.button_verificationresult_continue, "field 'continueButton'", AutoBackgroundButton.class);
    continueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinue();
      }
    });
  }

  @Override
  public void unbind() {
    VerificationResultFragment target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headlineTextView = null;
    target.continueButton = null;

    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
  }
}
