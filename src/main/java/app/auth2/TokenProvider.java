/*
 * Supplies an OAuth token for backend calls, and reuses the stored one while its access token is
 * valid. Otherwise getToken starts one shared request. With a valid refresh token it tries the
 * refresh grant and falls back to the implicit grant on any failure; without one it uses the
 * implicit grant alone. A successful reply is stored in AppData and a failure clears the stored
 * reply. The shared Single is dropped when the request ends, so the next call starts a new one.
 */
package app.auth2;

import android.content.Context;

import services.MobileServices;

import com.jalmetix.zachranka.core.data.model.request.intra.AuthInfo;
import com.jalmetix.zachranka.core.data.model.user.OAuthResponse;
import com.jalmetix.zachranka.core.data.model.user.User;
import com.jalmetix.zachranka.core.helpers.network.NetworkManager;

import app.alerts.AppData;
import app.alerts.DeviceInfo;
import app.api.ApiServiceFactory;
import app.model.Device;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import app.transformers.Scheduler;

import retrofit2.adapter.rxjava3.Result;

public class TokenProvider {
    /**
     * Non-null only while a token request is in flight, so callers arriving meanwhile reuse that
     * one request.
     */
    private Single<OAuthResponse> cachedToken;

    Context context;

    ApiServiceFactory apiClient;

    Scheduler scheduler;

    AppData userStore;

    DeviceInfo appConfig;

    NetworkManager networkManager;


    /**
     * Both grants identify the device by the uuid from Device.fromDeviceInfo; the implicit grant
     * sends no refresh token.
     */
    private Single<Result<OAuthResponse>> createImplicitRequest() {
        return apiClient.createOAuthService()
                .postAuthToken(AuthInfo.create(
                                "implicit",
                                "YOUR_OAUTH_CLIENT_ID",
                                Device.fromDeviceInfo(appConfig, networkManager.getNetworkType(), MobileServices.isGmsAvailable(context) ? "GMS" : "HMS").getUuid(),
                                null
                        )
                );
    }

    private Single<Result<OAuthResponse>> createRefreshRequest(String refreshToken) {
        return apiClient.createOAuthService()
                .postAuthToken(AuthInfo.create(
                                "refresh_token",
                                "YOUR_OAUTH_CLIENT_ID",
                                Device.fromDeviceInfo(appConfig, networkManager.getNetworkType(), MobileServices.isGmsAvailable(context) ? "GMS" : "HMS").getUuid(),
                                refreshToken
                        )
                );
    }


    // Falls back to the implicit request when the refresh attempt failed or was rejected.
    private static SingleSource<Result<OAuthResponse>> selectValidResult(Single<Result<OAuthResponse>> implicitRequest, Result<OAuthResponse> result) throws Throwable {
        // Example: a refresh reply with HTTP 401 has a non-successful response, so the implicit
        // request is used; a 200 reply is passed on unchanged.
        if (result.isError() || (result.response() != null && !result.response().isSuccessful())) {
            return implicitRequest;
        } else {
            return Single.just(result);
        }
    }

    private static SingleSource<Result<OAuthResponse>> chooseToken(Single<Result<OAuthResponse>> implicitRequest, Single<Result<OAuthResponse>> upstream) {
        return upstream.flatMap(result -> selectValidResult(implicitRequest, result));
    }

    private SingleSource<OAuthResponse> requestToken(User user) throws Throwable {
        var implicitRequest = createImplicitRequest();

        // The refresh path is taken only when a refresh token exists and is valid; otherwise only
        // the implicit request runs.
        if (user.intraOAuth() != null && user.intraOAuth().isRefreshTokenValid()) {
            var refreshRequest = createRefreshRequest(user.intraOAuth().refreshToken);

            // Failures that arrive as an error signal, rather than inside a Result, also switch to
            // the implicit request through onErrorResumeWith.
            return refreshRequest
                    .compose(stream -> chooseToken(implicitRequest, stream))
                    .onErrorResumeWith(implicitRequest)
                    .compose(scheduler.getTransformer());
        } else {
            return implicitRequest.compose(scheduler.getTransformer());
        }
    }

    private void storeToken(OAuthResponse tokens) throws Throwable {
        userStore.setOAuthResponse(tokens);
    }

    private void clearOnError(Throwable error) throws Throwable {
        // Clearing the stored reply on any failure means a later call cannot reuse it and must
        // request a token again.
        userStore.setOAuthResponse(null);
    }

    private void clearCache() throws Throwable {
        cachedToken = null;
    }

    public Single<OAuthResponse> getToken() {
        var user = userStore.getUser();

        // A valid access token skips everything else: no request is made and nothing is cached.
        if (user.intraOAuth() != null && user.intraOAuth().isAccessTokenValid()) {
            return Single.just(user.intraOAuth());
        }

        // The cached Single is cleared once its request succeeds, fails or is disposed. Its result
        // is shared only by callers that arrive while the request is in flight.
        if (cachedToken == null) {
            // defer postpones building the request for the user captured above until the first
            // subscription, and cache() shares that single result with every subscriber.
            cachedToken = Single.defer(() -> requestToken(user))
                    .doOnSuccess(this::storeToken)
                    .doOnError(this::clearOnError)
                    .doOnDispose(this::clearCache)
                    .doFinally(this::clearCache)
                    .cache()
            ;
        }

        return cachedToken;
    }
}
