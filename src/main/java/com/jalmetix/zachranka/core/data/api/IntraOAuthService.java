/*
 * Exchanges the credentials in an AuthInfo body for an OAuth token response from auth/token,
 * wrapped in a Result so network errors do not reach onError.
 */
package com.jalmetix.zachranka.core.data.api;

import com.jalmetix.zachranka.core.data.model.request.intra.AuthInfo;
import com.jalmetix.zachranka.core.data.model.user.OAuthResponse;

import io.reactivex.rxjava3.core.Single;

import retrofit2.adapter.rxjava3.Result;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IntraOAuthService {

    @POST("auth/token")
    Single<Result<OAuthResponse>> postAuthToken(@Body AuthInfo body);
}
