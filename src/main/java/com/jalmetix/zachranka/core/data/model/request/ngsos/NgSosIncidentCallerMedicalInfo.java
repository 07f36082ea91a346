/*
 * Builds the caller's medical flags and free-text note from the snapshot user's medical info,
 * stamped with the time the object was built. init copies the six condition flags as nullable
 * Booleans. It always sends the regular prescription as an empty string, and it sends the other
 * note only when that note has text.
 */
package com.jalmetix.zachranka.core.data.model.request.ngsos;

import com.google.auto.value.AutoValue;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import app.timeutil.DateUtils;

import com.google.gson.annotations.SerializedName;

import app.dataset.UserConfigSnapshot;

import org.threeten.bp.LocalDateTime;

import strings.StringUtils;

@AutoValue
public abstract class NgSosIncidentCallerMedicalInfo {
    /**
     * Several properties use keys that differ from their names: deaf is written as
     * hearingImpairment, speechIssues as speechDefect, heartIssues as heart and lungsIssues as
     * lungs.
     */
    @SerializedName("hearingImpairment")
    public abstract Boolean deaf();

    @SerializedName("blind")
    public abstract Boolean blind();

    @SerializedName("diabetes")
    public abstract Boolean diabetes();

    @SerializedName("speechDefect")
    public abstract Boolean speechIssues();

    @SerializedName("heart")
    public abstract Boolean heartIssues();

    @SerializedName("lungs")
    public abstract Boolean lungsIssues();

    @SerializedName("regularPrescription")
    public abstract String regularPrescription();

    @SerializedName("other")
    public abstract String other();

    /**
     * init sets this to DateUtils.now(), so it records when the request was built, not when the
     * user last edited the medical data.
     */
    @SerializedName("lastUpdatedUtc")
    public abstract LocalDateTime updated();

    public abstract NgSosIncidentCallerMedicalInfo withDeaf(Boolean data);

    public abstract NgSosIncidentCallerMedicalInfo withBlind(Boolean data);

    public abstract NgSosIncidentCallerMedicalInfo withDiabetes(Boolean data);

    public abstract NgSosIncidentCallerMedicalInfo withSpeechIssues(Boolean data);

    public abstract NgSosIncidentCallerMedicalInfo withHeartIssues(Boolean data);

    public abstract NgSosIncidentCallerMedicalInfo withLungsIssues(Boolean data);

    public abstract NgSosIncidentCallerMedicalInfo withRegularPrescription(String data);

    public abstract NgSosIncidentCallerMedicalInfo withOther(String data);

    public abstract NgSosIncidentCallerMedicalInfo withUpdated(LocalDateTime data);

    public static NgSosIncidentCallerMedicalInfo create(
        Boolean deaf,
        Boolean blind,
        Boolean diabetes,
        Boolean speechIssues,
        Boolean heartIssues,
        Boolean lungsIssues,
        String regularPrescription,
        String other,
        LocalDateTime updated
    ) {
        // The nine arguments are positional, and the six Boolean flags sit next to each other, so
        // swapping two of them would compile and send the wrong condition.
        return new AutoValue_NgSosIncidentCallerMedicalInfo(
            deaf,
            blind,
            diabetes,
            speechIssues,
            heartIssues,
            lungsIssues,
            regularPrescription,
            other,
            updated
        );
    }

    public static NgSosIncidentCallerMedicalInfo init(UserConfigSnapshot configSnapshot) {
        // other stays null unless the stored note, passed through StringUtils.orEmpty, is
        // non-empty, so an empty note is sent as null rather than as an empty string.
        String other = null;
        if (configSnapshot.user().medicalInfo() != null && !StringUtils.orEmpty(configSnapshot.user().medicalInfo().other()).isEmpty()) {
            other = configSnapshot.user().medicalInfo().other();
        }

        // regularPrescription is always the empty string here, while other can be null, so the two
        // text fields reach the server in different empty forms.
        return NgSosIncidentCallerMedicalInfo.create(
            configSnapshot.user().medicalInfo().deaf(),
            configSnapshot.user().medicalInfo().blind(),
            configSnapshot.user().medicalInfo().diabetes(),
            configSnapshot.user().medicalInfo().speechIssues(),
            configSnapshot.user().medicalInfo().heartIssues(),
            configSnapshot.user().medicalInfo().lungsIssues(),
            "",
            other,
            DateUtils.now()
        );
    }

    /**
     * Gson looks up a LocalDateTime adapter for the updated field through the given instance.
     */
    public static TypeAdapter<NgSosIncidentCallerMedicalInfo> typeAdapter(Gson gson) {
        return new $AutoValue_NgSosIncidentCallerMedicalInfo.GsonTypeAdapter(gson);
    }
}
