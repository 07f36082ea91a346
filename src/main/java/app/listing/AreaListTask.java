/*
 * Loads one page of intra areas for a region and keeps it locally before handing it on.
 * buildSingle takes the token store's Single and flatMaps the OAuth token into a service built
 * from the region's config. That service requests the page, and errors go through the mapper. On
 * success the page is written to Realm, then the IO and main-thread transformers apply. The
 * injected fields are filled at the end of the constructor.
 */
package app.listing;

import com.jalmetix.zachranka.core.data.model.data.intra.Area;
import com.jalmetix.zachranka.core.data.model.response.intra.IntraListResponse;
import com.jalmetix.zachranka.core.data.model.user.OAuthResponse;

import app.loader.AsyncLoader;

import app.AppComponentHolder;

import app.alerts.AppData;

import app.api.ApiServiceFactory;

import app.auth2.TokenProvider;

import app.model3.AppRegion;

import app.realm2.IntraRealmSource;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.realm.Realm;

import transformers.ErrorMapper;
import transformers.IoSchedulerProvider;
import transformers.MainSchedulerProvider;

public class AreaListTask extends AsyncLoader<IntraListResponse<Area>> {

    /**
     * Package-private so AreaListTaskInjector can assign it; the other unannotated fields below
     * follow the same rule.
     */
    ApiServiceFactory apiService;

    MainSchedulerProvider mainScheduler;

    IoSchedulerProvider ioScheduler;

    ErrorMapper errorMapper;

    AppData context;

    TokenProvider sessionStore;

    IntraRealmSource realmSource;

    /**
     * page and pageSize go unchanged to getAreas, and page also decides in storeAreas whether
     * stored areas are cleared first.
     */
    private int page;
    private int pageSize;
    private AppRegion session;

    public AreaListTask(final AppRegion session, final int page, final int pageSize){
        this.page = page;
        this.pageSize = pageSize;
        this.session = session;
        AppComponentHolder.getInstance().getAppComponent().injectDependencies(this);
    }


    @Override
    protected Single<IntraListResponse<Area>> buildSingle() {
        return sessionStore.getToken().compose(this::withAuthorization);
    }

    private SingleSource<IntraListResponse<Area>> withAuthorization(final Single<OAuthResponse> source) {
        return source.flatMap(this::fetchAreas);
    }

    /**
     * Storing sits in doOnSuccess, so a request that ends in error never reaches storeAreas and
     * leaves Realm as it was.
     */
    private SingleSource<IntraListResponse<Area>> fetchAreas(final OAuthResponse tokenCache) throws Throwable {
        return apiService.createIntraService(session.getConfig(), tokenCache)
                .getAreas(page, pageSize)
                .compose(errorMapper.errorTransformer(context))
                .doOnSuccess(this::storeAreas)
                .compose(ioScheduler.ioTransformer())
                .compose(mainScheduler.mainTransformer());
    }

    /**
     * Keeps the loaded page in the region's intra store; the first page replaces the stored areas.
     */
    private void storeAreas(final IntraListResponse<Area> response) throws Throwable {
        Realm realm = realmSource.createRealm(session);
        try {
            realm.executeTransaction(r -> {
                // Only page exactly 1 clears: page 2 appends its items to those already stored,
                // and any other value, such as 0, also appends.
                if (page == 1) {
                    r.delete(Area.class);
                }
                r.insert(response.items());
            });
        } finally {
            // Closed in finally so the Realm opened for this write is released even when the
            // transaction throws.
            realm.close();
        }
    }

    @Override
    protected Scheduler getSubscribeScheduler() {
        return io.reactivex.rxjava3.schedulers.Schedulers.io();
    }

}
