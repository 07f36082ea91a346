/*
 * The provider itself is a lazily created singleton held in a nested class. get and create still
 * return a new MaintenanceConfig on each call, and each one needs its own init.
 */
package maintenance;

import javax.inject.Provider;

public final class MaintenanceConfigFactory
    implements Provider<MaintenanceConfig> {
  @Override
  public MaintenanceConfig get() {
    return create();
  }

  public static MaintenanceConfigFactory getInstance() {
    return MaintenanceConfigFactory.SingletonHolder.get();
  }

  public static MaintenanceConfig create() {
    return new MaintenanceConfig();
  }

  private static final class SingletonHolder {
    private static final MaintenanceConfigFactory INSTANCE = new MaintenanceConfigFactory();

    static MaintenanceConfigFactory get() {
      return SingletonHolder.INSTANCE;
    }
  }
}
