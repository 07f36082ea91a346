/*
 * Immutable holder of an OAuth token answer: five properties set once in the constructor, returned
 * by the accessors, and all used by toString, equals and hashCode. expiresIn and tokenType are
 * required; accessToken, refreshToken and refreshTokenExpiration may be null.
 */
package com.jalmetix.zachranka.core.compatibility.user.v7;

import org.threeten.bp.LocalDateTime;

/**
 * Value layer of OAuthResponse: holds the properties, with equals, hashCode and toString over all of them.
 */
abstract class $AutoValue_OAuthResponse extends OAuthResponse {

  private final String accessToken;

  private final Long expiresIn;

  private final String refreshToken;

  private final LocalDateTime refreshTokenExpiration;

  private final String tokenType;

  $AutoValue_OAuthResponse(
      String accessToken,
      Long expiresIn,
      String refreshToken,
      LocalDateTime refreshTokenExpiration,
      String tokenType) {
    this.accessToken = accessToken;
    // Rejecting a missing expiresIn or tokenType here lets equals and hashCode call methods on
    // them without null checks.
    if (expiresIn == null) {
      throw new NullPointerException("Null expiresIn");
    }
    this.expiresIn = expiresIn;
    this.refreshToken = refreshToken;
    this.refreshTokenExpiration = refreshTokenExpiration;
    if (tokenType == null) {
      throw new NullPointerException("Null tokenType");
    }
    this.tokenType = tokenType;
  }

  @Override
  public String accessToken() {
    return accessToken;
  }

  @Override
  public Long expiresIn() {
    return expiresIn;
  }

  @Override
  public String refreshToken() {
    return refreshToken;
  }

  @Override
  public LocalDateTime refreshTokenExpiration() {
    return refreshTokenExpiration;
  }

  @Override
  public String tokenType() {
    return tokenType;
  }

  @Override
  public String toString() {
    // Prints every property in declaration order; null ones appear as the text null.
    return "OAuthResponse{"
        + "accessToken=" + accessToken + ", "
        + "expiresIn=" + expiresIn + ", "
        + "refreshToken=" + refreshToken + ", "
        + "refreshTokenExpiration=" + refreshTokenExpiration + ", "
        + "tokenType=" + tokenType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any OAuthResponse and compares through its accessors, so another implementation
    // holding the same values is equal.
    if (o instanceof OAuthResponse) {
      OAuthResponse that = (OAuthResponse) o;
      // A nullable property matches only when both sides are null or both are equal.
      return (this.accessToken == null ? that.accessToken() == null : this.accessToken.equals(that.accessToken()))
          && this.expiresIn.equals(that.expiresIn())
          && (this.refreshToken == null ? that.refreshToken() == null : this.refreshToken.equals(that.refreshToken()))
          && (this.refreshTokenExpiration == null ? that.refreshTokenExpiration() == null : this.refreshTokenExpiration.equals(that.refreshTokenExpiration()))
          && this.tokenType.equals(that.tokenType());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and then XORs in each property's hash in declaration order, with 0 for
    // null. For example, a null accessToken leaves 1 * 1000003 = 1000003 unchanged before
    // expiresIn is mixed in. The order matters, so the same values placed in different properties
    // give a different hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (accessToken == null) ? 0 : accessToken.hashCode();
    h$ *= 1000003;
    h$ ^= expiresIn.hashCode();
    h$ *= 1000003;
    h$ ^= (refreshToken == null) ? 0 : refreshToken.hashCode();
    h$ *= 1000003;
    h$ ^= (refreshTokenExpiration == null) ? 0 : refreshTokenExpiration.hashCode();
    h$ *= 1000003;
    h$ ^= tokenType.hashCode();
    return h$;
  }
}
