/*
 * Static setters that write the resources, repository and context into package-private fields of
 * SortedItemsProvider. The resources resolve description strings while sorting, and the context is
 * used only for error reporting.
 */
package app.items;

import android.content.Context;

import app.alerts.PoiRepository;

import dagger.MembersInjector;

import resources.ResourceProvider;

public final class SortedItemsProviderMembersInjector {
  public static void setResources(SortedItemsProvider instance, ResourceProvider resources) {
    instance.resources = resources;
  }

  public static void setRepository(SortedItemsProvider instance, PoiRepository repository) {
    instance.repository = repository;
  }

  public static void setContext(SortedItemsProvider instance, Context context) {
    instance.context = context;
  }
}
