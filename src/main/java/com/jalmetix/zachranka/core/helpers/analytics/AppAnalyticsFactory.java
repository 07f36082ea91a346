/*
 * Provider that builds AppAnalytics from a provided Context; each get() makes a new instance with
 * its own event-time map and its own observer on the process lifecycle.
 */
package com.jalmetix.zachranka.core.helpers.analytics;

import android.content.Context;

import javax.inject.Provider;

public final class AppAnalyticsFactory implements Provider<AppAnalytics> {
  private final Provider<Context> contextProvider;

  public AppAnalyticsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppAnalytics get() {
    return newInstance(contextProvider.get());
  }

  public static AppAnalyticsFactory create(Provider<Context> contextProvider) {
    return new AppAnalyticsFactory(contextProvider);
  }

  public static AppAnalytics newInstance(Context context) {
    return new AppAnalytics(context);
  }
}
