/*
 * Immutable value holder for seven Boolean flags plus two strings, other and zdravelData, with
 * field-by-field equality, hashing and toString. Every field is required, so once construction
 * succeeds no field is null. Because of that, equals and hashCode call methods on each field
 * without null guards.
 */
package com.jalmetix.zachranka.core.compatibility.user.v7;

abstract class $$AutoValue_MedicalInfo extends MedicalInfo {

    private final Boolean blind;
    private final Boolean diabetes;
    private final Boolean deaf;
    private final Boolean heartIssues;
    private final Boolean lungsIssues;
    private final Boolean paramedic;
    private final Boolean speechIssues;
    private final String other;
    private final String zdravelData;

    /**
     * Arguments are checked in parameter order, and each field is assigned right after its check.
     * The first null aborts construction with a message naming it. For example, valid blind and
     * diabetes with a null deaf throws "Null deaf" before any later argument is inspected, and no
     * partly filled object is returned.
     */
    $$AutoValue_MedicalInfo(Boolean blind, Boolean diabetes, Boolean deaf, Boolean heartIssues, Boolean lungsIssues, Boolean paramedic, Boolean speechIssues, String other, String zdravelData) {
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
        if (paramedic == null) {
            throw new NullPointerException("Null paramedic");
        }
        this.paramedic = paramedic;
        if (speechIssues == null) {
            throw new NullPointerException("Null speechIssues");
        }
        this.speechIssues = speechIssues;
        // The two strings follow the same rule as the flags: a null other or zdravelData is
        // rejected.
        if (other == null) {
            throw new NullPointerException("Null other");
        }
        this.other = other;
        if (zdravelData == null) {
            throw new NullPointerException("Null zdravelData");
        }
        this.zdravelData = zdravelData;
    }

    @Override
    public Boolean blind() {
        return blind;
    }

    @Override
    public Boolean diabetes() {
        return diabetes;
    }

    @Override
    public Boolean deaf() {
        return deaf;
    }

    @Override
    public Boolean heartIssues() {
        return heartIssues;
    }

    @Override
    public Boolean lungsIssues() {
        return lungsIssues;
    }

    @Override
    public Boolean paramedic() {
        return paramedic;
    }

    @Override
    public Boolean speechIssues() {
        return speechIssues;
    }

    @Override
    public String other() {
        return other;
    }

    @Override
    public String zdravelData() {
        return zdravelData;
    }

    /**
     * Prints all nine fields in declaration order, with flags as true or false and strings
     * unquoted.
     */
    @Override
    public String toString() {
        return "MedicalInfo{"
                + "blind=" + blind + ", "
                + "diabetes=" + diabetes + ", "
                + "deaf=" + deaf + ", "
                + "heartIssues=" + heartIssues + ", "
                + "lungsIssues=" + lungsIssues + ", "
                + "paramedic=" + paramedic + ", "
                + "speechIssues=" + speechIssues + ", "
                + "other=" + other + ", "
                + "zdravelData=" + zdravelData
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any MedicalInfo and compares through its accessors, so another subclass with the
        // same values counts as equal.
        if (o instanceof MedicalInfo) {
            MedicalInfo that = (MedicalInfo) o;
            // This side's fields are never null, so only the other object's accessors could return
            // null. Boolean.equals and String.equals return false for a null argument rather than
            // throwing. Boolean.equals compares values, so separately boxed true values match.
            return (this.blind.equals(that.blind()))
                    && (this.diabetes.equals(that.diabetes()))
                    && (this.deaf.equals(that.deaf()))
                    && (this.heartIssues.equals(that.heartIssues()))
                    && (this.lungsIssues.equals(that.lungsIssues()))
                    && (this.paramedic.equals(that.paramedic()))
                    && (this.speechIssues.equals(that.speechIssues()))
                    && (this.other.equals(that.other()))
                    && (this.zdravelData.equals(that.zdravelData()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The same multiply-by-1000003-then-XOR chain runs over all nine fields, in declaration
        // order. Boolean.hashCode gives 1231 for true and 1237 for false, and each field is mixed
        // in at a different depth. Because of that, which flag holds which value affects the
        // result, not just how many are true.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.blind.hashCode();
        h$ *= 1000003;
        h$ ^= this.diabetes.hashCode();
        h$ *= 1000003;
        h$ ^= this.deaf.hashCode();
        h$ *= 1000003;
        h$ ^= this.heartIssues.hashCode();
        h$ *= 1000003;
        h$ ^= this.lungsIssues.hashCode();
        h$ *= 1000003;
        h$ ^= this.paramedic.hashCode();
        h$ *= 1000003;
        h$ ^= this.speechIssues.hashCode();
        h$ *= 1000003;
        h$ ^= this.other.hashCode();
        h$ *= 1000003;
        h$ ^= this.zdravelData.hashCode();
        return h$;
    }

}
