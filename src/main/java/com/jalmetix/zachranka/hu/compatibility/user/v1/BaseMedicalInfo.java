/*
 * Shared base for medical condition flags, typed on its own subclass T so each with-method returns
 * the concrete type. Subclasses supply seven Boolean flags, the free-text other field and the
 * with-copies; update maps a numeric position to one or two of those copies.
 */
package com.jalmetix.zachranka.hu.compatibility.user.v1;

public abstract class BaseMedicalInfo<T extends BaseMedicalInfo<T>> {
    public abstract Boolean paramedic();
    public abstract Boolean heartIssues();
    public abstract Boolean lungsIssues();
    public abstract Boolean diabetes();
    public abstract Boolean blind();
    public abstract Boolean deaf();
    public abstract Boolean speechIssues();
    public abstract String other();

    public abstract T withParamedic(Boolean paramed);
    public abstract T withHeartIssues(Boolean issue);
    public abstract T withLungsIssues(Boolean issue);
    public abstract T withDiabetes(Boolean diabetes);
    public abstract T withBlind(Boolean blind);
    public abstract T withDeaf(Boolean deaf);
    public abstract T withSpeechIssues(Boolean speechIssues);
    public abstract T withOther(String other);

    // Sets the condition at the given position; unknown positions leave the info unchanged
    public BaseMedicalInfo<T> update(int position, Boolean isChecked) {
        // Example: update(5, true) returns a copy with speechIssues and deaf both true, while
        // update(0, true) returns this. No position reaches paramedic or other; for MedicalInfo
        // the with-methods return new objects, so callers must keep the result.
        switch (position) {
            case 1:
                return withBlind(isChecked);
            case 2:
                return withDiabetes(isChecked);
            case 3:
                return withHeartIssues(isChecked);
            case 4:
                return withLungsIssues(isChecked);
            case 5:
                return withSpeechIssues(isChecked).withDeaf(isChecked);
            default:
                return this;
        }
    }
}
