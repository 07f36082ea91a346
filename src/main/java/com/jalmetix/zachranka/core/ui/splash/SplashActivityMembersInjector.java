/*
 * Assigns the presenter that inject attaches and getSplashPresenter returns.
 */
package com.jalmetix.zachranka.core.ui.splash;

public final class SplashActivityMembersInjector {
  public static void injectPresenter(SplashActivity instance, SplashPresenter presenter) {
    instance.presenter = presenter;
  }
}
