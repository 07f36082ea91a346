/*
 * OAuth token response mapped from JSON through the SerializedName keys into mutable public
 * fields. postProcess turns a relative expires_in into an absolute access expiry, after which
 * isResponseOk accepts the response only while the access token has more than 60 seconds left.
 */
package com.jalmetix.zachranka.hu.compatibility.user.v1;

import com.jalmetix.zachranka.core.data.model.response.NetworkResponse;
import com.jalmetix.zachranka.core.helpers.serialization.gson.PostProcessingEnabler;

import app.timeutil.DateUtils;

import com.google.gson.annotations.SerializedName;

import org.threeten.bp.LocalDateTime;

public class OAuthResponse implements NetworkResponse, PostProcessingEnabler.PostProcessable {
    @SerializedName("token_type")
    public String tokenType;
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("refresh_token")
    public String refreshToken;
    @SerializedName("expires_in")
    public Long expiresIn;
    @SerializedName("access_token_expires_at")
    public LocalDateTime accessTokenExpiration;
    @SerializedName("refresh_token_expires_at")
    public LocalDateTime refreshTokenExpiration;

    public boolean isAccessTokenValid() {
        // Example: expiry at now plus 61 seconds passes, at now plus 60 it fails, since isAfter is
        // strict.
        return accessToken != null && accessTokenExpiration != null && accessTokenExpiration.isAfter(DateUtils.now().plusSeconds(60L));
    }

    public boolean isRefreshTokenValid() {
        // A missing refresh expiry is treated as never expiring; only the token itself must be
        // present.
        return refreshToken != null && (refreshTokenExpiration == null || refreshTokenExpiration.isAfter(DateUtils.now().plusSeconds(60L)));
    }

    @Override
    public boolean isResponseOk() {
        return isAccessTokenValid();
    }

    @Override
    public void postProcess() {
        // An explicit access_token_expires_at wins over expires_in; with expires_in 3600 and no
        // explicit time, expiry becomes now plus one hour.
        if (accessTokenExpiration == null && expiresIn != null) {
            accessTokenExpiration = DateUtils.now().plusSeconds(expiresIn);
        }
    }
}
