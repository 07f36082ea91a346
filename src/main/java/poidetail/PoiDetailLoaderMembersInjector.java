/*
 * Writes each dependency straight into the package-private field of the same name on a
 * PoiDetailLoader, with no checks, so a null argument leaves that field null.
 */
package poidetail;

import android.content.Context;

import app.format.UrlStripper;

import resources.ResourceProvider;

import intents.EmailIntentFactory;

import dagger.MembersInjector;

public final class PoiDetailLoaderMembersInjector {

  public static void injectStrings(PoiDetailLoader instance, ResourceProvider strings) {
    instance.strings = strings;
  }

  public static void injectIntents(PoiDetailLoader instance, EmailIntentFactory intents) {
    instance.intents = intents;
  }

  public static void injectLinks(PoiDetailLoader instance, UrlStripper links) {
    instance.links = links;
  }

  public static void injectContext(PoiDetailLoader instance, Context context) {
    instance.context = context;
  }
}
