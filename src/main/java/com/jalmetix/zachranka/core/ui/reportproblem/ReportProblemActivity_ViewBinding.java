/*
 * Connects ReportProblemActivity to its layout: it fills seven view fields, sends touches on the
 * form background to onBackgroundTouch, and routes clicks on the send button and the back layout
 * to onSend and onBack. unbind nulls the fields and removes each listener, and throws if called a
 * second time.
 */
package com.jalmetix.zachranka.core.ui.reportproblem;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetix.zachranka.core.helpers.ui.AutoBackgroundButton;
import com.jalmetix.zachranka.core.helpers.ui.EditTextLayout;

import hu.mentok.eletmento.R;

public class ReportProblemActivity_ViewBinding implements Unbinder {
  private ReportProblemActivity target;

  private View formLayoutView;

  private View sendButtonView;

  private View backButtonView;

  /**
   * Lint's clickable-view warning is suppressed because the touch listener never calls
   * performClick.
   */
  @SuppressLint("ClickableViewAccessibility")
  public ReportProblemActivity_ViewBinding(final ReportProblemActivity target, View source) {
    this.target = target;

    View view;
    // The form layout is looked up once and used both as a field and as the touch target; castView
    // throws if it is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.layout_reportproblem, "field 'formLayout' and method 'onBackgroundTouch'");
    target.formLayout = Utils.castView(view, R.id.layout_reportproblem, "field 'formLayout'", LinearLayout.class);
    formLayoutView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Returning the handler's result lets unconsumed touches continue to the layout's own
        // handling.
        return target.onBackgroundTouch(v, event);
      }
    });
    target.messageEditTextLayout = Utils.findRequiredViewAsType(source, R.id.edittextlayout_reportproblem_message, "field 'messageEditTextLayout'", EditTextLayout.class);
    target.appVersionTextView = Utils.findRequiredViewAsType(source, R.id.textview_reportproblem_appversion, "field 'appVersionTextView'", TextView.class);
    target.databaseUpdateTextView = Utils.findRequiredViewAsType(source, R.id.textview_reportproblem_databaseupdate, "field 'databaseUpdateTextView'", TextView.class);
    target.userIdTextView = Utils.findRequiredViewAsType(source, R.id.textview_reportproblem_userid, "field 'userIdTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_reportproblem_send, "field 'sendButton' and method 'onSend'");
    target.sendButton = Utils.castView(view, R.id.button_reportproblem_send, "field 'sendButton'", AutoBackgroundButton.class);
    sendButtonView = view;
    // Debouncing ignores repeat taps until the current click has been processed, so a double tap
    // calls onSend once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSend();
      }
    });
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_reportproblem_title, "field 'titleTextView'", TextView.class);
    // The back layout is only a click target and is not stored in any field of the activity.
    view = Utils.findRequiredView(source, R.id.layout_reportproblem_back, "method 'onBack'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    ReportProblemActivity target = this.target;
    // A second unbind throws before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.formLayout = null;
    target.messageEditTextLayout = null;
    target.appVersionTextView = null;
    target.databaseUpdateTextView = null;
    target.userIdTextView = null;
    target.sendButton = null;
    target.titleTextView = null;

    // Removing each listener drops the view's reference back to the activity.
    formLayoutView.setOnTouchListener(null);
    formLayoutView = null;
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
