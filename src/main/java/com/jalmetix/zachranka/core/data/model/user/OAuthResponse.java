/*
 * Holds the fields of an OAuth 2.0 token response under their Gson SerializedName keys and judges
 * whether the tokens are still usable. When a reply carries only expires_in, postProcess must run
 * before isAccessTokenValid, since validity needs accessTokenExpiration set.
 */
package com.jalmetix.zachranka.core.data.model.user;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.jalmetix.zachranka.core.data.model.response.NetworkResponse;
import com.jalmetix.zachranka.core.helpers.serialization.gson.PostProcessingEnabler;

import app.timeutil.DateUtils;

import org.threeten.bp.LocalDateTime;

public class OAuthResponse implements NetworkResponse, PostProcessingEnabler.PostProcessable {

  @Nullable
  @SerializedName("access_token")
  public String accessToken;

  @Nullable
  @SerializedName("token_type")
  public String tokenType;

  @Nullable
  @SerializedName("expires_in")
  public Long expiresIn;

  @Nullable
  @SerializedName("access_token_expires_at")
  public LocalDateTime accessTokenExpiration;

  @Nullable
  @SerializedName("refresh_token")
  public String refreshToken;

  @Nullable
  @SerializedName("refresh_token_expires_at")
  public LocalDateTime refreshTokenExpiration;

  /**
   * Requires more than 60 seconds left: with expiresIn 3600, the token counts as valid only until
   * 3540 seconds after postProcess ran.
   */
  public boolean isAccessTokenValid() {
    return this.accessToken != null
        && this.accessTokenExpiration != null
        && this.accessTokenExpiration.isAfter(DateUtils.now().plusSeconds(60L));
  }

  /**
   * A null refresh expiration means no known end, so the token stays valid while present.
   */
  public boolean isRefreshTokenValid() {
    return this.refreshToken != null
        && (this.refreshTokenExpiration == null
            || this.refreshTokenExpiration.isAfter(DateUtils.now().plusSeconds(60L)));
  }

  @Override
  public boolean isResponseOk() {
    return this.isAccessTokenValid();
  }

  @Override
  public void postProcess() {
    // An explicit access_token_expires_at takes precedence over expires_in.
    if (this.accessTokenExpiration == null && this.expiresIn != null) {
      this.accessTokenExpiration = DateUtils.now().plusSeconds(this.expiresIn);
    }
  }
}
