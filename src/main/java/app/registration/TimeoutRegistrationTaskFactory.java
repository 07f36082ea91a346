/*
 * Provides TimeoutRegistrationTask instances. get creates one with newInstance, then sets its
 * context and its CompactRecordBuilder through the members injector. The registration is left
 * unset and must be supplied with withRegistration before the task runs, since createCompletable
 * reads its config.
 */
package app.registration;

import android.content.Context;

import app.report.CompactRecordBuilder;

import javax.inject.Provider;

public final class TimeoutRegistrationTaskFactory implements Provider<TimeoutRegistrationTask> {

    private final Provider<Context> contextProvider;

    private final Provider<CompactRecordBuilder> repositoryProvider;

    public TimeoutRegistrationTaskFactory(Provider<Context> contextProvider, Provider<CompactRecordBuilder> repositoryProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static TimeoutRegistrationTaskFactory create(Provider<Context> contextProvider, Provider<CompactRecordBuilder> repositoryProvider) {
        return new TimeoutRegistrationTaskFactory(contextProvider, repositoryProvider);
    }

    public static TimeoutRegistrationTask newInstance() {
        return new TimeoutRegistrationTask();
    }

    @Override
    public TimeoutRegistrationTask get() {
        TimeoutRegistrationTask instance = newInstance();
        TimeoutRegistrationTaskMembersInjector.injectContext(instance, contextProvider.get());
        TimeoutRegistrationTaskMembersInjector.injectRepository(instance, repositoryProvider.get());
        return instance;
    }
}
