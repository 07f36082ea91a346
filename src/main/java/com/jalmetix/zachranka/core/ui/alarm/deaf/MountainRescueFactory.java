/*
 * Supplies the mountainRescue flag by asking the module's isMountainRescue. get boxes the result,
 * and the static provide reads it without needing a factory.
 */
package com.jalmetix.zachranka.core.ui.alarm.deaf;

import dagger.internal.Factory;

public final class MountainRescueFactory implements Factory<Boolean> {
  private final AlarmDeafComponent.AlarmDeafModule module;

  public MountainRescueFactory(AlarmDeafComponent.AlarmDeafModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provide(module);
  }

  public static MountainRescueFactory create(AlarmDeafComponent.AlarmDeafModule module) {
    return new MountainRescueFactory(module);
  }

  public static boolean provide(AlarmDeafComponent.AlarmDeafModule instance) {
    return instance.isMountainRescue();
  }
}
