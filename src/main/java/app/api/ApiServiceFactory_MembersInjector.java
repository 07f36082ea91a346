/*
 * Static setters that write ApiServiceFactory's package-private fields, reachable only because
 * both classes share a package.
 */
package app.api;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import dagger.MembersInjector;

public final class ApiServiceFactory_MembersInjector {
    public static void injectGson(final ApiServiceFactory instance, final Gson gson) {
        instance.gson = gson;
    }

    public static void injectClient(final ApiServiceFactory instance, final OkHttpClient client) {
        instance.client = client;
    }
}
