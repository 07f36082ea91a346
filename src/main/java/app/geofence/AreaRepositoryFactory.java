/*
 * Provides AreaRepository instances: get builds a new repository, injects the context from the
 * provider and then calls init, so each call starts its own background area load.
 */
package app.geofence;

import android.content.Context;

public final class AreaRepositoryFactory implements javax.inject.Provider<AreaRepository> {
    private final javax.inject.Provider<Context> contextProvider;

    public AreaRepositoryFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public AreaRepository get() {
        AreaRepository instance = newInstance();
        AreaRepositoryMembersInjector.injectContext(instance, contextProvider.get());
        // Must follow the injection, since loading resolves resources through the context.
        instance.init();
        return instance;
    }

    public static AreaRepositoryFactory create(javax.inject.Provider<Context> contextProvider) {
        return new AreaRepositoryFactory(contextProvider);
    }

    public static AreaRepository newInstance() {
        return new AreaRepository();
    }
}
