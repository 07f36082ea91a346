/*
 * Carries a time-limited note from the user, with its text and expiry time, into the caller
 * section. When the note does not pass its validity check, init produces nothing instead.
 */
package com.jalmetix.zachranka.core.data.model.request.ngsos;

import com.google.auto.value.AutoValue;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.annotations.SerializedName;

import app.dataset.UserConfigSnapshot;

import org.threeten.bp.LocalDateTime;

@AutoValue
public abstract class NgSosIncidentCallerTemporaryInfo {
    /**
     * text is sent under the message key, and validUntil under validUntilUtc.
     */
    @SerializedName("message")
    public abstract String text();

    @SerializedName("validUntilUtc")
    public abstract LocalDateTime validUntil();

    public abstract NgSosIncidentCallerTemporaryInfo withText(String data);

    public abstract NgSosIncidentCallerTemporaryInfo withValidUntil(LocalDateTime data);

    public static NgSosIncidentCallerTemporaryInfo create(String text, LocalDateTime validUntil) {
        return new AutoValue_NgSosIncidentCallerTemporaryInfo(text, validUntil);
    }

    /**
     * temporaryInfo().isValid() alone decides validity, and temporaryInfo() must be non-null for
     * this call. When the check fails the method returns null, so NgSosIncidentCaller gets no
     * temporary information. Otherwise the text and expiry are copied unchanged.
     */
    public static NgSosIncidentCallerTemporaryInfo init(UserConfigSnapshot configSnapshot) {
        if (!configSnapshot.user().temporaryInfo().isValid()) {
            return null;
        }

        return NgSosIncidentCallerTemporaryInfo.create(
            configSnapshot.user().temporaryInfo().text(),
            configSnapshot.user().temporaryInfo().validUntil()
        );
    }

    /**
     * The generated adapter looks up the LocalDateTime adapter through the given Gson instance.
     */
    public static TypeAdapter<NgSosIncidentCallerTemporaryInfo> typeAdapter(Gson gson) {
        return new $AutoValue_NgSosIncidentCallerTemporaryInfo.GsonTypeAdapter(gson);
    }
}
