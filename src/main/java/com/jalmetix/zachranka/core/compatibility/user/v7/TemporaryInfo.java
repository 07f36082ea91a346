package com.jalmetix.zachranka.core.compatibility.user.v7;

import com.google.auto.value.AutoValue;

import gson.Gson;
import gson.TypeAdapter;

import time.LocalDateTime;

@AutoValue
public abstract class TemporaryInfo {
    /**
     * The default has empty text and a null validUntil, so isValid() reports false for it.
     */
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
     * A null validUntil always counts as invalid.
     */
    public boolean isValid() {
        return validUntil() != null && (validUntil().G(LocalDateTime.now()) || validUntil().I(LocalDateTime.now()));
    }
}
