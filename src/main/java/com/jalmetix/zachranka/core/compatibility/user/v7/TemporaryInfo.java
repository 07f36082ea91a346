/*
 * Immutable text notice with an optional end time. DEFAULT has empty text and no end time, so it
 * is never valid.
 */
package com.jalmetix.zachranka.core.compatibility.user.v7;

import com.google.auto.value.AutoValue;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import org.threeten.bp.LocalDateTime;

@AutoValue
public abstract class TemporaryInfo {
    public static final TemporaryInfo DEFAULT = create("", null);

    public abstract String text();

    public abstract LocalDateTime validUntil();

    public abstract TemporaryInfo withText(final String text);

    public abstract TemporaryInfo withValidUntil(final LocalDateTime validUntil);

    public static TypeAdapter<TemporaryInfo> typeAdapter(final Gson gson) {
        return new $AutoValue_TemporaryInfo.GsonTypeAdapter(gson);
    }

    public static TemporaryInfo create(String text, LocalDateTime validUntil) {
        return new AutoValue_TemporaryInfo(text, validUntil);
    }

    /**
     * A notice stays valid up to and including its end time, and a null validUntil counts as
     * invalid. now() is read separately for each comparison.
     */
    public boolean isValid() {
        return validUntil() != null && (validUntil().isAfter(LocalDateTime.now()) || validUntil().isEqual(LocalDateTime.now()));
    }
}
