package com.jalmetix.zachranka.core.data.model.user;

import static app.location.ObjectUtils.equalsNullSafe;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class MedicalInfo {

  /**
   * All flags start false rather than null, and other starts empty, so a fresh user reports no
   * known conditions.
   */
  public static final MedicalInfo DEFAULT =
      MedicalInfo.create(false, false, false, false, false, false, "");

  @NonNull
  public static MedicalInfo create(
      @Nullable final Boolean blind,
      @Nullable final Boolean diabetes,
      @Nullable final Boolean deaf,
      @Nullable final Boolean heartIssues,
      @Nullable final Boolean lungsIssues,
      @Nullable final Boolean speechIssues,
      @Nullable final String other) {
    return new AutoValue_MedicalInfo(
        blind, diabetes, deaf, heartIssues, lungsIssues, speechIssues, other);
  }

  /**
   * <pre>
   * JSON field name:  "blind"
   * </pre>
   *
   * @return boolean that represents if the user is blind or not.
   */
  @Nullable
  public abstract Boolean blind();

  /**
   * <pre>
   * JSON field name:  "diabetes"
   * </pre>
   *
   * @return boolean that represents if the user has diabetes or not.
   */
  @Nullable
  public abstract Boolean diabetes();

  /**
   * <pre>
   * JSON field name:  "deaf"
   * </pre>
   *
   * @return boolean that represents if the user is deaf or not.
   */
  @Nullable
  public abstract Boolean deaf();

  /**
   * <pre>
   * JSON field name:  "heart_issues"
   * </pre>
   *
   * @return boolean that represents if the user has heart issues or not.
   */
  @Nullable
  @SerializedName("heart_issues")
  public abstract Boolean heartIssues();

  /**
   * <pre>
   * JSON field name:  "lungs_issues"
   * </pre>
   *
   * @return boolean that represents if the user has lungs issues or not.
   */
  @Nullable
  @SerializedName("lungs_issues")
  public abstract Boolean lungsIssues();

  /**
   * <pre>
   * JSON field name:  "speech_issues"
   * </pre>
   *
   * @return boolean that represents if the user has speech issues or not.
   */
  @Nullable
  @SerializedName("speech_issues")
  public abstract Boolean speechIssues();

  /**
   * <pre>
   * JSON field name:  "other"
   * </pre>
   *
   * @return String representing other issues that user has.
   */
  @Nullable
  public abstract String other();

  /**
   * Null and false flags are different values here, so a null blind never equals DEFAULT's false
   * blind.
   */
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }

    final MedicalInfo medicalInfo = (MedicalInfo) obj;
    return equalsNullSafe(blind(), medicalInfo.blind())
        && equalsNullSafe(diabetes(), medicalInfo.diabetes())
        && equalsNullSafe(deaf(), medicalInfo.deaf())
        && equalsNullSafe(heartIssues(), medicalInfo.heartIssues())
        && equalsNullSafe(lungsIssues(), medicalInfo.lungsIssues())
        && equalsNullSafe(speechIssues(), medicalInfo.speechIssues())
        && equalsNullSafe(other(), medicalInfo.other());
  }

  @NonNull
  public abstract MedicalInfo withBlind(@Nullable final Boolean newBlind);

  @NonNull
  public abstract MedicalInfo withDiabetes(@Nullable final Boolean newDiabetes);

  @NonNull
  public abstract MedicalInfo withDeaf(@Nullable final Boolean newDeaf);

  @NonNull
  public abstract MedicalInfo withHeartIssues(@Nullable final Boolean newHeartIssues);

  @NonNull
  public abstract MedicalInfo withLungsIssues(@Nullable final Boolean newLungsIssues);

  @NonNull
  public abstract MedicalInfo withSpeechIssues(@Nullable final Boolean newSpeechIssues);

  @NonNull
  public abstract MedicalInfo withOther(@Nullable final String newOther);

  public static TypeAdapter<MedicalInfo> typeAdapter(@NonNull final Gson gson) {
    return new $AutoValue_MedicalInfo.GsonTypeAdapter(gson);
  }

  /**
   * menuId 1 to 5 picks the condition; 5 sets speech and deaf together, so they cannot be toggled
   * apart through this method. Any other id, including 0, returns this unchanged.
   */
  public MedicalInfo update(int menuId, Boolean issue) {
    switch (menuId) {
      case 1:
        return withBlind(issue);
      case 2:
        return withDiabetes(issue);
      case 3:
        return withHeartIssues(issue);
      case 4:
        return withLungsIssues(issue);
      case 5:
        return withSpeechIssues(issue).withDeaf(issue);
      default:
        break;
    }
    return this;
  }
}
