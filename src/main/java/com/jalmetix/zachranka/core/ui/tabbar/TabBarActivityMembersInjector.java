/*
 * Static setters for the two fields TabBarActivity declares for injection; applyConfiguration
 * reads dimensions, so it must be set before that runs.
 */
package com.jalmetix.zachranka.core.ui.tabbar;

import maintenance.MaintenanceConfig;
import resources.ResourceProvider;

public final class TabBarActivityMembersInjector {
  public static void injectScreenHelper(TabBarActivity instance,
      MaintenanceConfig screenHelper) {
    instance.screenHelper = screenHelper;
  }

  public static void injectDimensions(TabBarActivity instance, ResourceProvider dimensions) {
    instance.dimensions = dimensions;
  }
}
