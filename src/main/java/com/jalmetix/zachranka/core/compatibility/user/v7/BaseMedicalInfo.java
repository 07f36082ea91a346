/*
 * Defines a medical profile made of seven Boolean flags and a free-text note, exposed through
 * accessors and self-typed withers so that subclasses get copies of their own type. It also adds
 * an index-based update that changes flags by position.
 */
package com.jalmetix.zachranka.core.compatibility.user.v7;

public abstract class BaseMedicalInfo<T extends BaseMedicalInfo<T>> {
    public abstract Boolean blind();

    public abstract Boolean deaf();

    public abstract Boolean diabetes();

    public abstract Boolean heartIssues();

    public abstract Boolean lungsIssues();

    public abstract Boolean paramedic();

    public abstract Boolean speechIssues();

    public abstract String other();

    public abstract T withBlind(Boolean blind);

    public abstract T withDeaf(Boolean deaf);

    public abstract T withDiabetes(Boolean diabetes);

    public abstract T withHeartIssues(Boolean heartIssues);

    public abstract T withLungsIssues(Boolean lungsIssues);

    public abstract T withOther(String other);

    public abstract T withParamedic(Boolean paramedic);

    public abstract T withSpeechIssues(Boolean speechIssues);


    /**
     * Maps positions 1 to 5 onto flags, and position 5 sets both speechIssues and deaf: update(5,
     * true) yields a copy with both true. Any other position, 0 included, returns this unchanged,
     * and paramedic and other cannot be set through this method.
     */
    public BaseMedicalInfo<T> update(int position, Boolean value) {
        switch (position) {
            case 1:
                return withBlind(value);
            case 2:
                return withDiabetes(value);
            case 3:
                return withHeartIssues(value);
            case 4:
                return withLungsIssues(value);
            case 5:
                return withSpeechIssues(value).withDeaf(value);
            default:
                return this;
        }
    }
}
