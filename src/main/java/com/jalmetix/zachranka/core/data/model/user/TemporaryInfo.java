/*
 * Pairs a free-text note with an optional end time, stored under the JSON key valid_until, and
 * tells whether the note still applies at the current time.
 */
package com.jalmetix.zachranka.core.data.model.user;

import static app.location.ObjectUtils.equalsNullSafe;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import app.timeutil.DateUtils;

import org.threeten.bp.LocalDateTime;

@AutoValue
public abstract class TemporaryInfo {

  /**
   * With a null validUntil, DEFAULT never counts as valid.
   */
  public static final TemporaryInfo DEFAULT = TemporaryInfo.create("", null);

  @NonNull
  public static TemporaryInfo create(@Nullable final String text, @Nullable LocalDateTime validUntil) {
    return new AutoValue_TemporaryInfo(text, validUntil);
  }

  @Nullable
  @SerializedName("valid_until")
  public abstract LocalDateTime validUntil();

  @Nullable
  public abstract String text();

  /**
   * Two instances are equal only when they share the same runtime class and their validUntil and
   * text match as judged by equalsNullSafe.
   */
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }

    final TemporaryInfo medicalInfo = (TemporaryInfo) obj;
    return equalsNullSafe(validUntil(), medicalInfo.validUntil())
        && equalsNullSafe(text(), medicalInfo.text());
  }

  @NonNull
  public abstract TemporaryInfo withValidUntil(@Nullable final LocalDateTime newValidUntil);

  @NonNull
  public abstract TemporaryInfo withText(@Nullable final String newText);

  /**
   * Valid up to and including validUntil; a null end time yields false rather than an open-ended
   * note.
   */
  public boolean isValid() {
    return this.validUntil() != null
        && (this.validUntil().isAfter(DateUtils.now())
            || this.validUntil().isEqual(DateUtils.now()));
  }

  public static TypeAdapter<TemporaryInfo> typeAdapter(@NonNull final Gson gson) {
    return new $AutoValue_TemporaryInfo.GsonTypeAdapter(gson);
  }
}
