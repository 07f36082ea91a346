package com.jalmetix.zachranka.core.ui.alarm.deaf;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetix.zachranka.core.helpers.ui.AutoBackgroundButton;
import com.jalmetix.zachranka.core.helpers.ui.OptionControlLayout;
import com.wang.avi.AVLoadingIndicatorView;

import hu.mentok.eletmento.R;

/**
 * Connects AlarmDeafActivity's fields to views in the inflated layout and wires the activate, chat
 * and cancel buttons to their handlers; unbind undoes all of it. The constructor looks up each
 * view by id, and a missing or wrongly typed view throws at once, naming the field or method in
 * the message. The three button views are also kept here, so unbind can remove their click
 * listeners. A binding can be unbound only once.
 */
public class AlarmDeafActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AlarmDeafActivity target;

  /**
   * Kept, like chatView and cancelView, only so unbind can clear the listener.
   */
  private View activateView;

  private View chatView;

  private View cancelView;

  public AlarmDeafActivity_ViewBinding(AlarmDeafActivity target, View source) {
    this.target = target;

    target.deafOptionsLayout = Utils.findRequiredViewAsType(source, R.id.layout_alarmdeaf_options, "field 'deafOptionsLayout'", LinearLayout.class);
    target.deafOptionsMountainRescueLayout = Utils.findRequiredViewAsType(source, R.id.layout_alarmdeaf_optionsmountainrescue, "field 'deafOptionsMountainRescueLayout'", LinearLayout.class);
    View view;
    // One lookup serves both the field and the click handler. The description string names both
    // for the error message.
    view = Utils.findRequiredView(source, R.id.button_alarmdeaf_activate, "field 'activateButton' and method 'onActivate'");
    target.activateButton = Utils.castView(view, R.id.button_alarmdeaf_activate, "field 'activateButton'", AutoBackgroundButton.class);
    activateView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been reset,
    // so a double tap does not call onActivate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActivate();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_alarmdeaf_chat, "field 'chatButton' and method 'onChat'");
    target.chatButton = Utils.castView(view, R.id.button_alarmdeaf_chat, "field 'chatButton'", AutoBackgroundButton.class);
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChat();
      }
    });
    target.chatButtonLayout = Utils.findRequiredViewAsType(source, R.id.layout_alarmdeaf_chat, "field 'chatButtonLayout'", RelativeLayout.class);
    target.chatLoadingIndicator = Utils.findRequiredViewAsType(source, R.id.layout_alarmdeaf_chatloadingindicator, "field 'chatLoadingIndicator'", AVLoadingIndicatorView.class);
    target.headlineTextView = Utils.findRequiredViewAsType(source, R.id.textview_alarmdeaf_headline, "field 'headlineTextView'", TextView.class);
    // The cancel button has only a click method and no field, so the view is kept only here.
    view = Utils.findRequiredView(source, R.id.button_alarmdeaf_cancel, "method 'onCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    // The list order follows the ids in the @BindViews annotation. listFilteringNull drops null
    // entries, but required lookups throw rather than return null.
    target.deafOptionControls = Utils.listFilteringNull(new OptionControlLayout[]{
        Utils.findRequiredViewAsType(source, R.id.layout_alarmdeaf_optioninjury, "field 'deafOptionControls'", OptionControlLayout.class),
        Utils.findRequiredViewAsType(source, R.id.layout_alarmdeaf_optionheavybleeding, "field 'deafOptionControls'", OptionControlLayout.class),
        Utils.findRequiredViewAsType(source, R.id.layout_alarmdeaf_optionstuffiness, "field 'deafOptionControls'", OptionControlLayout.class),
        Utils.findRequiredViewAsType(source, R.id.layout_alarmdeaf_optiontrafficaccident, "field 'deafOptionControls'", OptionControlLayout.class),
        Utils.findRequiredViewAsType(source, R.id.layout_alarmdeaf_optionhelpingsomeone, "field 'deafOptionControls'", OptionControlLayout.class),
        Utils.findRequiredViewAsType(source, R.id.layout_alarmdeaf_optionchestpain, "field 'deafOptionControls'", OptionControlLayout.class),
        Utils.findRequiredViewAsType(source, R.id.layout_alarmdeaf_optionallergicreaction, "field 'deafOptionControls'", OptionControlLayout.class),
        Utils.findRequiredViewAsType(source, R.id.layout_alarmdeaf_optionstomachache, "field 'deafOptionControls'", OptionControlLayout.class),
        Utils.findRequiredViewAsType(source, R.id.layout_alarmdeaf_optionunconsciousness, "field 'deafOptionControls'", OptionControlLayout.class)
    });
    // The four mountain-rescue controls, kept in annotation order.
    target.deafOptionControlsMountainRescue = Utils.listFilteringNull(new OptionControlLayout[]{
        Utils.findRequiredViewAsType(source, R.id.layout_alarmdeaf_optionavalanche, "field 'deafOptionControlsMountainRescue'", OptionControlLayout.class),
        Utils.findRequiredViewAsType(source, R.id.layout_alarmdeaf_optionlost, "field 'deafOptionControlsMountainRescue'", OptionControlLayout.class),
        Utils.findRequiredViewAsType(source, R.id.layout_alarmdeaf_optiondeadlock, "field 'deafOptionControlsMountainRescue'", OptionControlLayout.class),
        Utils.findRequiredViewAsType(source, R.id.layout_alarmdeaf_optionmountaininjury, "field 'deafOptionControlsMountainRescue'", OptionControlLayout.class)
    });
    // The row lists are built the same way and later resized in applyConfiguration.
    target.deafOptionControlsRows = Utils.listFilteringNull(new LinearLayout[]{
        Utils.findRequiredViewAsType(source, R.id.layout_alarmdeaf_rowfirst, "field 'deafOptionControlsRows'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.layout_alarmdeaf_rowsecond, "field 'deafOptionControlsRows'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.layout_alarmdeaf_rowthird, "field 'deafOptionControlsRows'", LinearLayout.class)
    });
    target.deafOptionControlsMountainRescueRows = Utils.listFilteringNull(new LinearLayout[]{
        Utils.findRequiredViewAsType(source, R.id.layout_alarmdeaf_rowmountainrescuefirst, "field 'deafOptionControlsMountainRescueRows'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.layout_alarmdeaf_rowmountainrescuesecond, "field 'deafOptionControlsMountainRescueRows'", LinearLayout.class)
    });
  }

  @Override
  public void unbind() {
    AlarmDeafActivity target = this.target;
    // Unbinding twice throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields makes later code on the activity see no views. focusHeadline checks for
    // this.
    target.deafOptionsLayout = null;
    target.deafOptionsMountainRescueLayout = null;
    target.activateButton = null;
    target.chatButton = null;
    target.chatButtonLayout = null;
    target.chatLoadingIndicator = null;
    target.headlineTextView = null;
    target.deafOptionControls = null;
    target.deafOptionControlsMountainRescue = null;
    target.deafOptionControlsRows = null;
    target.deafOptionControlsMountainRescueRows = null;

    // Removing the listeners stops the views from keeping a reference to the unbound activity.
    activateView.setOnClickListener(null);
    activateView = null;
    chatView.setOnClickListener(null);
    chatView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
