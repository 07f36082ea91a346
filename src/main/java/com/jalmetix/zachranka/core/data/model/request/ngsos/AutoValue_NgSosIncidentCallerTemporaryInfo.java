/*
 * Holds a free-text note together with a LocalDateTime limit. Each with-method makes a new
 * instance that keeps the other value from its accessor.
 */
package com.jalmetix.zachranka.core.data.model.request.ngsos;

import org.threeten.bp.LocalDateTime;

final class AutoValue_NgSosIncidentCallerTemporaryInfo extends $AutoValue_NgSosIncidentCallerTemporaryInfo {

  AutoValue_NgSosIncidentCallerTemporaryInfo(
      String text,
      LocalDateTime validUntil) {
    super(text, validUntil);
  }

  @Override
  public final NgSosIncidentCallerTemporaryInfo withText(String text) {
    return new AutoValue_NgSosIncidentCallerTemporaryInfo(
        text,
        this.validUntil());
  }

  /**
   * Sets only the limit and keeps the text. Nothing here compares the limit with the current time.
   */
  @Override
  public final NgSosIncidentCallerTemporaryInfo withValidUntil(LocalDateTime validUntil) {
    return new AutoValue_NgSosIncidentCallerTemporaryInfo(
        this.text(),
        validUntil);
  }

}
