/*
 * Provider for PoiRealmSource: each get() creates a fresh instance with an empty cache and injects
 * the provider's current context before returning it. newInstance alone leaves the context unset.
 */
package app.realm2;

import android.content.Context;

import javax.inject.Provider;

public final class PoiRealmSourceFactory implements Provider<PoiRealmSource> {
    private final Provider<Context> contextProvider;

    public PoiRealmSourceFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PoiRealmSourceFactory create(Provider<Context> contextProvider) {
        return new PoiRealmSourceFactory(contextProvider);
    }

    public static PoiRealmSource newInstance() {
        return new PoiRealmSource();
    }

    @Override
    public PoiRealmSource get() {
        PoiRealmSource instance = newInstance();
        PoiRealmSourceInjector.injectContext(instance, contextProvider.get());
        return instance;
    }
}
