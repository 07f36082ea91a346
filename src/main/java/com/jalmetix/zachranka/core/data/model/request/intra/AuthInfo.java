/*
 * Immutable holder for four strings keyed in JSON as grant_type, client_id, device_id and
 * refresh_token. create builds an instance, each with* method returns a copy with one value
 * replaced, and typeAdapter supplies the Gson adapter that reads and writes those keys.
 */
package com.jalmetix.zachranka.core.data.model.request.intra;

import com.google.auto.value.AutoValue;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class AuthInfo {

    /**
     * All four parameters are Strings, so passing them out of order compiles and silently swaps
     * values.
     */
    public static AuthInfo create(String grant_type, String client_id, String device_id, String refresh_token) {
        return new AutoValue_AuthInfo(grant_type, client_id, device_id, refresh_token);

    }

    public abstract AuthInfo withGrantType(String grant_type);

    @SerializedName("grant_type")
    public abstract String grantType();

    public abstract AuthInfo withClientId(String client_id);

    @SerializedName("client_id")
    public abstract String clientId();

    public abstract AuthInfo withDeviceId(String device_id);

    @SerializedName("device_id")
    public abstract String deviceId();

    public abstract AuthInfo withRefreshToken(String refresh_token);

    @SerializedName("refresh_token")
    public abstract String refreshToken();

    public static TypeAdapter<AuthInfo> typeAdapter(final Gson gson) {
        return new $AutoValue_AuthInfo.GsonTypeAdapter(gson);
    }

}
