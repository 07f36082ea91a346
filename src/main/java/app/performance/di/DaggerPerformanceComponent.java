package app.performance.di;

import com.google.firebase.f_2;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.remoteconfig.c_2;

import i7.e_2;

import q2.i_2;

import s7.d_2;
import s7.g_2;
import s7.h_2;

/**
 * Builds the q7.e_2 graph from a single s7.a_2 module. Every dependency is taken from that module.
 */
public final class DaggerPerformanceComponent implements PerformanceComponent {
    private javax.inject.Provider<q7.e_2> performanceProvider;

    private javax.inject.Provider<f_2> firebaseProvider;

    private javax.inject.Provider<h7.b_2<c_2>> remoteConfigProvider;

    private javax.inject.Provider<e_2> installationsProvider;

    private javax.inject.Provider<h7.b_2<i_2>> transportProvider;

    private javax.inject.Provider<RemoteConfigManager> remoteConfigManagerProvider;

    private javax.inject.Provider<com.google.firebase.perf.config.a_2> configProvider;

    private javax.inject.Provider<SessionManager> sessionManagerProvider;

    public static final class Builder {

        private s7.a_2 module;

        private Builder() {
        }

        public Builder module(s7.a_2 module) {
            this.module = we.b_2.b(module);
            return this;
        }

        /**
         * The module and its class are passed to we.b_2.a before construction, so build expects
         * module() to have been called first.
         */
        public PerformanceComponent build() {
            we.b_2.a(this.module, s7.a_2.class);
            return new DaggerPerformanceComponent(this.module);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider field must be assigned before the q7.g_2.a call reads it. Moving that call
     * earlier would hand it null providers.
     */
    private void initialize(s7.a_2 module) {
        this.firebaseProvider = s7.c_2.a(module);
        this.remoteConfigProvider = s7.e_2.a(module);
        this.installationsProvider = d_2.a(module);
        this.transportProvider = h_2.a(module);
        this.remoteConfigManagerProvider = s7.f_2.a(module);
        this.configProvider = s7.b_2.a(module);
        g_2 sessionManagerFactory = g_2.a(module);
        this.sessionManagerProvider = sessionManagerFactory;
        // Only this provider is wrapped by we.a_2.a. The others are used as their factories return
        // them.
        this.performanceProvider = we.a_2.a(q7.g_2.a(this.firebaseProvider, this.remoteConfigProvider, this.installationsProvider, this.transportProvider, this.remoteConfigManagerProvider, this.configProvider, sessionManagerFactory));
    }

    private DaggerPerformanceComponent(s7.a_2 module) {
        initialize(module);
    }

    @Override // app.performance.di.PerformanceComponent
    public q7.e_2 getPerformance() {
        return this.performanceProvider.get();
    }
}
