/*
 * Static setters that write each dependency straight into IntraListRepository's package-private
 * fields, one field per method. They do no null check, and calling one again replaces the earlier
 * value.
 */
package app.alerts;

import android.content.Context;

import app.realm2.IntraRealmSource;

import dagger.MembersInjector;

import com.google.gson.Gson;

import preferences.AppPreferences;

public final class IntraListRepository_MembersInjector {
  public static void injectRealmProvider(IntraListRepository instance,
      IntraRealmSource realmProvider) {
    instance.realmProvider = realmProvider;
  }

  public static void injectPreferences(IntraListRepository instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectGson(IntraListRepository instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectContext(IntraListRepository instance, Context context) {
    instance.context = context;
  }
}
