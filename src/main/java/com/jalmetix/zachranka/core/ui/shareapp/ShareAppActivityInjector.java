/*
 * Static setters that assign the share helper, presenter and resource provider to
 * ShareAppActivity's package-private fields. They do no checking, so a null argument leaves that
 * field null until the activity uses it.
 */
package com.jalmetix.zachranka.core.ui.shareapp;

import resources.ResourceProvider;
import intents.EmailIntentFactory;
import app.shareapp.ShareAppPresenter;

import dagger.MembersInjector;

public final class ShareAppActivityInjector {
  public static void injectShareHelper(ShareAppActivity instance, EmailIntentFactory shareHelper) {
    instance.shareHelper = shareHelper;
  }

  public static void injectPresenter(ShareAppActivity instance, ShareAppPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectStringProvider(ShareAppActivity instance,
      ResourceProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
