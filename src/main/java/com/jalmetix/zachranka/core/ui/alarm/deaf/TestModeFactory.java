/*
 * Supplies the testMode flag from the module's isTestMode. get boxes the value, and the static
 * provide returns it unboxed.
 */
package com.jalmetix.zachranka.core.ui.alarm.deaf;

import dagger.internal.Factory;

public final class TestModeFactory implements Factory<Boolean> {
  private final AlarmDeafComponent.AlarmDeafModule module;

  public TestModeFactory(AlarmDeafComponent.AlarmDeafModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provide(module);
  }

  public static TestModeFactory create(AlarmDeafComponent.AlarmDeafModule module) {
    return new TestModeFactory(module);
  }

  public static boolean provide(AlarmDeafComponent.AlarmDeafModule instance) {
    return instance.isTestMode();
  }
}
