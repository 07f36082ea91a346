/*
 * Gives TemporaryInfo two copy methods, each returning a new instance with text or validUntil
 * replaced and the other value carried over.
 */
package com.jalmetix.zachranka.core.data.model.user;

import org.threeten.bp.LocalDateTime;

final class AutoValue_TemporaryInfo extends $AutoValue_TemporaryInfo {
  AutoValue_TemporaryInfo(
      String text,
      LocalDateTime validUntil) {
    super(text, validUntil);
  }

  @Override public final TemporaryInfo withText(String text) {
    return new AutoValue_TemporaryInfo(text, this.validUntil());
  }

  @Override public final TemporaryInfo withValidUntil(LocalDateTime validUntil) {
    return new AutoValue_TemporaryInfo(this.text(), validUntil);
  }

}
