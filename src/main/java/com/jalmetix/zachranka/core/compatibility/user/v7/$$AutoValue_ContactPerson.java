/*
 * Immutable value holder for a contact's phone, name and email, with value-based equality, hashing
 * and toString. Only phone is required: the constructor rejects a null phone, while name and email
 * may be null. equals and hashCode treat two null values as matching, and a null value counts as 0
 * in the hash.
 */
package com.jalmetix.zachranka.core.compatibility.user.v7;

abstract class $$AutoValue_ContactPerson extends ContactPerson {

    private final String phone;
    private final String name;
    private final String email;

    $$AutoValue_ContactPerson(String phone, String name, String email) {
        if (phone == null) {
            throw new NullPointerException("Null phone");
        }
        this.phone = phone;
        this.name = name;
        this.email = email;
    }

    @Override
    public String phone() {
        return phone;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String email() {
        return email;
    }

    @Override
    public String toString() {
        return "ContactPerson{"
                + "phone=" + phone + ", "
                + "name=" + name + ", "
                + "email=" + email
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares with any ContactPerson through its accessors, so another subclass holding the
        // same three values counts as equal.
        if (o instanceof ContactPerson) {
            ContactPerson that = (ContactPerson) o;
            // phone is never null on this side, so it is compared directly; the nullable fields
            // use the null-safe form.
            return (this.phone.equals(that.phone()))
                    && (this.name == null ? that.name() == null : this.name.equals(that.name()))
                    && (this.email == null ? that.email() == null : this.email.equals(that.email()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each round multiplies by 1000003, then XORs in the next field's hash, in declaration
        // order; int overflow simply wraps. The same three fields feed equals, so equal contacts
        // hash alike.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.phone.hashCode();
        h$ *= 1000003;
        h$ ^= (name == null) ? 0 : this.name.hashCode();
        h$ *= 1000003;
        h$ ^= (email == null) ? 0 : this.email.hashCode();
        return h$;
    }

}
