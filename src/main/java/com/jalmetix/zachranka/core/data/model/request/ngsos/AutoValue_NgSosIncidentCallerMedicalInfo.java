/*
 * Holds a caller's immutable medical profile: six Boolean flags, two free-text Strings and an
 * update time. Each with-method builds a new instance from the constructor, copying eight values
 * from the accessors and replacing one. Because the flags are boxed Booleans, each one can be
 * true, false or null. Changing a flag does not touch the update time, so the two are kept in step
 * only if the caller chains both calls.
 */
package com.jalmetix.zachranka.core.data.model.request.ngsos;

import org.threeten.bp.LocalDateTime;

final class AutoValue_NgSosIncidentCallerMedicalInfo extends $AutoValue_NgSosIncidentCallerMedicalInfo {

  /**
   * The six Boolean flags come first (deaf, blind, diabetes, speechIssues, heartIssues,
   * lungsIssues), then regularPrescription, other and updated. Any swap among same-typed
   * neighbours compiles, so this order must match the superclass and every call below.
   */
  AutoValue_NgSosIncidentCallerMedicalInfo(
      Boolean deaf,
      Boolean blind,
      Boolean diabetes,
      Boolean speechIssues,
      Boolean heartIssues,
      Boolean lungsIssues,
      String regularPrescription,
      String other,
      LocalDateTime updated) {
    super(
        deaf,
        blind,
        diabetes,
        speechIssues,
        heartIssues,
        lungsIssues,
        regularPrescription,
        other,
        updated);
  }

  /**
   * Sets only the blind flag. The other five flags, both texts and the update time are copied from
   * the accessors.
   */
  @Override
  public final NgSosIncidentCallerMedicalInfo withBlind(Boolean blind) {
    return new AutoValue_NgSosIncidentCallerMedicalInfo(
        this.deaf(),
        blind,
        this.diabetes(),
        this.speechIssues(),
        this.heartIssues(),
        this.lungsIssues(),
        this.regularPrescription(),
        this.other(),
        this.updated());
  }

  @Override
  public final NgSosIncidentCallerMedicalInfo withDeaf(Boolean deaf) {
    return new AutoValue_NgSosIncidentCallerMedicalInfo(
        deaf,
        this.blind(),
        this.diabetes(),
        this.speechIssues(),
        this.heartIssues(),
        this.lungsIssues(),
        this.regularPrescription(),
        this.other(),
        this.updated());
  }

  @Override
  public final NgSosIncidentCallerMedicalInfo withDiabetes(Boolean diabetes) {
    return new AutoValue_NgSosIncidentCallerMedicalInfo(
        this.deaf(),
        this.blind(),
        diabetes,
        this.speechIssues(),
        this.heartIssues(),
        this.lungsIssues(),
        this.regularPrescription(),
        this.other(),
        this.updated());
  }

  @Override
  public final NgSosIncidentCallerMedicalInfo withHeartIssues(Boolean heartIssues) {
    return new AutoValue_NgSosIncidentCallerMedicalInfo(
        this.deaf(),
        this.blind(),
        this.diabetes(),
        this.speechIssues(),
        heartIssues,
        this.lungsIssues(),
        this.regularPrescription(),
        this.other(),
        this.updated());
  }

  @Override
  public final NgSosIncidentCallerMedicalInfo withLungsIssues(Boolean lungsIssues) {
    return new AutoValue_NgSosIncidentCallerMedicalInfo(
        this.deaf(),
        this.blind(),
        this.diabetes(),
        this.speechIssues(),
        this.heartIssues(),
        lungsIssues,
        this.regularPrescription(),
        this.other(),
        this.updated());
  }

  /**
   * Other and regularPrescription are adjacent Strings, so their positions in this call must not
   * be exchanged.
   */
  @Override
  public final NgSosIncidentCallerMedicalInfo withOther(String other) {
    return new AutoValue_NgSosIncidentCallerMedicalInfo(
        this.deaf(),
        this.blind(),
        this.diabetes(),
        this.speechIssues(),
        this.heartIssues(),
        this.lungsIssues(),
        this.regularPrescription(),
        other,
        this.updated());
  }

  @Override
  public final NgSosIncidentCallerMedicalInfo withRegularPrescription(String regularPrescription) {
    return new AutoValue_NgSosIncidentCallerMedicalInfo(
        this.deaf(),
        this.blind(),
        this.diabetes(),
        this.speechIssues(),
        this.heartIssues(),
        this.lungsIssues(),
        regularPrescription,
        this.other(),
        this.updated());
  }

  @Override
  public final NgSosIncidentCallerMedicalInfo withSpeechIssues(Boolean speechIssues) {
    return new AutoValue_NgSosIncidentCallerMedicalInfo(
        this.deaf(),
        this.blind(),
        this.diabetes(),
        speechIssues,
        this.heartIssues(),
        this.lungsIssues(),
        this.regularPrescription(),
        this.other(),
        this.updated());
  }

  /**
   * This is the only method that changes updated. Example: info.withDeaf(true).withUpdated(now)
   * first makes a copy with the old time, then a second copy with deaf still true and the new
   * time.
   */
  @Override
  public final NgSosIncidentCallerMedicalInfo withUpdated(LocalDateTime updated) {
    return new AutoValue_NgSosIncidentCallerMedicalInfo(
        this.deaf(),
        this.blind(),
        this.diabetes(),
        this.speechIssues(),
        this.heartIssues(),
        this.lungsIssues(),
        this.regularPrescription(),
        this.other(),
        updated);
  }

}
