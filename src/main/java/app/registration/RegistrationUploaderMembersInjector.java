/*
 * Static setters for the four package-private dependencies of RegistrationUploader, called from
 * its factory's get; each one only assigns a field, so the order of the calls does not matter.
 */
package app.registration;

import android.content.Context;

import app.api.ApiServiceFactory;

import scheduler.IoScheduler;
import scheduler.MainScheduler;

import dagger.MembersInjector;

public final class RegistrationUploaderMembersInjector {

    public static void injectContext(RegistrationUploader instance, Context context) {
        instance.context = context;
    }

    public static void injectApiFactory(RegistrationUploader instance, ApiServiceFactory serviceFactory) {
        instance.serviceFactory = serviceFactory;
    }

    public static void injectMainScheduler(RegistrationUploader instance, MainScheduler schedulerMain) {
        instance.mainScheduler = schedulerMain;
    }

    public static void injectIoScheduler(RegistrationUploader instance, IoScheduler schedulerIO) {
        instance.ioScheduler = schedulerIO;
    }
}
