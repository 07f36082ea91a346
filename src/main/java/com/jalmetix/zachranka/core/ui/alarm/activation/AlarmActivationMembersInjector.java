/*
 * Static helpers that write injected values straight into fields of the alarm activation activity.
 * Each call overwrites its field with no null check, so all of them must run before the activity
 * reads those fields.
 */
package com.jalmetix.zachranka.core.ui.alarm.activation;

import intents.EmailIntentFactory;

import resources.ResourceProvider;

import com.jalmetix.zachranka.core.helpers.analytics.AppAnalytics;

import dagger.MembersInjector;

import contract.AlarmActivationPresenter;

public final class AlarmActivationMembersInjector
    {

  public AlarmActivationMembersInjector() { }

  public static void injectPresenter(AlarmActivationActivity instance, AlarmActivationPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectStringProvider(AlarmActivationActivity instance, ResourceProvider stringProvider) {
    instance.resourceProvider = stringProvider;
  }

  /**
   * The callEnabled value is stored in the activity's mountainRescue field, not in a field named
   * after it.
   */
  public static void injectCallEnabled(AlarmActivationActivity instance, boolean callEnabled) {
    instance.mountainRescue = callEnabled;
  }

  public static void injectTestMode(AlarmActivationActivity instance, boolean testMode) {
    instance.testMode = testMode;
  }

  public static void injectDispatcher(AlarmActivationActivity instance, EmailIntentFactory dispatcher) {
    instance.intentFactory = dispatcher;
  }

  public static void injectTracker(AlarmActivationActivity instance, AppAnalytics tracker) {
    instance.tracker = tracker;
  }
}
