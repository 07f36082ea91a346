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

import io.reactivex.rxjava3.core.a0_2;
import io.reactivex.rxjava3.core.e0_2;
import io.reactivex.rxjava3.core.z_2;

import transformers.ErrorMapper;
import transformers.IoSchedulerProvider;
import transformers.MainSchedulerProvider;

/**
 * Loads one page of local notifications; the request waits on the token and builds the service
 * with it.
 */
public class NotificationListTask extends AsyncLoader<IntraListResponse<LocalNotification>> {

    ApiServiceFactory apiService;

    MainSchedulerProvider mainScheduler;

    IoSchedulerProvider ioScheduler;

    ErrorMapper errorMapper;

    AppData context;

    TokenProvider sessionStore;

    private int page;
    private int pageSize;
    private AppRegion session;

    /**
     * Injection is the constructor's last step, so injected fields are null before it returns.
     */
    public NotificationListTask(final AppRegion session, final int page, final int pageSize){
        this.page = page;
        this.pageSize = pageSize;
        this.session = session;
        AppComponentHolder.getInstance().getComponent().injectNotificationListTask(this);
    }


    @Override
    protected a0_2<IntraListResponse<LocalNotification>> load() {
        return sessionStore.getToken().e(this::withAuthorization);
    }

    private e0_2<IntraListResponse<LocalNotification>> withAuthorization(final a0_2<OAuthResponse> source) {
        return source.o(this::fetchNotifications);
    }

    /**
     * The service is rebuilt for each load with the current token; errors are mapped before
     * threading transformers apply.
     */
    private e0_2<IntraListResponse<LocalNotification>> fetchNotifications(final OAuthResponse tokenCache) throws Throwable {
        return apiService.createIntraService(session.getConfig(), tokenCache)
                .getNotifications(page, pageSize)
                .e(errorMapper.errorTransformer(context))
                .e(ioScheduler.ioTransformer())
                .e(mainScheduler.mainTransformer());
    }

    @Override
    protected z_2 subscribeScheduler() {
        return tg.a_2.d();
    }

}
