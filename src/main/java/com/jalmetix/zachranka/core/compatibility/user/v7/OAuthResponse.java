/*
 * OAuth token response mapped to snake_case JSON keys. It reports success through isResponseOk
 * when its access token is present and not about to expire.
 */
package com.jalmetix.zachranka.core.compatibility.user.v7;

import com.google.auto.value.AutoValue;
import com.jalmetix.zachranka.core.data.model.response.NetworkResponse;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.annotations.SerializedName;

import org.threeten.bp.LocalDateTime;

@AutoValue
abstract public class OAuthResponse implements NetworkResponse {
    @Override
    public boolean isResponseOk() {
        return isAccessTokenValid();
    }

    @SerializedName("access_token")
    public abstract String accessToken();

    @SerializedName("expires_in")
    public abstract Long expiresIn();

    @SerializedName("refresh_token")
    public abstract String refreshToken();

    @SerializedName("refresh_token_expires_at")
    public abstract LocalDateTime refreshTokenExpiration();

    @SerializedName("token_type")
    public abstract String tokenType();


    public static OAuthResponse create(String accessToken, Long expiresIn, String refreshToken, LocalDateTime refreshExpiration, String tokenType) {
        return new AutoValue_OAuthResponse(accessToken, expiresIn, refreshToken, refreshExpiration, tokenType);
    }

    public static TypeAdapter<OAuthResponse> typeAdapter(Gson gson) {
        return new AutoValue_OAuthResponse.GsonTypeAdapter(gson);
    }

    /**
     * Computed afresh from the current time at each call by adding expiresIn seconds. A null
     * expiresIn throws NullPointerException when it is unboxed.
     */
    public LocalDateTime accessTokenExpiration() {
        return LocalDateTime.now().plusSeconds(expiresIn());
    }

    /**
     * Requires more than a 60-second margin: with expiresIn 3600 the token is valid, with 45 it is
     * not. A null accessToken short-circuits to false.
     */
    public boolean isAccessTokenValid() {
        return accessToken() != null && accessTokenExpiration().isAfter(LocalDateTime.now().plusSeconds(60));
    }

    /**
     * Uses the stored absolute refresh expiry with the same 60-second margin; if either value is
     * null, the refresh token counts as invalid.
     */
    public boolean isRefreshTokenValid() {
        return refreshToken() != null && refreshTokenExpiration() != null && refreshTokenExpiration().isAfter(LocalDateTime.now().plusSeconds(60));
    }
}
