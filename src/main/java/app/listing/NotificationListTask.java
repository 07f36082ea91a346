/*
 * Fetches one page of local notifications for a region from the intra service and hands it on
 * without storing it. The chain starts from the token store's Single and flatMaps the OAuth token
 * into a service built from the region's config. It requests getNotifications with the stored page
 * and size, maps errors, then applies the IO and main-thread transformers. Injection happens at
 * the end of the constructor.
 */
package app.listing;

import com.jalmetix.zachranka.core.data.model.response.intra.IntraListResponse;
import com.jalmetix.zachranka.core.data.model.user.OAuthResponse;

import app.loader.AsyncLoader;

import app.AppComponentHolder;

import app.alerts.AppData;

import app.api.ApiServiceFactory;

import app.areas.LocalNotification;

import app.auth2.TokenProvider;

import app.model3.AppRegion;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.Scheduler;

import transformers.ErrorMapper;
import transformers.IoSchedulerProvider;
import transformers.MainSchedulerProvider;

public class NotificationListTask extends AsyncLoader<IntraListResponse<LocalNotification>> {

    /**
     * Left package-private so NotificationListTaskInjector can assign it; the same applies to the
     * other unannotated fields.
     */
    ApiServiceFactory apiService;

    MainSchedulerProvider mainScheduler;

    IoSchedulerProvider ioScheduler;

    ErrorMapper errorMapper;

    AppData context;

    TokenProvider sessionStore;

    /**
     * page and pageSize are fixed at construction, so each page needs its own task.
     */
    private int page;
    private int pageSize;
    private AppRegion session;

    public NotificationListTask(final AppRegion session, final int page, final int pageSize){
        this.page = page;
        this.pageSize = pageSize;
        this.session = session;
        AppComponentHolder.getInstance().getAppComponent().injectDependencies(this);
    }


    @Override
    protected Single<IntraListResponse<LocalNotification>> buildSingle() {
        return sessionStore.getToken().compose(this::withAuthorization);
    }

    private SingleSource<IntraListResponse<LocalNotification>> withAuthorization(final Single<OAuthResponse> source) {
        return source.flatMap(this::fetchNotifications);
    }

    private SingleSource<IntraListResponse<LocalNotification>> fetchNotifications(final OAuthResponse tokenCache) throws Throwable {
        return apiService.createIntraService(session.getConfig(), tokenCache)
                .getNotifications(page, pageSize)
                .compose(errorMapper.errorTransformer(context))
                .compose(ioScheduler.ioTransformer())
                .compose(mainScheduler.mainTransformer());
    }

    /**
     * Given to AsyncLoader as the subscribe scheduler: the RxJava io pool.
     */
    @Override
    protected Scheduler getSubscribeScheduler() {
        return io.reactivex.rxjava3.schedulers.Schedulers.io();
    }

}
