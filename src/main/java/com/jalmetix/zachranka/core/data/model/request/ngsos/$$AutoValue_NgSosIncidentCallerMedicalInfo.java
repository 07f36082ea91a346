/*
 * Holds a caller's medical profile as an immutable value: six required yes/no health flags, a
 * required prescription text, an optional free-text note and a required timestamp. The constructor
 * checks its arguments in parameter order and throws NullPointerException naming the first null
 * one, so every field except other is non-null once built. The accessors expose the values under
 * the wire keys in their SerializedName annotations. equals and hashCode compare every field, and
 * a null other matches only another null other.
 */
package com.jalmetix.zachranka.core.data.model.request.ngsos;

import com.google.gson.annotations.SerializedName;

import org.threeten.bp.LocalDateTime;

abstract class $$AutoValue_NgSosIncidentCallerMedicalInfo extends NgSosIncidentCallerMedicalInfo {

  private final Boolean deaf;
  private final Boolean blind;
  private final Boolean diabetes;
  private final Boolean speechIssues;
  private final Boolean heartIssues;
  private final Boolean lungsIssues;
  private final String regularPrescription;
  /**
   * other is the only field the constructor allows to stay null, which is why equals and hashCode
   * below give it their own null branches.
   */
  private final String other;
  private final LocalDateTime updated;

  $$AutoValue_NgSosIncidentCallerMedicalInfo(Boolean deaf, Boolean blind, Boolean diabetes, Boolean speechIssues, Boolean heartIssues, Boolean lungsIssues, String regularPrescription, String other, LocalDateTime updated) {
    if (deaf == null) {
      throw new NullPointerException("Null deaf");
    }
    this.deaf = deaf;
    if (blind == null) {
      throw new NullPointerException("Null blind");
    }
    this.blind = blind;
    if (diabetes == null) {
      throw new NullPointerException("Null diabetes");
    }
    this.diabetes = diabetes;
    if (speechIssues == null) {
      throw new NullPointerException("Null speechIssues");
    }
    this.speechIssues = speechIssues;
    if (heartIssues == null) {
      throw new NullPointerException("Null heartIssues");
    }
    this.heartIssues = heartIssues;
    if (lungsIssues == null) {
      throw new NullPointerException("Null lungsIssues");
    }
    this.lungsIssues = lungsIssues;
    if (regularPrescription == null) {
      throw new NullPointerException("Null regularPrescription");
    }
    this.regularPrescription = regularPrescription;
    this.other = other;
    if (updated == null) {
      throw new NullPointerException("Null updated");
    }
    this.updated = updated;
  }

  /**
   * Each SerializedName value is the wire key for its accessor. Several differ from the Java name, for
   * example deaf is sent as hearingImpairment. Renaming an accessor leaves the key unchanged.
   */
  @Override
  @SerializedName("hearingImpairment")
  public Boolean deaf() {
    return deaf;
  }

  @Override
  @SerializedName("blind")
  public Boolean blind() {
    return blind;
  }

  @Override
  @SerializedName("diabetes")
  public Boolean diabetes() {
    return diabetes;
  }

  @Override
  @SerializedName("speechDefect")
  public Boolean speechIssues() {
    return speechIssues;
  }

  @Override
  @SerializedName("heart")
  public Boolean heartIssues() {
    return heartIssues;
  }

  @Override
  @SerializedName("lungs")
  public Boolean lungsIssues() {
    return lungsIssues;
  }

  @Override
  @SerializedName("regularPrescription")
  public String regularPrescription() {
    return regularPrescription;
  }

  @Override
  @SerializedName("other")
  public String other() {
    return other;
  }

  /**
   * The key ends in Utc, but LocalDateTime holds no zone or offset, so the value is written
   * exactly as stored and nothing in this type converts it.
   */
  @Override
  @SerializedName("lastUpdatedUtc")
  public LocalDateTime updated() {
    return updated;
  }

  @Override
  public String toString() {
    // Labels use the Java names such as deaf and speechIssues rather than the wire keys, and a
    // null other prints as "null".
    return "NgSosIncidentCallerMedicalInfo{"
        + "deaf=" + deaf + ", "
        + "blind=" + blind + ", "
        + "diabetes=" + diabetes + ", "
        + "speechIssues=" + speechIssues + ", "
        + "heartIssues=" + heartIssues + ", "
        + "lungsIssues=" + lungsIssues + ", "
        + "regularPrescription=" + regularPrescription + ", "
        + "other=" + other + ", "
        + "updated=" + updated
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any NgSosIncidentCallerMedicalInfo, not just this class, and reads the other object
    // through its accessors, so a different subclass holding the same values compares equal.
    if (o instanceof NgSosIncidentCallerMedicalInfo) {
      NgSosIncidentCallerMedicalInfo that = (NgSosIncidentCallerMedicalInfo) o;
      return (this.deaf.equals(that.deaf()))
           && (this.blind.equals(that.blind()))
           && (this.diabetes.equals(that.diabetes()))
           && (this.speechIssues.equals(that.speechIssues()))
           && (this.heartIssues.equals(that.heartIssues()))
           && (this.lungsIssues.equals(that.lungsIssues()))
           && (this.regularPrescription.equals(that.regularPrescription()))
           && ((this.other == null) ? (that.other() == null) : this.other.equals(that.other()))
           && (this.updated.equals(that.updated()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields in declaration order: multiply by 1000003, then XOR in the field hash,
    // letting int overflow wrap. With deaf true, Boolean.hashCode gives 1231, so after the first
    // step h is 1000003 ^ 1231 = 1001100. A null other adds 0, which agrees with equals treating
    // two nulls as equal.
    int h = 1;
    h *= 1000003;
    h ^= this.deaf.hashCode();
    h *= 1000003;
    h ^= this.blind.hashCode();
    h *= 1000003;
    h ^= this.diabetes.hashCode();
    h *= 1000003;
    h ^= this.speechIssues.hashCode();
    h *= 1000003;
    h ^= this.heartIssues.hashCode();
    h *= 1000003;
    h ^= this.lungsIssues.hashCode();
    h *= 1000003;
    h ^= this.regularPrescription.hashCode();
    h *= 1000003;
    h ^= (this.other == null) ? 0 : this.other.hashCode();
    h *= 1000003;
    h ^= this.updated.hashCode();
    return h;
  }

}
