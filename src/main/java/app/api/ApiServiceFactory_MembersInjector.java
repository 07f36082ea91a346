package app.api;

import k8.Gson;

import pi.OkHttpClient;

import ve.MembersInjector;

public final class ApiServiceFactory_MembersInjector implements MembersInjector<ApiServiceFactory> {
    public static void injectGson(final ApiServiceFactory instance, final Gson gson) {
        instance.gson = gson;
    }

    public static void injectClient(final ApiServiceFactory instance, final OkHttpClient client) {
        instance.client = client;
    }
}
