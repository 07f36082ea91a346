/*
 * Static setters that assign InfoItemsLoader's package-private repository and strings fields,
 * called by InfoItemsLoaderFactory right after construction.
 */
package info;

import app.alerts.IntraListRepository;

import resources.ResourceProvider;

import dagger.MembersInjector;

public final class InfoItemsMembersInjector {
  public static void injectRepository(InfoItemsLoader instance,
      IntraListRepository repository) {
    instance.pageRepository = repository;
  }

  public static void injectStrings(InfoItemsLoader instance, ResourceProvider strings) {
    instance.strings = strings;
  }
}
