/*
 * Binds the alarm fragment's views with ButterKnife. The constructor looks up each required view
 * in source, stores it in the fragment's fields, and attaches debounced click listeners that call
 * onTestMode, onLocation, onBack and onDeafOptions. The four clickable views are kept on this
 * object so unbind() can detach their listeners. A missing view or a view of the wrong type makes
 * the constructor fail at once, so no field is left null. unbind() clears every bound field and
 * listener and may run only once.
 */
package com.jalmetix.zachranka.core.ui.alarm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetix.zachranka.core.helpers.ui.AutoImageView;

import hu.mentok.eletmento.R;

public class BaseAlarmFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind() so it can null the fragment's fields; null afterwards marks the binding as
   * cleared.
   */
  private BaseAlarmFragment target;

  /**
   * These four views are kept only so unbind() can remove their click listeners.
   */
  private View testModeView;

  private View locationView;

  private View backView;

  private View deafOptionsView;

  public BaseAlarmFragment_ViewBinding(final BaseAlarmFragment fragment, View source) {
    this.target = fragment;

    // Utils.findRequiredViewAsType fetches a view by id and casts it to the given class; the quoted text names the
    // field in the error when that lookup fails.
    fragment.rootLayout = Utils.findRequiredViewAsType(source, R.id.layout_alarm, "field 'rootLayout'", LinearLayout.class);
    fragment.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_alarm_bottom, "field 'bottomLayout'", LinearLayout.class);
    fragment.topLayout = Utils.findRequiredViewAsType(source, R.id.layout_alarm_top, "field 'topLayout'", RelativeLayout.class);
    fragment.alarmControl = Utils.findRequiredViewAsType(source, R.id.layout_alarm_activationcontrol, "field 'alarmControl'", AlarmControlView.class);
    fragment.coordinatesTextView = Utils.findRequiredViewAsType(source, R.id.textview_alarm_coordinates, "field 'coordinatesTextView'", TextView.class);
    fragment.testModeTextView = Utils.findRequiredViewAsType(source, R.id.textview_alarm_testmodeview, "field 'testModeTextView'", AppCompatTextView.class);
    fragment.topRightTextView = Utils.findRequiredViewAsType(source, R.id.textview_alarm_topright, "field 'topRightTextView'", AppCompatTextView.class);
    fragment.cantTalkTextView = Utils.findRequiredViewAsType(source, R.id.textview_alarm_canttalk, "field 'cantTalkTextView'", AppCompatTextView.class);
    fragment.buttonTestTextView = Utils.findRequiredViewAsType(source, R.id.textview_alarm_testmode, "field 'buttonTestTextView'", AppCompatTextView.class);
    fragment.buttonBackTextView = Utils.findRequiredViewAsType(source, R.id.textview_alarm_back, "field 'buttonBackTextView'", AppCompatTextView.class);
    fragment.headlineTextView = Utils.findRequiredViewAsType(source, R.id.textview_alarm_headline, "field 'headlineTextView'", TextView.class);
    fragment.pressHintTextView = Utils.findRequiredViewAsType(source, R.id.textview_alarm_presshint, "field 'pressHintTextView'", TextView.class);

    View v;
    // Looked up as a plain View first so the same instance can be cast into the field and also
    // receive a listener; the message names both in case the lookup fails.
    v = Utils.findRequiredView(source, R.id.button_alarm_testmode, "field 'testModeButton' and method 'onTestMode'");
    fragment.testModeButton = Utils.castView(v, R.id.button_alarm_testmode, "field 'testModeButton'", AutoImageView.class);
    testModeView = v;
    // DebouncingOnClickListener ignores further clicks on bound views until the current one has
    // been handled, so a quick double tap calls onTestMode once.
    v.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onTestMode();
      }
    });

    v = Utils.findRequiredView(source, R.id.layout_alarm_location, "field 'locationLayout' and method 'onLocation'");
    fragment.locationLayout = Utils.castView(v, R.id.layout_alarm_location, "field 'locationLayout'", RelativeLayout.class);
    locationView = v;
    v.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onLocation();
      }
    });

    v = Utils.findRequiredView(source, R.id.button_alarm_back, "field 'backButton' and method 'onBack'");
    fragment.backButton = Utils.castView(v, R.id.button_alarm_back, "field 'backButton'", AutoImageView.class);
    backView = v;
    v.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onBack();
      }
    });
    // topRightButton and headlineLayout get no listener, so unbind() only nulls them.
    fragment.topRightButton = Utils.findRequiredViewAsType(source, R.id.button_alarm_topright, "field 'topRightButton'", AutoImageView.class);
    fragment.headlineLayout = Utils.findRequiredViewAsType(source, R.id.layout_alarm_headline, "field 'headlineLayout'", LinearLayout.class);

    // The can't-talk button is bound to a click handler only; no fragment field receives it, so
    // deafOptionsView is the only reference kept.
    v = Utils.findRequiredView(source, R.id.button_alarm_canttalk, "method 'onDeafOptions'");
    deafOptionsView = v;
    v.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onDeafOptions();
      }
    });
  }

  @Override
  public void unbind() {
    // The copy to a local lets this.target be cleared first while the fragment's fields are still
    // reached through the copy.
    BaseAlarmFragment target = this.target;
    // A second call finds target already null and throws, so teardown happens once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.rootLayout = null;
    target.bottomLayout = null;
    target.topLayout = null;
    target.alarmControl = null;
    target.coordinatesTextView = null;
    target.testModeTextView = null;
    target.topRightTextView = null;
    target.cantTalkTextView = null;
    target.buttonTestTextView = null;
    target.buttonBackTextView = null;
    target.headlineTextView = null;
    target.pressHintTextView = null;
    target.testModeButton = null;
    target.locationLayout = null;
    target.backButton = null;
    target.topRightButton = null;
    target.headlineLayout = null;

    // Listeners are removed through the kept views, because the fragment's fields were set to null
    // just above.
    testModeView.setOnClickListener(null);
    testModeView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    backView.setOnClickListener(null);
    backView = null;
    deafOptionsView.setOnClickListener(null);
    deafOptionsView = null;
  }
}
