/*
 * Static setters that assign each injected field of PoiListRequest directly. Those fields are
 * package-private, so this class must stay in app.intra.poi. Each method sets the field whose type
 * matches its second parameter, whatever the method is called. For example, injectScheduler sets
 * tokenProvider and injectIoScheduler sets responseTransformer.
 */
package app.intra.poi;

import app.alerts.AppData;

import app.api.ApiServiceFactory;

import app.transform.IncidentSink;
import app.transform.DataStore;
import app.transform.RetryPolicy;

import app.auth2.TokenProvider;

import dagger.MembersInjector;

public final class PoiListUseCaseMembersInjector {
    public static void injectScheduler(PoiListRequest poiListRequest, TokenProvider tokenProvider) {
        poiListRequest.tokenProvider = tokenProvider;
    }

    public static void injectMainThreadScheduler(PoiListRequest poiListRequest, IncidentSink appDataTransformer) {
        poiListRequest.appDataTransformer = appDataTransformer;
    }

    public static void injectPoiService(PoiListRequest poiListRequest, ApiServiceFactory apiServiceFactory) {
        poiListRequest.apiServiceFactory = apiServiceFactory;
    }

    public static void injectIoScheduler(PoiListRequest poiListRequest, RetryPolicy responseTransformer) {
        poiListRequest.responseTransformer = responseTransformer;
    }

    public static void injectAuthInteractor(PoiListRequest poiListRequest, DataStore authTransformer) {
        poiListRequest.authTransformer = authTransformer;
    }

    public static void injectUserRepository(PoiListRequest poiListRequest, AppData appData) {
        poiListRequest.appData = appData;
    }
}
