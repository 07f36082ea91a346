/*
 * Connects the activity's annotated fields to views in the inflated layout and wires the click and
 * touch handlers. Each lookup is a required one, so a layout missing an id fails right away with a
 * message naming the field or method. unbind reverses all of it and may be called only once.
 */
package com.jalmetix.zachranka.core.ui.alarm.mountainrescue;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.jalmetix.zachranka.core.helpers.ui.AutoImageView;
import com.wang.avi.AVLoadingIndicatorView;

import hu.mentok.eletmento.R;

public class AlarmMountainRescueActivity_ViewBinding implements Unbinder {
  private AlarmMountainRescueActivity target;

  private View activateBackgroundView;
  private View cancelView;

  /**
   * The suppression covers the touch listener set below, which lint flags when performClick is not
   * called for accessibility.
   */
  @SuppressLint("ClickableViewAccessibility")
  public AlarmMountainRescueActivity_ViewBinding(AlarmMountainRescueActivity target,
      View source) {
    this.target = target;

    target.infoLabel = Utils.findRequiredViewAsType(source, R.id.textview_alarmmountainrescue_info, "field 'infoLabel'", TextView.class);
    target.infoRegionLabel = Utils.findRequiredViewAsType(source, R.id.textview_alarmmountainrescue_inforegion, "field 'infoRegionLabel'", TextView.class);
    target.regionLoading = Utils.findRequiredViewAsType(source, R.id.layout_alarmmountainrescue_regionloadingindicator, "field 'regionLoading'", AVLoadingIndicatorView.class);
    target.activateButton = Utils.findRequiredViewAsType(source, R.id.button_alarmmountainrescue_activate, "field 'activateButton'", AutoImageView.class);
    // A single lookup serves the field, the click handler and the touch handler. The long
    // description string only shows up in the error raised when the id is missing.
    View view = Utils.findRequiredView(source, R.id.button_alarmmountainrescue_activatebackground, "field 'activateBackgroundButton', method 'onActivate', and method 'onActivateTouch'");
    target.activateBackgroundButton = Utils.castView(view, R.id.button_alarmmountainrescue_activatebackground, "field 'activateBackgroundButton'", AutoImageView.class);
    activateBackgroundView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the main thread
    // has moved on, so a fast double tap calls onActivate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActivate();
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onActivateTouch(v, event);
      }
    });
    target.headlineTextView = Utils.findRequiredViewAsType(source, R.id.textview_alarmmountainrescue_headline, "field 'headlineTextView'", TextView.class);
    // The cancel button is looked up only to attach its listener. It is not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.button_alarmmountainrescue_cancel, "method 'onCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    AlarmMountainRescueActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.infoLabel = null;
    target.infoRegionLabel = null;
    target.regionLoading = null;
    target.activateButton = null;
    target.activateBackgroundButton = null;
    target.headlineTextView = null;

    // Clearing the listeners stops the views from holding references back to the activity.
    activateBackgroundView.setOnClickListener(null);
    activateBackgroundView.setOnTouchListener(null);
    activateBackgroundView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
