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

import io.reactivex.rxjava3.core.a0_2;
import io.reactivex.rxjava3.core.e0_2;
import io.reactivex.rxjava3.core.z_2;

import transformers.ErrorMapper;
import transformers.IoSchedulerProvider;
import transformers.MainSchedulerProvider;

/**
 * Loads one page of region info; same token-then-request chain as the other list tasks.
 */
public class InfoListTask extends AsyncLoader<IntraListResponse<Region>> {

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
     * Injection happens last, so injected fields are null until this constructor returns.
     */
    public InfoListTask(final AppRegion session, final int page, final int pageSize){
        this.page = page;
        this.pageSize = pageSize;
        this.session = session;
        AppComponentHolder.getInstance().getComponent().injectInfoListTask(this);
    }


    @Override
    protected a0_2<IntraListResponse<Region>> load() {
        return sessionStore.getToken().e(this::withAuthorization);
    }

    private e0_2<IntraListResponse<Region>> withAuthorization(final a0_2<OAuthResponse> source) {
        return source.o(this::fetchInfo);
    }

    /**
     * Built per call with the current token; errors are mapped first, then work is moved to io and
     * results to main.
     */
    private e0_2<IntraListResponse<Region>> fetchInfo(final OAuthResponse tokenCache) throws Throwable {
        return apiService.createIntraService(session.getConfig(), tokenCache)
                .getInfo(page, pageSize)
                .e(errorMapper.errorTransformer(context))
                .e(ioScheduler.ioTransformer())
                .e(mainScheduler.mainTransformer());
    }

    @Override
    protected z_2 subscribeScheduler() {
        return tg.a_2.d();
    }

}
