/*
 * Supplies PersistenceCompatibilityJnCryptor instances from a Context provider and a Gson
 * provider. Both providers are resolved only when get is called, not when the factory is created.
 * create wraps the providers without touching them. newInstance builds the wrapper from values the
 * caller has already resolved.
 */
package com.jalmetix.zachranka.core.compatibility.persistence;

import android.content.Context;

import javax.inject.Provider;

import com.google.gson.Gson;

public final class PersistenceCompatibilityJnCryptor_Factory implements Provider<PersistenceCompatibilityJnCryptor> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public PersistenceCompatibilityJnCryptor_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PersistenceCompatibilityJnCryptor get() {
    // No caching here, so two calls give two wrappers, and each one builds its own Hawk facade.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static PersistenceCompatibilityJnCryptor_Factory create(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new PersistenceCompatibilityJnCryptor_Factory(contextProvider, gsonProvider);
  }

  public static PersistenceCompatibilityJnCryptor newInstance(Context context, Gson gson) {
    return new PersistenceCompatibilityJnCryptor(context, gson);
  }
}
