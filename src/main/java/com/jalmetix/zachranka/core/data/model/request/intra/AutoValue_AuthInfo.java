/*
 * Concrete AuthInfo whose with* methods each build a new instance from the three current values
 * plus the one replacement, leaving the receiver unchanged.
 */
package com.jalmetix.zachranka.core.data.model.request.intra;

final class AutoValue_AuthInfo extends $AutoValue_AuthInfo {

  // constructor for AutoValue
  AutoValue_AuthInfo(
      String grantType,
      String clientId,
      String deviceId,
      String refreshToken) {
    // The order is grantType, clientId, deviceId, refreshToken, the same order AuthInfo.create
    // takes under snake_case names.
    super(grantType, clientId, deviceId, refreshToken);
  }

  @Override
  public final AuthInfo withClientId(String client_id) {
    return new AutoValue_AuthInfo(
        grantType(),
        client_id,
        deviceId(),
        refreshToken()
    );
  }

  @Override
  public final AuthInfo withDeviceId(String device_id) {
    return new AutoValue_AuthInfo(
        grantType(),
        clientId(),
        device_id,
        refreshToken()
    );
  }

  @Override
  public final AuthInfo withGrantType(String grant_type) {
    return new AutoValue_AuthInfo(
        grant_type,
        clientId(),
        deviceId(),
        refreshToken()
    );
  }

  @Override
  public final AuthInfo withRefreshToken(String refresh_token) {
    // For example, info.withRefreshToken("r2") yields an object with info's grant type, client id
    // and device id and the token "r2"; info itself still holds the old token.
    return new AutoValue_AuthInfo(
        grantType(),
        clientId(),
        deviceId(),
        refresh_token
    );
  }

}
