/*
 * Immutable pair of a required text and an optional LocalDateTime validUntil, with value equality,
 * hashing and toString. A null validUntil is accepted and printed as "null". It matches only
 * another null in equals and contributes 0 to the hash.
 */
package com.jalmetix.zachranka.core.compatibility.user.v7;

import org.threeten.bp.LocalDateTime;

abstract class $$AutoValue_TemporaryInfo extends TemporaryInfo {

    private final String text;
    private final LocalDateTime validUntil;

    $$AutoValue_TemporaryInfo(String text, LocalDateTime validUntil) {
        if (text == null) {
            throw new NullPointerException("Null text");
        }
        this.text = text;
        this.validUntil = validUntil;
    }

    @Override
    public String text() {
        return text;
    }

    @Override
    public LocalDateTime validUntil() {
        return validUntil;
    }

    @Override
    public String toString() {
        return "TemporaryInfo{"
                + "text=" + text + ", "
                + "validUntil=" + validUntil
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TemporaryInfo) {
            TemporaryInfo that = (TemporaryInfo) o;
            // LocalDateTime.equals compares the full date and time down to the nanosecond, so two
            // values that differ by one nanosecond make the pairs unequal.
            return (this.text.equals(that.text()))
                    && (this.validUntil == null ? that.validUntil() == null : this.validUntil.equals(that.validUntil()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.text.hashCode();
        h$ *= 1000003;
        // The zero for a null validUntil keeps hashCode in step with equals, which treats two
        // nulls as matching.
        h$ ^= (validUntil == null) ? 0 : this.validUntil.hashCode();
        return h$;
    }

}
