/*
 * Stores a required text and an optional validUntil value for TemporaryInfo, returns them from
 * accessors and uses both in hashCode and toString. The validUntil accessor carries the JSON name
 * valid_until.
 */
package com.jalmetix.zachranka.core.data.model.user;

import com.google.gson.annotations.SerializedName;

import org.threeten.bp.LocalDateTime;

abstract class $$AutoValue_TemporaryInfo extends TemporaryInfo {

  private final String text;

  private final LocalDateTime validUntil;

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= text.hashCode();
    h *= 1000003;
    // A null validUntil is allowed; it hashes as 0 and prints as validUntil=null.
    h ^= (validUntil == null) ? 0 : validUntil.hashCode();
    return h;
  }

  @Override
  public String text() {
    return text;
  }

  @Override
  public String toString() {
    return "TemporaryInfo{"
         + "text=" + text + ", "
         + "validUntil=" + validUntil
        + "}";
  }

  @SerializedName("valid_until")
  @Override
  public LocalDateTime validUntil() {
    return validUntil;
  }

  $$AutoValue_TemporaryInfo(
      String text,
      LocalDateTime validUntil) {
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
    this.validUntil = validUntil;
  }

}
