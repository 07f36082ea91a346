/*
 * Assigns the navigator field that applyConfiguration reads for font scale and text size.
 */
package com.jalmetix.zachranka.core.ui.splash;

import splash.SplashView;

import resources.ResourceProvider;

public final class BaseSplashActivityMembersInjector<T extends SplashView> {
  public static <T extends SplashView> void injectNavigator(BaseSplashActivity<T> instance,
      ResourceProvider navigator) {
    instance.navigator = navigator;
  }
}
