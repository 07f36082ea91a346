/*
 * Static setters that each write one injected dependency straight into a field of
 * AlarmDeafActivity. Each setter needs its field to be visible within the package, which is why
 * those fields are not private.
 */
package com.jalmetix.zachranka.core.ui.alarm.deaf;

import dagger.MembersInjector;

import intents.EmailIntentFactory;
import resources.ResourceProvider;
import app.videochat.VideoChatPresenter;

public final class AlarmDeafActivity_MembersInjector {
  public static void injectScreenScaler(AlarmDeafActivity instance, ResourceProvider screenScaler) {
    instance.screenScaler = screenScaler;
  }

  public static void injectPresenter(AlarmDeafActivity instance, VideoChatPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectHelper(AlarmDeafActivity instance, EmailIntentFactory helper) {
    instance.helper = helper;
  }

  public static void injectSession(AlarmDeafActivity instance,
      com.jalmetix.zachranka.core.helpers.analytics.AppAnalytics session) {
    instance.session = session;
  }
}
