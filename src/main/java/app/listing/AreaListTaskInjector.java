/*
 * Static setters, each writing one package-private dependency field of AreaListTask, including the
 * Realm source that only the area task needs. Nothing here checks for null or enforces an order,
 * and any field stays null until its setter runs.
 */
package app.listing;

import app.alerts.AppData;

import app.api.ApiServiceFactory;

import app.auth2.TokenProvider;

import app.realm2.IntraRealmSource;

import dagger.MembersInjector;

import transformers.ErrorMapper;
import transformers.IoSchedulerProvider;
import transformers.MainSchedulerProvider;

public final class AreaListTaskInjector {

    public static void setSessionStore(AreaListTask task, TokenProvider s) {
        task.sessionStore = s;
    }

    public static void setErrorMapper(AreaListTask task, ErrorMapper e) {
        task.errorMapper = e;
    }

    public static void setApiService(AreaListTask task, ApiServiceFactory a) {
        task.apiService = a;
    }

    public static void setMainScheduler(AreaListTask task, MainSchedulerProvider m) {
        task.mainScheduler = m;
    }

    public static void setIoScheduler(AreaListTask task, IoSchedulerProvider i) {
        task.ioScheduler = i;
    }

    public static void setContext(AreaListTask task, AppData s) {
        task.context = s;
    }

    /**
     * Supplies the Realm source that storeAreas uses to open the region's store.
     */
    public static void setRealmSource(AreaListTask task, IntraRealmSource r) {
        task.realmSource = r;
    }
}
