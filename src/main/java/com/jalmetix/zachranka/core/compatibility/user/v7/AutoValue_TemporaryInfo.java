/*
 * Concrete TemporaryInfo value whose two withers each return a new instance, replacing one field
 * and copying the other from this one, so the receiver never changes.
 */
package com.jalmetix.zachranka.core.compatibility.user.v7;

import org.threeten.bp.LocalDateTime;

final class AutoValue_TemporaryInfo extends $AutoValue_TemporaryInfo {

  AutoValue_TemporaryInfo(
      final String text,
      final LocalDateTime validUntil) {
    super(text, validUntil);
  }

  @Override
  public final com.jalmetix.zachranka.core.compatibility.user.v7.TemporaryInfo withText(final String text) {
    return new AutoValue_TemporaryInfo(text, this.validUntil());
  }

  @Override
  public final com.jalmetix.zachranka.core.compatibility.user.v7.TemporaryInfo withValidUntil(final LocalDateTime validUntil) {
    return new AutoValue_TemporaryInfo(this.text(), validUntil);
  }
}
