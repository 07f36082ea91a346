/*
 * Builds RealmFilesCleaner objects for dependency injection. Each get call makes a new cleaner and
 * fills its three fields from the providers, asking every provider again on each call. The static
 * create and newInstance helpers let the factory, or a cleaner with nothing filled in, be made
 * without the constructor.
 */
package app.realm;

import android.content.Context;

import javax.inject.Provider;
import app.realm2.IntraRealmSource;
import app.realm2.PoiRealmSource;

public final class RealmFilesCleanerFactory implements Provider<RealmFilesCleaner> {
    private final Provider<PoiRealmSource> primaryConfigProvider;
    private final Provider<IntraRealmSource> secondaryConfigProvider;
    private final Provider<Context> contextProvider;

    public RealmFilesCleanerFactory(Provider<PoiRealmSource> primaryConfigProvider, Provider<IntraRealmSource> secondaryConfigProvider, Provider<Context> contextProvider) {
        this.primaryConfigProvider = primaryConfigProvider;
        this.secondaryConfigProvider = secondaryConfigProvider;
        this.contextProvider = contextProvider;
    }

    public static RealmFilesCleanerFactory create(Provider<PoiRealmSource> primaryConfigProvider, Provider<IntraRealmSource> secondaryConfigProvider, Provider<Context> contextProvider) {
        return new RealmFilesCleanerFactory(primaryConfigProvider, secondaryConfigProvider, contextProvider);
    }

    /**
     * The cleaner returned here has null source and context fields until the members injector sets
     * them.
     */
    public static RealmFilesCleaner newInstance() {
        return new RealmFilesCleaner();
    }

    @Override
    public RealmFilesCleaner get() {
        // The three inject calls set separate fields, so their order does not matter, but all must
        // run before cleanUp.
        RealmFilesCleaner instance = newInstance();
        RealmFilesCleanerMembersInjector.injectPrimaryConfig(instance, primaryConfigProvider.get());
        RealmFilesCleanerMembersInjector.injectSecondaryConfig(instance, secondaryConfigProvider.get());
        RealmFilesCleanerMembersInjector.injectContext(instance, contextProvider.get());
        return instance;
    }
}
