package com.jalmetix.zachranka.core.ui.maintenance;

import maintenance.MaintenanceConfig;

/**
 * Writes the activity's injected field directly, so it must stay package visible.
 */
public final class MaintenanceActivity_MembersInjector {

  /**
   * Replaces any earlier value, and stores the given remoteConfig as is, null included.
   */
  public static void injectRemoteConfig(MaintenanceActivity instance, MaintenanceConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
