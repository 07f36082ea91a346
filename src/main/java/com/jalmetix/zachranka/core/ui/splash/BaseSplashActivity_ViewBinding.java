/*
 * Binds BaseSplashActivity to its layout: the constructor looks up each view in source by id and
 * assigns it to the activity's package-private fields. It then hooks the alarm and start-app
 * buttons to onAlarm and onStartApp. unbind reverses this by nulling the fields and removing both
 * click listeners, and it may run only once.
 */
package com.jalmetix.zachranka.core.ui.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmetix.zachranka.core.helpers.ui.AutoBackgroundButton;
import com.wang.avi.AVLoadingIndicatorView;

import hu.mentok.eletmento.R;

public class BaseSplashActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, where a null value marks the bindings as already cleared.
   */
  private BaseSplashActivity target;

  /**
   * These views are kept only so unbind can remove their listeners; the start button has no
   * activity field.
   */
  private View alarmButtonView;
  private View startButtonView;

  public BaseSplashActivity_ViewBinding(final BaseSplashActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.headlineTextView = Utils.findRequiredViewAsType(source, R.id.textview_splash_headline, "field 'headlineTextView'", TextView.class);
    target.appNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_splash_appname, "field 'appNameTextView'", TextView.class);
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.layout_splash_loadingindicator, "field 'loadingIndicator'", AVLoadingIndicatorView.class);
    target.userInfoLayout = Utils.findRequiredViewAsType(source, R.id.layout_splash_userinfo, "field 'userInfoLayout'", RelativeLayout.class);
    target.userInfoNameLabel = Utils.findRequiredViewAsType(source, R.id.textview_splash_userinfoname, "field 'userInfoNameLabel'", TextView.class);
    target.userInfoPhoneLabel = Utils.findRequiredViewAsType(source, R.id.textview_splash_userinfophone, "field 'userInfoPhoneLabel'", TextView.class);
    target.appIconImage = Utils.findRequiredViewAsType(source, R.id.imageview_splash_appicon, "field 'appIconImage'", ImageView.class);
    target.appNameBottomSpace = Utils.findRequiredViewAsType(source, R.id.space_splash_appnamebottom, "field 'appNameBottomSpace'", Space.class);
    target.appIconBottomSpace = Utils.findRequiredViewAsType(source, R.id.space_splash_appiconbottom, "field 'appIconBottomSpace'", Space.class);
    target.headlineTopSpace = Utils.findRequiredViewAsType(source, R.id.space_splash_headlinetop, "field 'headlineTopSpace'", Space.class);
    target.loadingIndicatorBottomSpace = Utils.findRequiredViewAsType(source, R.id.space_splash_loadingindicatorbottom, "field 'loadingIndicatorBottomSpace'", Space.class);
    target.buttonsLayout = Utils.findRequiredViewAsType(source, R.id.layout_splash_buttons, "field 'buttonsLayout'", RelativeLayout.class);
    // The alarm button is both a field and a click target, so it is found as a plain View, kept
    // for the listener, then cast for the field.
    view = Utils.findRequiredView(source, R.id.button_splash_alarm, "field 'alarmButton' and method 'onAlarm'");
    target.alarmButton = Utils.castView(view, R.id.button_splash_alarm, "field 'alarmButton'", AutoBackgroundButton.class);
    alarmButtonView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call onAlarm
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onAlarm();
      }
    });
    // This view is only a click target, and no field receives it.
    view = Utils.findRequiredView(source, R.id.button_splash_startapp, "method 'onStartApp'");
    startButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onStartApp();
      }
    });
  }

  @Override
  public void unbind() {
    BaseSplashActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headlineTextView = null;
    target.appNameTextView = null;
    target.loadingIndicator = null;
    target.userInfoLayout = null;
    target.userInfoNameLabel = null;
    target.userInfoPhoneLabel = null;
    target.appIconImage = null;
    target.appNameBottomSpace = null;
    target.appIconBottomSpace = null;
    target.headlineTopSpace = null;
    target.loadingIndicatorBottomSpace = null;
    target.buttonsLayout = null;
    target.alarmButton = null;

    // The anonymous listeners capture target, so removing them drops the views' references to the
    // activity.
    alarmButtonView.setOnClickListener(null);
    alarmButtonView = null;
    startButtonView.setOnClickListener(null);
    startButtonView = null;
  }
}
