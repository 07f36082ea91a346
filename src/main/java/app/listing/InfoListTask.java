/*
 * Fetches one page of intra info entries, typed as Region items, for a region without storing
 * them. A token from the token store is flatMapped into a call on an intra service built from the
 * region's config and that token. Errors go through the mapper, then the IO and main-thread
 * transformers apply. Dependencies are injected in the constructor after page, pageSize and region
 * are recorded.
 */
package app.listing;

import com.jalmetix.zachranka.core.data.model.response.intra.IntraListResponse;
import com.jalmetix.zachranka.core.data.model.user.OAuthResponse;

import app.loader.AsyncLoader;

import app.AppComponentHolder;

import app.alerts.AppData;

import app.api.ApiServiceFactory;

import app.areas.Region;

import app.auth2.TokenProvider;

import app.model3.AppRegion;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.Scheduler;

import transformers.ErrorMapper;
import transformers.IoSchedulerProvider;
import transformers.MainSchedulerProvider;

public class InfoListTask extends AsyncLoader<IntraListResponse<Region>> {

    /**
     * Package-private so InfoListTaskInjector can set it; the other unannotated fields follow the
     * same rule.
     */
    ApiServiceFactory apiService;

    MainSchedulerProvider mainScheduler;

    IoSchedulerProvider ioScheduler;

    ErrorMapper errorMapper;

    AppData context;

    TokenProvider sessionStore;

    /**
     * Sent unchanged to getInfo; no range check happens here.
     */
    private int page;
    private int pageSize;
    private AppRegion session;

    public InfoListTask(final AppRegion session, final int page, final int pageSize){
        this.page = page;
        this.pageSize = pageSize;
        this.session = session;
        AppComponentHolder.getInstance().getAppComponent().injectDependencies(this);
    }


    @Override
    protected Single<IntraListResponse<Region>> buildSingle() {
        return sessionStore.getToken().compose(this::withAuthorization);
    }

    private SingleSource<IntraListResponse<Region>> withAuthorization(final Single<OAuthResponse> source) {
        return source.flatMap(this::fetchInfo);
    }

    private SingleSource<IntraListResponse<Region>> fetchInfo(final OAuthResponse tokenCache) throws Throwable {
        return apiService.createIntraService(session.getConfig(), tokenCache)
                .getInfo(page, pageSize)
                .compose(errorMapper.errorTransformer(context))
                .compose(ioScheduler.ioTransformer())
                .compose(mainScheduler.mainTransformer());
    }

    /**
     * Hands AsyncLoader the RxJava io pool as the subscribe scheduler.
     */
    @Override
    protected Scheduler getSubscribeScheduler() {
        return io.reactivex.rxjava3.schedulers.Schedulers.io();
    }

}
