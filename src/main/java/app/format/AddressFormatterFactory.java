/*
 * Provider that builds an AddressFormatter and injects a ResourceProvider fetched from the wrapped
 * provider on each get(). The static create and newAddressFormatter helpers expose these steps
 * separately.
 */
package app.format;

import javax.inject.Provider;

import resources.ResourceProvider;

public final class AddressFormatterFactory implements Provider<AddressFormatter> {
  private final Provider<ResourceProvider> provider;

  public AddressFormatterFactory(Provider<ResourceProvider> provider) {
    this.provider = provider;
  }

  @Override
  public AddressFormatter get() {
    AddressFormatter instance = newAddressFormatter();
    AddressFormatterInjector.injectResources(instance, provider.get());
    return instance;
  }

  public static AddressFormatterFactory create(Provider<ResourceProvider> provider) {
    return new AddressFormatterFactory(provider);
  }

  public static AddressFormatter newAddressFormatter() {
    return new AddressFormatter();
  }
}
