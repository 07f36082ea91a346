/*
 * Dagger component that builds and hands out one FirebasePerformance instance. builder() returns a
 * Builder, module() stores a module that must not be null, and build() checks that module() was
 * called before running the private constructor. The constructor calls initialize, which creates
 * one factory for each provides method of the module and passes seven of them to
 * FirebasePerformance_Factory. getPerformance reads from the DoubleCheck-wrapped provider, so the
 * first call creates the instance and later calls on the same component return that same object.
 */
package app.performance.di;

import com.google.firebase.FirebaseApp;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import com.google.firebase.installations.FirebaseInstallationsApi;

import com.google.android.datatransport.TransportFactory;

import com.google.firebase.perf.injection.modules.FirebasePerformanceModule_ProvidesFirebaseInstallationsFactory;
import com.google.firebase.perf.injection.modules.FirebasePerformanceModule_ProvidesSessionManagerFactory;
import com.google.firebase.perf.injection.modules.FirebasePerformanceModule_ProvidesTransportFactoryProviderFactory;

/**
 * Builds the FirebasePerformance graph from a single FirebasePerformanceModule. Every dependency is taken from that module.
 */
public final class DaggerPerformanceComponent implements PerformanceComponent {
    /**
     * The only memoizing provider, filled by initialize.
     */
    private javax.inject.Provider<com.google.firebase.perf.FirebasePerformance> performanceProvider;

    private javax.inject.Provider<FirebaseApp> firebaseProvider;

    /**
     * A provider that yields a Firebase Provider, so the remote config component is resolved at
     * two levels.
     */
    private javax.inject.Provider<com.google.firebase.inject.Provider<RemoteConfigComponent>> remoteConfigProvider;

    private javax.inject.Provider<FirebaseInstallationsApi> installationsProvider;

    private javax.inject.Provider<com.google.firebase.inject.Provider<TransportFactory>> transportProvider;

    private javax.inject.Provider<RemoteConfigManager> remoteConfigManagerProvider;

    private javax.inject.Provider<com.google.firebase.perf.config.ConfigResolver> configProvider;

    /**
     * Holds the same factory object that initialize passes directly to
     * FirebasePerformance_Factory.
     */
    private javax.inject.Provider<SessionManager> sessionManagerProvider;

    public static final class Builder {

        private com.google.firebase.perf.injection.modules.FirebasePerformanceModule module;

        /**
         * Private, so instances come only from builder().
         */
        private Builder() {
        }

        public Builder module(com.google.firebase.perf.injection.modules.FirebasePerformanceModule module) {
            // A null module throws here, in module(), instead of later in build().
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * The module and its class are passed to Preconditions.checkBuilderRequirement before construction, so build expects
         * module() to have been called first.
         */
        public PerformanceComponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(this.module, com.google.firebase.perf.injection.modules.FirebasePerformanceModule.class);
            return new DaggerPerformanceComponent(this.module);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider field must be assigned before the FirebasePerformance_Factory.create call reads it. Moving that call
     * earlier would hand it null providers.
     */
    private void initialize(com.google.firebase.perf.injection.modules.FirebasePerformanceModule module) {
        this.firebaseProvider = com.google.firebase.perf.injection.modules.FirebasePerformanceModule_ProvidesFirebaseAppFactory.create(module);
        this.remoteConfigProvider = com.google.firebase.perf.injection.modules.FirebasePerformanceModule_ProvidesRemoteConfigComponentFactory.create(module);
        this.installationsProvider = FirebasePerformanceModule_ProvidesFirebaseInstallationsFactory.create(module);
        this.transportProvider = FirebasePerformanceModule_ProvidesTransportFactoryProviderFactory.create(module);
        this.remoteConfigManagerProvider = com.google.firebase.perf.injection.modules.FirebasePerformanceModule_ProvidesRemoteConfigManagerFactory.create(module);
        this.configProvider = com.google.firebase.perf.injection.modules.FirebasePerformanceModule_ProvidesConfigResolverFactory.create(module);
        // Kept in a local variable so that the same object goes into the field and into the
        // factory call below.
        FirebasePerformanceModule_ProvidesSessionManagerFactory sessionManagerFactory = FirebasePerformanceModule_ProvidesSessionManagerFactory.create(module);
        this.sessionManagerProvider = sessionManagerFactory;
        // Only this provider is wrapped by DoubleCheck.provider. The others are used as their factories return
        // them.
        this.performanceProvider = dagger.internal.DoubleCheck.provider(com.google.firebase.perf.FirebasePerformance_Factory.create(this.firebaseProvider, this.remoteConfigProvider, this.installationsProvider, this.transportProvider, this.remoteConfigManagerProvider, this.configProvider, sessionManagerFactory));
    }

    /**
     * Private, so construction goes only through Builder.build(), which has already checked the
     * module.
     */
    private DaggerPerformanceComponent(com.google.firebase.perf.injection.modules.FirebasePerformanceModule module) {
        initialize(module);
    }

    @Override // app.performance.di.PerformanceComponent
    public com.google.firebase.perf.FirebasePerformance getPerformance() {
        // The first call builds FirebasePerformance from the module's factories. Later calls on
        // this component return the cached instance.
        return this.performanceProvider.get();
    }
}
