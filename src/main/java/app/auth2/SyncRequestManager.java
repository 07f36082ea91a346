/*
 * Posts the current user, device and notification areas to one backend per app region, and
 * collects the replies into a map keyed by region. fetchForTypes reads the user, the device and
 * the default region's areas, then waits for a token from TokenProvider. buildRequests then starts
 * one request per region on the io scheduler and zips them, and getEnabledRequests first narrows
 * the default regions to the enabled ones. Each region's reply passes through that region's
 * ResultCache, and a failed region becomes an empty OptionalValue, so only regions that answered
 * appear in the result. The default region's reply also updates the stored notification areas.
 */
package app.auth2;

import android.content.Context;

import com.jalmetix.zachranka.core.data.model.user.OAuthResponse;
import com.jalmetix.zachranka.core.data.model.user.User;
import com.jalmetix.zachranka.core.helpers.network.NetworkManager;

import app.alerts.AppData;
import com.jalmetix.zachranka.core.data.model.data.intra.Area;
import app.alerts.DefaultComponent;
import app.alerts.DeviceInfo;
import app.alerts.NotificationRepository;
import app.alerts.RootComponent;
import app.api.ApiServiceFactory;
import app.areas.IntraUser;
import app.dataset.UserDetails;
import app.model.Device;
import app.model3.AppRegion;
import app.model3.AppRegionSettings;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.cache.ResultCache;

import app.transformers.ErrorHandler;
import app.transformers.ResponseMapper;
import app.transformers.Scheduler;

import retrofit2.adapter.rxjava3.Result;

import wrappers.OptionalValue;

import services.MobileServices;

public class SyncRequestManager {
    /**
     * The constructor fills this with one ResultCache for each region in
     * AppRegionSettings.defaultRegions; buildRequests adds no request for a region that has no
     * entry here.
     */
    private final Map<AppRegion, ResultCache<Result<IntraUser>>> requestsByType = new HashMap<>();

    TokenProvider tokenProvider;

    /**
     * Asked per region through canHandleEvent and canHandleRequest, both to choose the enabled
     * regions and to set two flags in each request body.
     */
    DefaultComponent requestFactory;

    NotificationRepository parameters;

    /**
     * Source of the user sent with each request, and receiver of the default region's areas.
     */
    AppData userStore;

    DeviceInfo appConfig;

    /**
     * Supplies the areas of the default region, and these same areas are sent with the request for
     * every region.
     */
    RootComponent scopes;

    Context context;

    NetworkManager networkManager;

    ApiServiceFactory apiClient;

    Scheduler scheduler;

    ErrorHandler errorHandler;

    ResponseMapper responseMapper;

    public SyncRequestManager() {
        for (AppRegion type : AppRegionSettings.defaultRegions) {
            requestsByType.put(type, new ResultCache<>());
        }
    }

    /**
     * Only the default region's reply is persisted, and only its areas; a reply with null areas
     * leaves the stored areas unchanged.
     */
    private void saveUserFromResult(AppRegion type, IntraUser result) throws Throwable {
        if (type != AppRegion.getDefault()) {
            return;
        }

        if (result.getAreas() != null) {
            userStore.setNotificationAreas(result.getAreas());
        }
    }

    /**
     * Wrapping each reply in an OptionalValue lets a failed region be shown as
     * OptionalValue.empty() instead of an error, so the zip still completes.
     */
    private static SingleSource<OptionalValue<IntraUser>> unwrapResult(IntraUser result) throws Throwable {
        return Single.just(OptionalValue.of(result));
    }

    // Pairs every non-empty zipped result with the region at the same position.
    private static Map<AppRegion, IntraUser> combineResults(List<AppRegion> types, Object[] result) throws Throwable {
        // Example: types [A, B] with zipped results [of(x), empty()] gives {A=x}; B is left out
        // rather than mapped to null.
        var combinedResult = new HashMap<AppRegion, IntraUser>();
        for (int index = 0; index < result.length; index++) {
            OptionalValue<IntraUser> intraUserResult = (OptionalValue<IntraUser>) result[index];

            if (intraUserResult.getValue() != null && index < types.size()) {
                combinedResult.put(types.get(index), intraUserResult.getValue());
            }
        }

        return combinedResult;
    }


