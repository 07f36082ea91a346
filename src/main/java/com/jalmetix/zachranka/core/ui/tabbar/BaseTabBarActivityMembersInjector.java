/*
 * Static setters that write dependencies straight into BaseTabBarActivity fields, one field per
 * method, so a DI component can fill an activity it did not construct. Each call overwrites the
 * previous value.
 */
package com.jalmetix.zachranka.core.ui.tabbar;

import androidx.fragment.app.FragmentManager;

import intents.EmailIntentFactory;
import app.model3.AppRegionSettings;
import presentation.TabBarPresenter;
import resources.ResourceProvider;

public final class BaseTabBarActivityMembersInjector {
  /**
   * Stores the given AppRegionSettings in regionStore, which TabBarActivity reads when it first
   * builds the locator fragment.
   */
  public static void injectNavigator(BaseTabBarActivity instance, AppRegionSettings navigator) {
    instance.regionStore = navigator;
  }

  public static void injectFragmentManager(BaseTabBarActivity instance,
      FragmentManager fragmentManager) {
    instance.fragmentManager = fragmentManager;
  }

  public static void injectService(BaseTabBarActivity instance, EmailIntentFactory service) {
    instance.settingsHelper = service;
  }

  public static void injectEventBus(BaseTabBarActivity instance, TabBarPresenter eventBus) {
    instance.presenter = eventBus;
  }

  public static void injectDimensions(BaseTabBarActivity instance, ResourceProvider dimensions) {
    instance.resourceProvider = dimensions;
  }
}
