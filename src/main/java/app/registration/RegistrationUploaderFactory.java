/*
 * Provides RegistrationUploader instances. get creates one through newInstance, then sets its API
 * service factory, IO scheduler, main scheduler and context through
 * RegistrationUploaderMembersInjector. The registration itself is not injected, so callers still
 * pass it with withRegistration before use.
 */
package app.registration;

import android.content.Context;

import app.api.ApiServiceFactory;

import javax.inject.Provider;

import scheduler.IoScheduler;
import scheduler.MainScheduler;

public final class RegistrationUploaderFactory implements Provider<RegistrationUploader> {

    private final Provider<ApiServiceFactory> apiFactoryProvider;

    private final Provider<IoScheduler> ioSchedulerProvider;

    private final Provider<MainScheduler> mainSchedulerProvider;

    private final Provider<Context> contextProvider;

    public RegistrationUploaderFactory(
        Provider<ApiServiceFactory> apiFactoryProvider,
        Provider<IoScheduler> ioSchedulerProvider,
        Provider<MainScheduler> mainSchedulerProvider,
        Provider<Context> contextProvider) {
        this.apiFactoryProvider = apiFactoryProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.contextProvider = contextProvider;
    }

    public static RegistrationUploaderFactory create(
        Provider<ApiServiceFactory> apiFactoryProvider,
        Provider<IoScheduler> ioSchedulerProvider,
        Provider<MainScheduler> mainSchedulerProvider,
        Provider<Context> contextProvider) {
        return new RegistrationUploaderFactory(apiFactoryProvider, ioSchedulerProvider, mainSchedulerProvider, contextProvider);
    }

    public static RegistrationUploader newInstance() {
        return new RegistrationUploader();
    }

    @Override
    public RegistrationUploader get() {
        // The dependencies are filled in after construction, so the uploader cannot send anything
        // until all four setters below have run.
        RegistrationUploader instance = newInstance();
        RegistrationUploaderMembersInjector.injectApiFactory(instance, apiFactoryProvider.get());
        RegistrationUploaderMembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
        RegistrationUploaderMembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
        RegistrationUploaderMembersInjector.injectContext(instance, contextProvider.get());
        return instance;
    }
}
