/*
 * Static setters that write a PoiMarkerFactory's package-private resources and context fields
 * directly, with no checks.
 */
package app.poimap;

import android.content.Context;

import dagger.MembersInjector;

import resources.ResourceProvider;

public final class PoiMarkerFactoryMembersInjector {
  public static void injectResources(PoiMarkerFactory instance, ResourceProvider resources) {
    instance.resources = resources;
  }

  public static void injectContext(PoiMarkerFactory instance, Context context) {
    instance.context = context;
  }
}
