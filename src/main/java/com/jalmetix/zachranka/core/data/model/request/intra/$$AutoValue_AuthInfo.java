/*
 * Immutable value holder for auth request fields: grant type, client id and device id are
 * required, and the refresh token may be null. The constructor rejects missing required values,
 * and the accessors carry the snake_case JSON names.
 */
package com.jalmetix.zachranka.core.data.model.request.intra;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_AuthInfo extends AuthInfo {

  private final String grantType;

  private final String clientId;

  private final String deviceId;

  private final String refreshToken;

  $$AutoValue_AuthInfo(
      String grantType,
      String clientId,
      String deviceId,
      String refreshToken) {
    // Checks run in field order, so only the first null is reported; for example, if both
    // grantType and clientId are null, the message is "Null grantType".
    if (grantType == null) {
      throw new NullPointerException("Null grantType");
    }
    this.grantType = grantType;
    if (clientId == null) {
      throw new NullPointerException("Null clientId");
    }
    this.clientId = clientId;
    if (deviceId == null) {
      throw new NullPointerException("Null deviceId");
    }
    this.deviceId = deviceId;
    // refreshToken is stored without a check, which is why equals and hashCode handle it
    // null-safely.
    this.refreshToken = refreshToken;
  }

  @SerializedName("grant_type")
  @Override
  public String grantType() {
    return grantType;
  }

  @SerializedName("client_id")
  @Override
  public String clientId() {
    return clientId;
  }

  @SerializedName("device_id")
  @Override
  public String deviceId() {
    return deviceId;
  }

  @SerializedName("refresh_token")
  @Override
  public String refreshToken() {
    return refreshToken;
  }

  @Override
  public String toString() {
    return "AuthInfo{"
         + "grantType=" + grantType + ", "
         + "clientId=" + clientId + ", "
         + "deviceId=" + deviceId + ", "
         + "refreshToken=" + refreshToken
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any AuthInfo can match, not only this class, because the other object's values are read
    // through its accessors.
    if (o instanceof AuthInfo) {
      AuthInfo that = (AuthInfo) o;
      return (this.grantType.equals(that.grantType()))
           && (this.clientId.equals(that.clientId()))
           && (this.deviceId.equals(that.deviceId()))
           && ((this.refreshToken == null) ? (that.refreshToken() == null) : this.refreshToken.equals(that.refreshToken()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1, h is multiplied by 1000003 and XORed with each field's hash in field order,
    // and int overflow wraps; a null refreshToken adds 0, in step with equals.
    int h = 1;
    h *= 1000003;
    h ^= this.grantType.hashCode();
    h *= 1000003;
    h ^= this.clientId.hashCode();
    h *= 1000003;
    h ^= this.deviceId.hashCode();
    h *= 1000003;
    h ^= (refreshToken == null) ? 0 : this.refreshToken.hashCode();
    return h;
  }

}
