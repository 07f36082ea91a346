/*
 * Connects an AlarmFragment to its inflated layout, on top of the base binding. The constructor
 * looks up the required views, stores them in the fragment's fields and attaches debounced click
 * listeners that call the fragment's handlers. unbind clears those fields and listeners again. The
 * super constructor runs first and super.unbind runs last, so the base bindings wrap this class's
 * own.
 */
package com.jalmetix.zachranka.core.ui.alarm;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetix.zachranka.core.helpers.ui.AutoImageView;
import com.jalmetix.zachranka.core.helpers.ui.BadgeView;

import hu.mentok.eletmento.R;

public class AlarmFragment_ViewBinding extends BaseAlarmFragment_ViewBinding {
  /**
   * Kept so unbind can clear the fragment's fields. It becomes null after the first unbind, which
   * marks the bindings as cleared.
   */
  private AlarmFragment alarmFragment;

  /**
   * Click targets are stored separately so unbind can remove their listeners before dropping them.
   */
  private View mountainRescueButtonView;

  private View topRightButtonView;

  public AlarmFragment_ViewBinding(final AlarmFragment alarmFragment, View view) {
    super(alarmFragment, view);
    this.alarmFragment = alarmFragment;

    View view2;
    alarmFragment.mountainRescueTextView = Utils.findRequiredViewAsType(view, R.id.textview_alarm_mountainrescue, "field 'mountainRescueTextView'", AppCompatTextView.class);
    view2 = Utils.findRequiredView(view, R.id.button_alarm_mountainrescue, "field 'mountainRescueButton' and method 'onMountainRescue'");
    alarmFragment.mountainRescueButton = Utils.castView(view2, R.id.button_alarm_mountainrescue, "field 'mountainRescueButton'", AutoImageView.class);
    mountainRescueButtonView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        alarmFragment.onMountainRescue();
      }
    });
    alarmFragment.cantTalkButton = Utils.findRequiredViewAsType(view, R.id.button_alarm_canttalk, "field 'cantTalkButton'", AutoImageView.class);
    alarmFragment.generalPartnerLayout = Utils.findRequiredViewAsType(view, R.id.layout_alarm_generalpartnervodafone, "field 'generalPartnerLayout'", LinearLayout.class);
    alarmFragment.notificationsBadge = Utils.findRequiredViewAsType(view, R.id.badgeview_alarm_notifications, "field 'notificationsBadge'", BadgeView.class);
    // The view parameter is reused here for the top-right button, so every lookup against the root
    // layout must come before this line.
    view = Utils.findRequiredView(view, R.id.button_alarm_topright, "method 'onNotifications'");
    this.topRightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        alarmFragment.onNotifications();
      }
    });
  }

  @Override
  public void unbind() {
    AlarmFragment alarmFragment = this.alarmFragment;
    // A second unbind finds alarmFragment null and throws IllegalStateException instead of
    // clearing twice.
    if (alarmFragment != null) {
      this.alarmFragment = null;
      alarmFragment.mountainRescueTextView = null;
      alarmFragment.mountainRescueButton = null;
      alarmFragment.cantTalkButton = null;
      alarmFragment.generalPartnerLayout = null;
      alarmFragment.notificationsBadge = null;
      this.mountainRescueButtonView.setOnClickListener(null);
      this.mountainRescueButtonView = null;
      this.topRightButtonView.setOnClickListener(null);
      this.topRightButtonView = null;
      super.unbind();
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
