/*
 * Concrete immutable TemporaryInfo taking text then validUntil; each with-method returns a new
 * instance pairing the new value with the other component from this one.
 */
package com.jalmetix.zachranka.hu.compatibility.user.v1;

import org.threeten.bp.LocalDateTime;

final class AutoValue_TemporaryInfo extends $AutoValue_TemporaryInfo {
    AutoValue_TemporaryInfo(String text, LocalDateTime validUntil) {
        super(text, validUntil);
    }

    @Override
    public final TemporaryInfo withText(String text) {
        return new AutoValue_TemporaryInfo(text, this.validUntil());
    }

    @Override
    public final TemporaryInfo withValidUntil(LocalDateTime validUntil) {
        return new AutoValue_TemporaryInfo(this.text(), validUntil);
    }
}
