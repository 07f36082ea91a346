/*
 * Assigns the formatter's package-access resources field, which the unknown-address text depends
 * on.
 */
package app.format;

import dagger.MembersInjector;

import resources.ResourceProvider;

public final class AddressFormatterInjector {
  public static void injectResources(AddressFormatter instance, ResourceProvider resources) {
    instance.resources = resources;
  }
}
