/*
 * Writes the PoiRepository into ItemsProvider's package-private field; ItemsProviderFactory.get
 * calls it.
 */
package app.items;

import app.alerts.PoiRepository;

import dagger.MembersInjector;

public final class ItemsProviderMembersInjector {
  public static void setRepository(ItemsProvider instance, PoiRepository repository) {
    instance.repository = repository;
  }
}
