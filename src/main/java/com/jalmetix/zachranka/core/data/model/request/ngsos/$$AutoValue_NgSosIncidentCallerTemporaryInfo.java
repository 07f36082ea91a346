/*
 * Holds a time-limited note about the caller: a required message text and a required expiry time,
 * both checked for null in the constructor. equals and hashCode compare both values, and nothing
 * here checks validUntil against the current time.
 */
package com.jalmetix.zachranka.core.data.model.request.ngsos;

import com.google.gson.annotations.SerializedName;

import org.threeten.bp.LocalDateTime;

abstract class $$AutoValue_NgSosIncidentCallerTemporaryInfo extends NgSosIncidentCallerTemporaryInfo {

  private final String text;
  private final LocalDateTime validUntil;

  $$AutoValue_NgSosIncidentCallerTemporaryInfo(String text, LocalDateTime validUntil) {
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
    if (validUntil == null) {
      throw new NullPointerException("Null validUntil");
    }
    this.validUntil = validUntil;
  }

  @Override
  @SerializedName("message")
  public String text() {
    return text;
  }

  /**
   * LocalDateTime carries no zone, so despite the Utc in the key the stored value is written as
   * is, with no conversion in this type.
   */
  @Override
  @SerializedName("validUntilUtc")
  public LocalDateTime validUntil() {
    return validUntil;
  }

  @Override
  public String toString() {
    return "NgSosIncidentCallerTemporaryInfo{"
        + "text=" + text + ", "
        + "validUntil=" + validUntil
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NgSosIncidentCallerTemporaryInfo) {
      NgSosIncidentCallerTemporaryInfo that = (NgSosIncidentCallerTemporaryInfo) o;
      // text is compared by exact string content, so notes that differ only in case or whitespace
      // are unequal.
      return (this.text.equals(that.text()))
           && (this.validUntil.equals(that.validUntil()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.text.hashCode();
    h *= 1000003;
    h ^= this.validUntil.hashCode();
    return h;
  }

}
