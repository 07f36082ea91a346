/*
 * Supplies IntraRealmSource objects for injection: each get() makes a new instance, with its own
 * empty cache, and sets its context from the provider before returning it. newInstance alone
 * leaves the context unset.
 */
package app.realm2;

import android.content.Context;

import javax.inject.Provider;

public final class IntraRealmSourceFactory implements Provider<IntraRealmSource> {
    private final Provider<Context> contextProvider;

    public IntraRealmSourceFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static IntraRealmSourceFactory create(Provider<Context> contextProvider) {
        return new IntraRealmSourceFactory(contextProvider);
    }

    public static IntraRealmSource newInstance() {
        return new IntraRealmSource();
    }

    @Override
    public IntraRealmSource get() {
        IntraRealmSource instance = newInstance();
        IntraRealmSourceInjector.injectContext(instance, contextProvider.get());
        return instance;
    }
}
