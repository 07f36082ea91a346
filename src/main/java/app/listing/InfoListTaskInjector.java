/*
 * Static setters, each assigning one package-private dependency field of InfoListTask, one for
 * each of the six dependencies that task declares. They perform no null checks and impose no
 * order, so a field stays null until its setter is called.
 */
package app.listing;

import app.alerts.AppData;

import app.api.ApiServiceFactory;

import app.auth2.TokenProvider;

import dagger.MembersInjector;

import transformers.ErrorMapper;
import transformers.IoSchedulerProvider;
import transformers.MainSchedulerProvider;

public final class InfoListTaskInjector {

    public static void setSessionStore(InfoListTask task, TokenProvider s) {
        task.sessionStore = s;
    }

    public static void setErrorMapper(InfoListTask task, ErrorMapper e) {
        task.errorMapper = e;
    }

    public static void setApiService(InfoListTask task, ApiServiceFactory a) {
        task.apiService = a;
    }

    public static void setMainScheduler(InfoListTask task, MainSchedulerProvider m) {
        task.mainScheduler = m;
    }

    public static void setIoScheduler(InfoListTask task, IoSchedulerProvider i) {
        task.ioScheduler = i;
    }

    public static void setContext(InfoListTask task, AppData s) {
        task.context = s;
    }
}
