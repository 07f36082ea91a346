package com.jalmetix.zachranka.hu.compatibility.user.v1;

import com.jalmetix.zachranka.core.data.model.response.NetworkResponse;
import com.jalmetix.zachranka.core.helpers.serialization.gson.PostProcessingEnabler;

import app.timeutil.b_2;

import com.google.gson.annotations.SerializedName;

import sj.g_2;

/**
 * Token response read with Gson; postProcess runs after deserialization.
 */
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
    public g_2 accessTokenExpiration;
    @SerializedName("refresh_token_expires_at")
    public g_2 refreshTokenExpiration;

    /**
     * Requires both a token and an expiration; a null expiration makes the access token invalid.
     */
    public boolean isAccessTokenValid() {
        return accessToken != null && accessTokenExpiration != null && accessTokenExpiration.G(b_2.e().x0(60L));
    }

    public boolean isRefreshTokenValid() {
        // Unlike the access token, a missing expiration counts as valid as long as a refresh token
        // exists.
        return refreshToken != null && (refreshTokenExpiration == null || refreshTokenExpiration.G(b_2.e().x0(60L)));
    }

    @Override
    public boolean isResponseOk() {
        return isAccessTokenValid();
    }

    /**
     * Fills the access expiration from expiresIn only when the response did not include one.
     */
    @Override
    public void postProcess() {
        if (accessTokenExpiration == null) {
            accessTokenExpiration = b_2.e().x0(expiresIn);
        }
    }
}
