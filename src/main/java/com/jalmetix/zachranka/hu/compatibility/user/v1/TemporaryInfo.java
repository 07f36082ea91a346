/*
 * Immutable time-limited note of text plus an expiry moment, with with-copies and a Gson adapter.
 * DEFAULT has empty text and no expiry, so it is never valid.
 */
package com.jalmetix.zachranka.hu.compatibility.user.v1;

import com.google.auto.value.AutoValue;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import app.timeutil.DateUtils;

import org.threeten.bp.LocalDateTime;

@AutoValue
public abstract class TemporaryInfo {
    public static final TemporaryInfo DEFAULT = TemporaryInfo.create("", null);

    public static TemporaryInfo create(String text, LocalDateTime validUntil) {
        return new AutoValue_TemporaryInfo(text, validUntil);
    }

    public static TypeAdapter<TemporaryInfo> typeAdapter(Gson gson) {
        return new AutoValue_TemporaryInfo.GsonTypeAdapter(gson);
    }

    public abstract String text();
    public abstract LocalDateTime validUntil();
    public abstract TemporaryInfo withText(String text);
    public abstract TemporaryInfo withValidUntil(LocalDateTime validUntil);

    public boolean isValid() {
        // Validity is inclusive, so an expiry equal to now still counts; a null validUntil always
        // yields false.
        return validUntil() != null && (validUntil().isAfter(DateUtils.now()) || validUntil().isEqual(DateUtils.now()));
    }
}
