/*
 * Loads one page of places for a region from a remote list service as an asynchronous loader. The
 * constructor stores the paging values and the region, then fills the remaining fields through the
 * app component. buildSingle first waits for a token from tokenProvider, then uses it with the
 * region's config to build the service and request the page. The response then passes through
 * three transformers in a fixed order. The work is subscribed on the RxJava io scheduler.
 */
package app.intra.poi;

import app.loader.AsyncLoader;

import com.jalmetix.zachranka.core.data.model.response.intra.IntraListResponse;
import com.jalmetix.zachranka.core.data.model.user.OAuthResponse;

import app.AppComponentHolder;

import app.alerts.AppData;

import app.api.ApiServiceFactory;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.Scheduler;

import app.model2.Place;

import app.transform.IncidentSink;
import app.transform.DataStore;
import app.transform.RetryPolicy;

import app.auth2.TokenProvider;

import app.model3.AppRegion;

import io.reactivex.rxjava3.functions.Function;

public class PoiListRequest extends AsyncLoader<IntraListResponse<Place>> {
    /**
     * Page index and page size are passed unchanged to getPoi, with no range check here.
     */
    private int page;

    private int pageSize;

    private AppRegion appRegion;
    AppData appData;

    TokenProvider tokenProvider;

    ApiServiceFactory apiServiceFactory;

    RetryPolicy responseTransformer;

    IncidentSink appDataTransformer;

    DataStore authTransformer;

    public PoiListRequest(AppRegion appRegion, int page, int pageSize) {
        this.page = page;
        this.pageSize = pageSize;
        this.appRegion = appRegion;
        // Injection runs last in the constructor, so every field read in buildSingle is set before
        // a load can start.
        AppComponentHolder.getInstance().getAppComponent().injectDependencies(this);
    }

    private SingleSource requestPoi(OAuthResponse oAuthResponse) throws Throwable {
        // The composition order is appDataTransformer.report(appData), then
        // authTransformer.mapper(), then responseTransformer.mapper(). Each one sees the output of
        // the one before it.
        return this.apiServiceFactory.createIntraService(this.appRegion.getConfig(), oAuthResponse).getPoi(this.page, this.pageSize).compose(this.appDataTransformer.report(this.appData)).compose(this.authTransformer.mapper()).compose(this.responseTransformer.mapper());
    }

    private SingleSource loadPoi(Single tokenSource) {
        // flatMap starts the request only after the token Single emits, and a token error skips
        // the request.
        return tokenSource.flatMap((Function<OAuthResponse, SingleSource>) oAuthResponse -> requestPoi(oAuthResponse));
    }

    @Override // cb.AsyncLoader
    protected Single<IntraListResponse<Place>> buildSingle() {
        // compose hands the whole token Single to loadPoi, which chains the request onto it.
        return this.tokenProvider.getToken().compose(tokenSource -> loadPoi(tokenSource));
    }

    @Override // cb.AsyncLoader
    protected Scheduler getSubscribeScheduler() {
        return io.reactivex.rxjava3.schedulers.Schedulers.io();
    }
}
