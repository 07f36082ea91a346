/*
 * Connects the alarm activation screen to its layout. The constructor looks up each required view
 * by id, checks its type and stores it in the activity's package-visible field. It also wires the
 * confirm and cancel buttons to debounced click listeners that call onConfirm and onCancel. unbind
 * undoes all of this once and throws if it is called again.
 */
package com.jalmetix.zachranka.core.ui.alarm.activation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetix.zachranka.core.helpers.ui.AutoBackgroundButton;

import hu.mentok.eletmento.R;

public class AlarmActivationActivity_ViewBinding implements Unbinder {
  private AlarmActivationActivity target;

  /**
   * Kept only so unbind can detach the click listener; the cancel button has no field on the
   * activity either.
   */
  private View confirmButtonView;

  private View cancelButtonView;

  public AlarmActivationActivity_ViewBinding(AlarmActivationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, quoting the given description, when the id is missing or the
    // view has another type.
    target.alarmActivationControl = Utils.findRequiredViewAsType(source, R.id.layout_alarmactivation_progress, "field 'alarmActivationControl'", AlarmActivationControlView.class);
    target.headlineTextView = Utils.findRequiredViewAsType(source, R.id.textview_alarmactivation_headlineactivation, "field 'headlineTextView'", TextView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.textview_alarmactivation_status, "field 'statusTextView'", TextView.class);
    target.infoTextView = Utils.findRequiredViewAsType(source, R.id.textview_alarmactivation_info, "field 'infoTextView'", TextView.class);
    target.mountainRescueImage = Utils.findRequiredViewAsType(source, R.id.imageview_alarmactivation_mountainrescue, "field 'mountainRescueImage'", ImageView.class);
    target.confirmationLayout = Utils.findRequiredViewAsType(source, R.id.layout_alarmactivation_confirmation, "field 'confirmationLayout'", LinearLayout.class);
    target.activationLayout = Utils.findRequiredViewAsType(source, R.id.layout_alarmactivation_activation, "field 'activationLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.button_alarmactivation_confirm, "field 'confirmButton' and method 'onConfirm'");
    target.confirmButton = Utils.castView(view, R.id.button_alarmactivation_confirm, "field 'confirmButton'", AutoBackgroundButton.class);
    confirmButtonView = view;
    // ButterKnife's debouncing listener drops a click that arrives right after one it has just
    // handled, so a double tap does not confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_alarmactivation_cancel, "method 'onCancel'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    AlarmActivationActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alarmActivationControl = null;
    target.headlineTextView = null;
    target.statusTextView = null;
    target.infoTextView = null;
    target.mountainRescueImage = null;
    target.confirmationLayout = null;
    target.activationLayout = null;
    target.confirmButton = null;

    // The listeners are removed so the buttons no longer call into the activity.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
