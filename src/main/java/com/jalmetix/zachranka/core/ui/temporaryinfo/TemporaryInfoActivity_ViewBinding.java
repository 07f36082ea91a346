/*
 * Ties the activity's annotated fields to views in the inflated layout and routes touch and click
 * events to its handler methods. The constructor looks up each required view by id, casts and
 * assigns it, and attaches listeners; views that carry listeners are also kept here so unbind can
 * detach them. unbind clears every bound field on the activity and every listener set here, and
 * works once only.
 */
package com.jalmetix.zachranka.core.ui.temporaryinfo;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.jalmetix.zachranka.core.helpers.ui.AutoBackgroundButton;
import com.jalmetix.zachranka.core.helpers.ui.EditTextLayout;

import hu.mentok.eletmento.R;

public class TemporaryInfoActivity_ViewBinding implements Unbinder {
  private TemporaryInfoActivity target;

  private View formLayoutView;

  private View setValidityView;

  private View backView;

  /**
   * The lint warning is suppressed because the touch listener never calls performClick.
   */
  @SuppressLint("ClickableViewAccessibility")
  public TemporaryInfoActivity_ViewBinding(final TemporaryInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_temporaryinfo, "field 'formLayout' and method 'onBackgroundTouch'");
    target.formLayout = Utils.castView(view, R.id.layout_temporaryinfo, "field 'formLayout'", LinearLayout.class);
    formLayoutView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // Whatever onBackgroundTouch returns decides whether the touch is consumed.
        return target.onBackgroundTouch(p0, p1);
      }
    });
    target.messageEditTextLayout = Utils.findRequiredViewAsType(source, R.id.edittextlayout_temporaryinfo_message, "field 'messageEditTextLayout'", EditTextLayout.class);
    view = Utils.findRequiredView(source, R.id.button_temporaryinfo_setvalidity, "field 'setValidityButton' and method 'onSetValidity'");
    target.setValidityButton = Utils.castView(view, R.id.button_temporaryinfo_setvalidity, "field 'setValidityButton'", AutoBackgroundButton.class);
    setValidityView = view;
    // DebouncingOnClickListener ignores further clicks arriving in quick succession, so a double
    // tap triggers onSetValidity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetValidity();
      }
    });
    target.validityTimeLayout = Utils.findRequiredViewAsType(source, R.id.layout_temporaryinfo_validitytime, "field 'validityTimeLayout'", RelativeLayout.class);
    target.validityTimeTextView = Utils.findRequiredViewAsType(source, R.id.textview_temporaryinfo_validitytime, "field 'validityTimeTextView'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_temporaryinfo_title, "field 'titleTextView'", TextView.class);
    // The back view only gets a click handler and is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.layout_temporaryinfo_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    TemporaryInfoActivity target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so delayed work in the activity has to check
    // them, as announceTitle does.
    target.formLayout = null;
    target.messageEditTextLayout = null;
    target.setValidityButton = null;
    target.validityTimeLayout = null;
    target.validityTimeTextView = null;
    target.titleTextView = null;

    formLayoutView.setOnTouchListener(null);
    formLayoutView = null;
    setValidityView.setOnClickListener(null);
    setValidityView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
