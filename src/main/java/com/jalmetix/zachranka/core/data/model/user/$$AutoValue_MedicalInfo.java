/*
 * Holds six required Boolean flags and a required free-text String for MedicalInfo, returns them
 * from accessors and folds them into hashCode and toString. Three accessors carry SerializedName
 * annotations that give snake_case JSON names. The constructor rejects null for every value,
 * including other, so callers with no text must still pass a non-null String.
 */
package com.jalmetix.zachranka.core.data.model.user;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_MedicalInfo extends MedicalInfo {

  private final Boolean blind;

  private final Boolean diabetes;

  private final Boolean deaf;

  private final Boolean heartIssues;

  private final Boolean lungsIssues;

  private final Boolean speechIssues;

  private final String other;

  @Override
  public Boolean blind() {
    return blind;
  }

  @Override
  public Boolean deaf() {
    return deaf;
  }

  @Override
  public Boolean diabetes() {
    return diabetes;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Boolean.hashCode is 1231 for true and 1237 for false. With blind true, h is 1000003 and then
    // 1000003 ^ 1231 = 1001100, and each later multiplication may wrap on int overflow.
    h ^= blind.hashCode();
    h *= 1000003;
    h ^= diabetes.hashCode();
    h *= 1000003;
    h ^= deaf.hashCode();
    h *= 1000003;
    h ^= heartIssues.hashCode();
    h *= 1000003;
    h ^= lungsIssues.hashCode();
    h *= 1000003;
    h ^= speechIssues.hashCode();
    h *= 1000003;
    h ^= other.hashCode();
    return h;
  }

  /**
   * heart_issues is the JSON name attached to this property, which differs from the accessor name.
   */
  @SerializedName("heart_issues")
  @Override
  public Boolean heartIssues() {
    return heartIssues;
  }

  @SerializedName("lungs_issues")
  @Override
  public Boolean lungsIssues() {
    return lungsIssues;
  }

  @Override
  public String other() {
    return other;
  }

  @SerializedName("speech_issues")
  @Override
  public Boolean speechIssues() {
    return speechIssues;
  }

  @Override
  public String toString() {
    return "MedicalInfo{"
         + "blind=" + blind + ", "
         + "diabetes=" + diabetes + ", "
         + "deaf=" + deaf + ", "
         + "heartIssues=" + heartIssues + ", "
         + "lungsIssues=" + lungsIssues + ", "
         + "speechIssues=" + speechIssues + ", "
         + "other=" + other
        + "}";
  }

  $$AutoValue_MedicalInfo(
      Boolean blind,
      Boolean diabetes,
      Boolean deaf,
      Boolean heartIssues,
      Boolean lungsIssues,
      Boolean speechIssues,
      String other) {
    // The checks run in declaration order, so the exception names the first null argument, e.g.
    // Null deaf when blind and diabetes are set but deaf is null.
    if (blind == null) {
      throw new NullPointerException("Null blind");
    }
    this.blind = blind;
    if (diabetes == null) {
      throw new NullPointerException("Null diabetes");
    }
    this.diabetes = diabetes;
    if (deaf == null) {
      throw new NullPointerException("Null deaf");
    }
    this.deaf = deaf;
    if (heartIssues == null) {
      throw new NullPointerException("Null heartIssues");
    }
    this.heartIssues = heartIssues;
    if (lungsIssues == null) {
      throw new NullPointerException("Null lungsIssues");
    }
    this.lungsIssues = lungsIssues;
    if (speechIssues == null) {
      throw new NullPointerException("Null speechIssues");
    }
    this.speechIssues = speechIssues;
    if (other == null) {
      throw new NullPointerException("Null other");
    }
    this.other = other;
  }

}
