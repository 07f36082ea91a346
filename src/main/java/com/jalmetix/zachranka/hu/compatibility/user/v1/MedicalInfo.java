/*
 * Immutable medical profile whose accessors and with-methods come from BaseMedicalInfo; create
 * takes blind, diabetes, deaf, heartIssues, lungsIssues, paramedic, speechIssues, other in that
 * order, and typeAdapter lets Gson read and write it.
 */
package com.jalmetix.zachranka.hu.compatibility.user.v1;

import com.google.auto.value.AutoValue;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class MedicalInfo extends BaseMedicalInfo<MedicalInfo> {
    /**
     * Every flag false and other empty; User.DEFAULT embeds this.
     */
    public static final MedicalInfo DEFAULT = MedicalInfo.create(false, false, false, false, false, false, false, "");

    public static MedicalInfo create(Boolean blind, Boolean diabetes, Boolean deaf, Boolean heartIssues, Boolean lungsIssues, Boolean paramedic, Boolean speechIssues, String other) {
        return new AutoValue_MedicalInfo(blind, diabetes, deaf, heartIssues, lungsIssues, paramedic, speechIssues, other);
    }

    public static TypeAdapter<MedicalInfo> typeAdapter(Gson gson) {
        return new AutoValue_MedicalInfo.GsonTypeAdapter(gson);
    }
}
