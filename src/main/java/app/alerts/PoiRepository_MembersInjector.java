/*
 * Static setters, one per dependency, that assign PoiRepository's package-private fields directly.
 * They do no null check, and a repeat call overwrites the earlier value.
 */
package app.alerts;

import android.content.Context;

import app.realm2.PoiRealmSource;

import dagger.MembersInjector;

import com.google.gson.Gson;

import preferences.AppPreferences;

public final class PoiRepository_MembersInjector {
  public static void injectRealmProvider(PoiRepository instance, PoiRealmSource realmProvider) {
    instance.realmProvider = realmProvider;
  }

  public static void injectPreferences(PoiRepository instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectGson(PoiRepository instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectContext(PoiRepository instance, Context context) {
    instance.context = context;
  }
}
