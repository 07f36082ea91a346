/*
 * Concrete immutable MedicalInfo behind MedicalInfo.create. Each with-method rebuilds the whole
 * object through the constructor, substituting one of the eight components and copying the other
 * seven via accessors. The receiver never changes, so callers must keep the returned value; a
 * BaseMedicalInfo.update call therefore also yields a new object.
 */
package com.jalmetix.zachranka.hu.compatibility.user.v1;

final class AutoValue_MedicalInfo extends $AutoValue_MedicalInfo {
    /**
     * Constructor order is blind, diabetes, deaf, heartIssues, lungsIssues, paramedic,
     * speechIssues, other, which differs from the order the accessors are declared in
     * BaseMedicalInfo; every call below relies on this positional order.
     */
    AutoValue_MedicalInfo(Boolean blind, Boolean diabetes, Boolean deaf, Boolean heartIssues, Boolean lungsIssues, Boolean paramedic, Boolean speechIssues, String other) {
        super(blind, diabetes, deaf, heartIssues, lungsIssues, paramedic, speechIssues, other);
    }

    /**
     * Paramedic occupies the sixth slot, between lungsIssues and speechIssues.
     */
    @Override
    public final MedicalInfo withParamedic(Boolean paramedic) {
        return new AutoValue_MedicalInfo(this.blind(), this.diabetes(), this.deaf(), this.heartIssues(), this.lungsIssues(), paramedic, this.speechIssues(), this.other());
    }

    @Override
    public final MedicalInfo withHeartIssues(Boolean heartIssues) {
        return new AutoValue_MedicalInfo(this.blind(), this.diabetes(), this.deaf(), heartIssues, this.lungsIssues(), this.paramedic(), this.speechIssues(), this.other());
    }

    @Override
    public final MedicalInfo withLungsIssues(Boolean lungsIssues) {
        return new AutoValue_MedicalInfo(this.blind(), this.diabetes(), this.deaf(), this.heartIssues(), lungsIssues, this.paramedic(), this.speechIssues(), this.other());
    }

    @Override
    public final MedicalInfo withBlind(Boolean blind) {
        return new AutoValue_MedicalInfo(blind, this.diabetes(), this.deaf(), this.heartIssues(), this.lungsIssues(), this.paramedic(), this.speechIssues(), this.other());
    }

    @Override
    public final MedicalInfo withDeaf(Boolean deaf) {
        return new AutoValue_MedicalInfo(this.blind(), this.diabetes(), deaf, this.heartIssues(), this.lungsIssues(), this.paramedic(), this.speechIssues(), this.other());
    }

    @Override
    public final MedicalInfo withDiabetes(Boolean diabetes) {
        return new AutoValue_MedicalInfo(this.blind(), diabetes, this.deaf(), this.heartIssues(), this.lungsIssues(), this.paramedic(), this.speechIssues(), this.other());
    }

    /**
     * BaseMedicalInfo.update with position 5 calls this and then withDeaf, so that path allocates
     * two instances.
     */
    @Override
    public final MedicalInfo withSpeechIssues(Boolean speechIssues) {
        return new AutoValue_MedicalInfo(this.blind(), this.diabetes(), this.deaf(), this.heartIssues(), this.lungsIssues(), this.paramedic(), speechIssues, this.other());
    }

    @Override
    public final MedicalInfo withOther(String other) {
        return new AutoValue_MedicalInfo(this.blind(), this.diabetes(), this.deaf(), this.heartIssues(), this.lungsIssues(), this.paramedic(), this.speechIssues(), other);
    }
}
