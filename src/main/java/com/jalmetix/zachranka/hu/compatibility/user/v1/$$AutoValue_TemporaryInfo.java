/*
 * Holds an immutable pair: a required text and an optional expiry timestamp, a threetenbp
 * LocalDateTime that may be null. equals, hashCode and toString use both fields. Two null
 * validUntil values count as equal, and a null one hashes as 0.
 */
package com.jalmetix.zachranka.hu.compatibility.user.v1;

import org.threeten.bp.LocalDateTime;

abstract class $$AutoValue_TemporaryInfo extends TemporaryInfo {

  private final String text;

  private final LocalDateTime validUntil;

  $$AutoValue_TemporaryInfo(
      String text,
      LocalDateTime validUntil) {
    // Only text is checked. A null validUntil is accepted here and handled null-aware in equals
    // and hashCode.
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
    this.validUntil = validUntil;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TemporaryInfo) {
      TemporaryInfo that = (TemporaryInfo) o;
      return (this.text.equals(that.text()))
           && (this.validUntil == null ? that.validUntil() == null : this.validUntil.equals(that.validUntil()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.text.hashCode();
    h *= 1000003;
    h ^= (validUntil == null) ? 0 : this.validUntil.hashCode();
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

  @Override
  public LocalDateTime validUntil() {
    return validUntil;
  }

}
