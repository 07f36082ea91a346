/*
 * Adds copy-with-one-change methods to MedicalInfo. Each with method builds a new instance from
 * the six current values plus the one it is given, and does not modify the receiver. The
 * constructor takes blind, diabetes, deaf, heartIssues, lungsIssues, speechIssues, other, and
 * every call lists them in that order.
 */
package com.jalmetix.zachranka.core.data.model.user;

final class AutoValue_MedicalInfo extends $AutoValue_MedicalInfo {
  AutoValue_MedicalInfo(
      Boolean blind,
      Boolean diabetes,
      Boolean deaf,
      Boolean heartIssues,
      Boolean lungsIssues,
      Boolean speechIssues,
      String other) {
    // Passes all seven values up in the same order, with no checks here.
    super(blind, diabetes, deaf, heartIssues, lungsIssues, speechIssues, other);
  }

  @Override public final MedicalInfo withBlind(Boolean blind) {
    return new AutoValue_MedicalInfo(blind, this.diabetes(), this.deaf(), this.heartIssues(), this.lungsIssues(), this.speechIssues(), this.other());
  }

  @Override public final MedicalInfo withDeaf(Boolean deaf) {
    // withDeaf places its new value third, not second, because the methods are ordered differently
    // from the constructor. A new property must be added to all seven calls at its constructor
    // position.
    return new AutoValue_MedicalInfo(this.blind(), this.diabetes(), deaf, this.heartIssues(), this.lungsIssues(), this.speechIssues(), this.other());
  }

  @Override public final MedicalInfo withDiabetes(Boolean diabetes) {
    return new AutoValue_MedicalInfo(this.blind(), diabetes, this.deaf(), this.heartIssues(), this.lungsIssues(), this.speechIssues(), this.other());
  }

  @Override public final MedicalInfo withHeartIssues(Boolean heartIssues) {
    return new AutoValue_MedicalInfo(this.blind(), this.diabetes(), this.deaf(), heartIssues, this.lungsIssues(), this.speechIssues(), this.other());
  }

  @Override public final MedicalInfo withLungsIssues(Boolean lungsIssues) {
    return new AutoValue_MedicalInfo(this.blind(), this.diabetes(), this.deaf(), this.heartIssues(), lungsIssues, this.speechIssues(), this.other());
  }

  @Override public final MedicalInfo withOther(String other) {
    return new AutoValue_MedicalInfo(this.blind(), this.diabetes(), this.deaf(), this.heartIssues(), this.lungsIssues(), this.speechIssues(), other);
  }

  @Override public final MedicalInfo withSpeechIssues(Boolean speechIssues) {
    return new AutoValue_MedicalInfo(this.blind(), this.diabetes(), this.deaf(), this.heartIssues(), this.lungsIssues(), speechIssues, this.other());
  }

}
