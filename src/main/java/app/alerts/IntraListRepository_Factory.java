/*
 * javax.inject provider that builds an IntraListRepository with its no-argument constructor, then
 * fills its four package-private fields through IntraListRepository_MembersInjector.
 */
package app.alerts;

import android.content.Context;

import app.realm2.IntraRealmSource;

import com.google.gson.Gson;

import preferences.AppPreferences;

import javax.inject.Provider;

/**
 * Raw Provider type; get() still returns IntraListRepository through a covariant override.
 */
public final class IntraListRepository_Factory implements Provider {
  private final Provider<IntraRealmSource> realmProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  public IntraListRepository_Factory(Provider<IntraRealmSource> realmProvider,
      Provider<AppPreferences> preferencesProvider, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    this.realmProvider = realmProvider;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public IntraListRepository get() {
    // Each call builds a new repository and asks every dependency provider again, so nothing is
    // cached here; all four fields are set before the instance is returned.
    IntraListRepository instance = newInstance();
    IntraListRepository_MembersInjector.injectRealmProvider(instance, realmProvider.get());
    IntraListRepository_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    IntraListRepository_MembersInjector.injectGson(instance, gsonProvider.get());
    IntraListRepository_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static IntraListRepository_Factory create(Provider<IntraRealmSource> realmProvider,
      Provider<AppPreferences> preferencesProvider, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    return new IntraListRepository_Factory(realmProvider, preferencesProvider, gsonProvider, contextProvider);
  }

  /**
   * Returns a repository with every field null; it is usable only after the four inject methods
   * have run.
   */
  public static IntraListRepository newInstance() {
    return new IntraListRepository();
  }
}
