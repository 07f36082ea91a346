/*
 * Concrete medical profile that adds a zdravelData string to the base flags. It provides a static
 * create, a Gson adapter factory and a default instance.
 */
package com.jalmetix.zachranka.core.compatibility.user.v7;

import com.google.auto.value.AutoValue;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class MedicalInfo extends BaseMedicalInfo<MedicalInfo> {

  /**
   * All seven flags are false and both strings empty, so no field is null. create's arguments
   * follow the order blind, deaf, diabetes, heartIssues, lungsIssues, paramedic, speechIssues,
   * other, zdravelData.
   */
  public static final MedicalInfo DEFAULT =
      create(false, false, false, false, false, false, false, "", "");

  public static MedicalInfo create(
      Boolean blind,
      Boolean deaf,
      Boolean diabetes,
      Boolean heartIssues,
      Boolean lungsIssues,
      Boolean paramedic,
      Boolean speechIssues,
      String other,
      String zdravelData
  ) {
    return new AutoValue_MedicalInfo(
        blind,
        deaf,
        diabetes,
        heartIssues,
        lungsIssues,
        paramedic,
        speechIssues,
        other,
        zdravelData
    );
  }

  public static TypeAdapter<MedicalInfo> typeAdapter(Gson gson) {
    return new $AutoValue_MedicalInfo.GsonTypeAdapter(gson);
  }

  public abstract String zdravelData();
  public abstract MedicalInfo withZdravelData(String zdravelData);
}
