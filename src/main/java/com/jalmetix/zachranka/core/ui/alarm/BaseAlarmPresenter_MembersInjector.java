/*
 * Sets each injected dependency of BaseAlarmPresenter by direct field assignment, one static
 * method per field. The presenter reads these fields without null checks, so alarmSession and the
 * others that bindView uses must be set before it runs. Method names do not always match field
 * names: injectHelper fills phoneFormatter and injectUserProvider fills userRepository.
 */
package com.jalmetix.zachranka.core.ui.alarm;

import app.alerts.AppData;

import app.format.CoordinateFormatter;

import app.geofence.AreaRepository;

import app.text.DefaultTextResolver;

import preferences.AppPreferences;

import resources.ResourceProvider;

import location2.LocationTracker;
import location2.What3WordsConverter;

import alarm.AlarmViewContract;

import dagger.MembersInjector;

public final class BaseAlarmPresenter_MembersInjector<T extends AlarmViewContract> {
  /**
   * phoneFormatter resolves the default headline text for an area in updateAlarmUi and
   * toggleTestMode.
   */
  public static <T extends AlarmViewContract> void injectHelper(BaseAlarmPresenter<T> instance,
      DefaultTextResolver phoneFormatter) {
    instance.phoneFormatter = phoneFormatter;
  }

  /**
   * The stored flag is passed to the view's setVisible in bindView.
   */
  public static <T extends AlarmViewContract> void injectDeafFriendly(BaseAlarmPresenter<T> instance,
      boolean deafFriendly) {
    instance.deafFriendly = deafFriendly;
  }

  public static <T extends AlarmViewContract> void injectLocationFormatter(BaseAlarmPresenter<T> instance,
      CoordinateFormatter locationFormatter) {
    instance.locationFormatter = locationFormatter;
  }

  public static <T extends AlarmViewContract> void injectSettings(BaseAlarmPresenter<T> instance,
      AreaRepository settings) {
    instance.settings = settings;
  }

  /**
   * alarmSession supports every position, permission, area and permission-request call in the
   * presenter.
   */
  public static <T extends AlarmViewContract> void injectAlarmSession(BaseAlarmPresenter<T> instance,
      LocationTracker alarmSession) {
    instance.alarmSession = alarmSession;
  }

  public static <T extends AlarmViewContract> void injectPreferences(BaseAlarmPresenter<T> instance,
      AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static <T extends AlarmViewContract> void injectStringProvider(BaseAlarmPresenter<T> instance,
      ResourceProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }

  /**
   * userRepository supplies the user whose medical info helps choose the touch mode in
   * refreshAlarmVisibility.
   */
  public static <T extends AlarmViewContract> void injectUserProvider(BaseAlarmPresenter<T> instance,
      AppData userRepository) {
    instance.userRepository = userRepository;
  }

  public static <T extends AlarmViewContract> void injectAlarmMessage(BaseAlarmPresenter<T> instance,
      What3WordsConverter alarmMessage) {
    instance.alarmMessage = alarmMessage;
  }
}
