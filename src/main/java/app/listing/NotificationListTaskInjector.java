/*
 * Static setters, each writing one package-private dependency field of NotificationListTask, one
 * per dependency it declares. No null checks or call order apply. Any field whose setter has not
 * run stays null, and fetchNotifications would throw a NullPointerException when it dereferences
 * it.
 */
package app.listing;

import app.alerts.AppData;

import app.api.ApiServiceFactory;

import app.auth2.TokenProvider;

import dagger.MembersInjector;

import transformers.ErrorMapper;
import transformers.IoSchedulerProvider;
import transformers.MainSchedulerProvider;

public final class NotificationListTaskInjector {

    public static void setSessionStore(NotificationListTask task, TokenProvider s) {
        task.sessionStore = s;
    }

    public static void setErrorMapper(NotificationListTask task, ErrorMapper e) {
        task.errorMapper = e;
    }

    public static void setApiService(NotificationListTask task, ApiServiceFactory a) {
        task.apiService = a;
    }

    public static void setMainScheduler(NotificationListTask task, MainSchedulerProvider m) {
        task.mainScheduler = m;
    }

    public static void setIoScheduler(NotificationListTask task, IoSchedulerProvider i) {
        task.ioScheduler = i;
    }

    public static void setContext(NotificationListTask task, AppData s) {
        task.context = s;
    }
}