    private SingleSource<Map<AppRegion, IntraUser>> buildRequests(
            List<AppRegion> types,
            User userRequest,
            Device deviceRequest,
            List<Area> areas,
            OAuthResponse authToken
    ) throws Throwable {
        var requests = new ArrayList<Single<OptionalValue<IntraUser>>>();

        for (int index = 0; index < types.size(); index++) {
            var type = types.get(index);

            // Each region gets its own request details, and they differ only in the region set by
            // withRegion.
            var requestConfig = UserDetails.DEFAULT
                    .withUser(userRequest)
                    .withDevice(deviceRequest)
                    .withAreas(areas)
                    .withRegion(type);

            var cachedRequest = requestsByType.get(type);

            if (cachedRequest != null) {
                // Per region: post the user to that region's service with the token, then map and
                // schedule the response and save the default region's areas. Any error then
                // becomes an empty value, so one failing region cannot fail the whole zip.
                requests.add(
                        cachedRequest.cache(
                                        apiClient
                                                .createIntraService(requestConfig.getRegionConfig(), authToken)
                                                .postUser(com.jalmetix.zachranka.core.data.model.request.intra.User.init(requestConfig, requestFactory.canHandleEvent(type), requestFactory.canHandleRequest(type))))
                                .compose(responseMapper.getTransformer(userStore))
                                .compose(scheduler.getTransformer())
                                .compose(errorHandler.getTransformer())
                                .doOnSuccess(userResponse -> saveUserFromResult(type, userResponse))
                                .subscribeOn(Schedulers.io())
                                .flatMap(SyncRequestManager::unwrapResult)
                                .onErrorReturnItem(OptionalValue.empty())
                );
            }
        }

        // zip waits for every per-region Single and passes their values to combineResults in the
        // order they were added to requests.
        return Single.zip(requests, result -> combineResults(types, result));
    }

    private SingleSource<Map<AppRegion, IntraUser>> buildRequestsWhenAuthorized(
            List<AppRegion> types,
            User userRequest,
            Device deviceRequest,
            List<Area> areas,
            Single<OAuthResponse> authToken
    ) {
        // Region requests start only after the token Single succeeds; if it errors, no region is
        // requested and the error reaches the caller.
        return authToken.flatMap(token -> this.buildRequests(types, userRequest, deviceRequest, areas, token));
    }

    /**
     * The default region is always included, and any other default region only when canHandleEvent
     * returns true for it; the order follows AppRegionSettings.defaultRegions.
     */
    public Single<Map<AppRegion, IntraUser>> getEnabledRequests() {
        var enabledRegions = new ArrayList<AppRegion>();

        for (AppRegion type : AppRegionSettings.defaultRegions) {
            if (type != AppRegion.getDefault() && !requestFactory.canHandleEvent(type)) {
                continue;
            }


            enabledRegions.add(type);
        }

        return fetchForTypes(enabledRegions);
    }

    public Single<Map<AppRegion, IntraUser>> fetchForTypes(List<AppRegion> types) {
        // These values and the token Single are obtained when fetchForTypes is called, not on
        // subscription, so later changes to the stored user or areas do not reach an already built
        // Single.
        var userRequest = userStore.getUser();
        // The mobile services label is "GMS" when Google services are available, otherwise "HMS".
        var deviceRequest = Device.fromDeviceInfo(appConfig, networkManager.getNetworkType(), MobileServices.isGmsAvailable(context) ? "GMS" : "HMS");
        var areaRequest = scopes.getScopesFor(AppRegion.getDefault());

        return tokenProvider.getToken()
                .compose(token -> buildRequestsWhenAuthorized(types, userRequest, deviceRequest, areaRequest, token));
    }
}
