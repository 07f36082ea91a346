package app.geofence;

import android.content.Context;

public final class AreaRepositoryFactory implements dh.a_2<AreaRepository> {
    private final dh.a_2<Context> contextProvider;

    public AreaRepositoryFactory(dh.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public AreaRepository get() {
        AreaRepository instance = newInstance();
        // The context must be injected before use, because every raw resource lookup reads it.
        AreaRepositoryMembersInjector.injectContext(instance, contextProvider.get());
        return instance;
    }

    public static AreaRepositoryFactory create(dh.a_2<Context> contextProvider) {
        return new AreaRepositoryFactory(contextProvider);
    }

    public static AreaRepository newInstance() {
        return new AreaRepository();
    }
}
