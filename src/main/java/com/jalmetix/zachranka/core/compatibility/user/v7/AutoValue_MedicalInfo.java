/*
 * Concrete MedicalInfo with one copy method per property. Each with-method builds a new instance
 * from the receiver's nine current values and swaps in only the named one. A chain such as
 * withBlind(true).withDeaf(false) therefore creates two new objects and leaves the original as it
 * was.
 */
package com.jalmetix.zachranka.core.compatibility.user.v7;

final class AutoValue_MedicalInfo extends $AutoValue_MedicalInfo {

  /**
   * Forwards all nine values unchanged. Seven Boolean parameters sit side by side, so their order
   * must match the superclass exactly, or a flag would land on the wrong property without a
   * compile error.
   */
  AutoValue_MedicalInfo(
      Boolean blind,
      Boolean diabetes,
      Boolean deaf,
      Boolean heartIssues,
      Boolean lungsIssues,
      Boolean paramedic,
      Boolean speechIssues,
      String other,
      String zdravelData) {
    super(blind, diabetes, deaf, heartIssues, lungsIssues, paramedic, speechIssues, other, zdravelData);
  }

  /**
   * Replacing zdravelData keeps all eight other values, so updating that data never resets flags
   * that were set earlier.
   */
  @Override
  public final MedicalInfo withZdravelData(String zdravelData) {
    return new AutoValue_MedicalInfo(blind(), diabetes(), deaf(), heartIssues(), lungsIssues(), paramedic(), speechIssues(), other(), zdravelData);
  }

  /**
   * A null argument is passed on like any other value, since no copy method here checks its
   * argument.
   */
  @Override
  public final MedicalInfo withBlind(Boolean blind) {
    return new AutoValue_MedicalInfo(blind, diabetes(), deaf(), heartIssues(), lungsIssues(), paramedic(), speechIssues(), other(), zdravelData());
  }

  @Override
  public final MedicalInfo withDeaf(Boolean deaf) {
    return new AutoValue_MedicalInfo(blind(), diabetes(), deaf, heartIssues(), lungsIssues(), paramedic(), speechIssues(), other(), zdravelData());
  }

  @Override
  public final MedicalInfo withDiabetes(Boolean diabetes) {
    return new AutoValue_MedicalInfo(blind(), diabetes, deaf(), heartIssues(), lungsIssues(), paramedic(), speechIssues(), other(), zdravelData());
  }

  @Override
  public final MedicalInfo withHeartIssues(Boolean heartIssues) {
    return new AutoValue_MedicalInfo(blind(), diabetes(), deaf(), heartIssues, lungsIssues(), paramedic(), speechIssues(), other(), zdravelData());
  }

  @Override
  public final MedicalInfo withLungsIssues(Boolean lungsIssues) {
    return new AutoValue_MedicalInfo(blind(), diabetes(), deaf(), heartIssues(), lungsIssues, paramedic(), speechIssues(), other(), zdravelData());
  }

  @Override
  public final MedicalInfo withOther(String other) {
    return new AutoValue_MedicalInfo(blind(), diabetes(), deaf(), heartIssues(), lungsIssues(), paramedic(), speechIssues(), other, zdravelData());
  }

  @Override
  public final MedicalInfo withParamedic(Boolean paramedic) {
    return new AutoValue_MedicalInfo(blind(), diabetes(), deaf(), heartIssues(), lungsIssues(), paramedic, speechIssues(), other(), zdravelData());
  }

  @Override
  public final MedicalInfo withSpeechIssues(Boolean speechIssues) {
    return new AutoValue_MedicalInfo(blind(), diabetes(), deaf(), heartIssues(), lungsIssues(), paramedic(), speechIssues, other(), zdravelData());
  }
}
