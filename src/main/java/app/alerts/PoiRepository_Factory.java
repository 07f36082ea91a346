/*
 * javax.inject provider that creates a PoiRepository with its no-argument constructor and fills
 * its four package-private fields through PoiRepository_MembersInjector.
 */
package app.alerts;

import android.content.Context;

import app.realm2.PoiRealmSource;

import com.google.gson.Gson;

import preferences.AppPreferences;

import javax.inject.Provider;

/**
 * Raw Provider type; get() narrows its return type to PoiRepository.
 */
public final class PoiRepository_Factory implements Provider {
  private final Provider<PoiRealmSource> realmProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  public PoiRepository_Factory(Provider<PoiRealmSource> realmProvider,
      Provider<AppPreferences> preferencesProvider, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    this.realmProvider = realmProvider;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PoiRepository get() {
    // Builds a new repository on each call and asks every dependency provider again; the instance
    // is returned only after all four inject calls.
    PoiRepository instance = newInstance();
    PoiRepository_MembersInjector.injectRealmProvider(instance, realmProvider.get());
    PoiRepository_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    PoiRepository_MembersInjector.injectGson(instance, gsonProvider.get());
    PoiRepository_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static PoiRepository_Factory create(Provider<PoiRealmSource> realmProvider,
      Provider<AppPreferences> preferencesProvider, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    return new PoiRepository_Factory(realmProvider, preferencesProvider, gsonProvider, contextProvider);
  }

  /**
   * Returns a bare repository whose fields all stay null until injected.
   */
  public static PoiRepository newInstance() {
    return new PoiRepository();
  }
}
