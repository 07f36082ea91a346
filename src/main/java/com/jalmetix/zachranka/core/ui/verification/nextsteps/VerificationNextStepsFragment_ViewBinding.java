/*
 * Binds VerificationNextStepsFragment's views in the constructor and undoes that in unbind. It
 * looks up the skip button, headline and profile button in the source view, stores the first two
 * in the fragment's fields, and wires both buttons to the fragment's click methods through
 * debouncing listeners.
 */
package com.jalmetix.zachranka.core.ui.verification.nextsteps;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.jalmetix.zachranka.core.helpers.ui.AutoBackgroundButton;

import hu.mentok.eletmento.R;

public class VerificationNextStepsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and uses that null to reject a
   * second call.
   */
  private VerificationNextStepsFragment target;

  /**
   * Kept so unbind can remove the skip button's listener; profileButtonView does the same for the
   * profile button, which has no field on the fragment.
   */
  private View skipButtonView;

  private View profileButtonView;

  public VerificationNextStepsFragment_ViewBinding(final VerificationNextStepsFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the inflated layout, and the description
    // string names the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.button_verificationnextsteps_skip, "field 'skipButton' and method 'onSkip'");
    target.skipButton = Utils.castView(view, R.id.button_verificationnextsteps_skip, "field 'skipButton'", AutoBackgroundButton.class);
    skipButtonView = view;
    // The debouncing listener ignores a click that arrives while a previous click is still being
    // handled, so a rapid double tap calls onSkip once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkip();
      }
    });
    target.headlineTextView = Utils.findRequiredViewAsType(source, R.id.textview_verificationnextsteps_headline, "field 'headlineTextView'", TextView.class);
    // Only the click is bound here; the profile button is kept locally for unbind and never stored
    // on the fragment.
    view = Utils.findRequiredView(source, R.id.button_verificationnextsteps_profile, "method 'onFillProfile'");
    profileButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFillProfile();
      }
    });
  }

  @Override
  public void unbind() {
    VerificationNextStepsFragment target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields makes the fragment's delayed headline announcement find null and skip.
    target.skipButton = null;
    target.headlineTextView = null;

    // Removing the listeners stops later taps from reaching a fragment whose views are gone.
    skipButtonView.setOnClickListener(null);
    skipButtonView = null;
    profileButtonView.setOnClickListener(null);
    profileButtonView = null;
  }
}
