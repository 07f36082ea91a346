/*
 * Provider that builds a fresh ApiServiceFactory on each get call and fills its client and gson
 * fields from the two wrapped providers, so nothing is cached here.
 */
package app.api;

import javax.inject.Provider;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

public final class ApiServiceFactory_Factory implements Provider {
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<Gson> gsonProvider;

    public ApiServiceFactory_Factory(final Provider<OkHttpClient> clientProvider, final Provider<Gson> gsonProvider) {
        this.clientProvider = clientProvider;
        this.gsonProvider = gsonProvider;
    }

    public static ApiServiceFactory_Factory create(final Provider<OkHttpClient> clientProvider, final Provider<Gson> gsonProvider) {
        return new ApiServiceFactory_Factory(clientProvider, gsonProvider);
    }

    public static ApiServiceFactory newInstance() {
        return new ApiServiceFactory();
    }

    @Override
    public ApiServiceFactory get() {
        // The fields are set after construction through the members injector, since
        // ApiServiceFactory has no constructor taking them; client goes first, then gson.
        final ApiServiceFactory instance = newInstance();
        ApiServiceFactory_MembersInjector.injectClient(instance, this.clientProvider.get());
        ApiServiceFactory_MembersInjector.injectGson(instance, this.gsonProvider.get());
        return instance;
    }
}
