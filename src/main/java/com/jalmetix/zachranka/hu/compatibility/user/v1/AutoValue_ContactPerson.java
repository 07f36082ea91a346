/*
 * Concrete immutable ContactPerson behind ContactPerson.create; each with-method builds a new
 * instance with one component swapped and the other two read from this one.
 */
package com.jalmetix.zachranka.hu.compatibility.user.v1;

final class AutoValue_ContactPerson extends $AutoValue_ContactPerson {
    /**
     * Argument order is phone, name, email, the same order ContactPerson.create uses.
     */
    AutoValue_ContactPerson(String phone, String name, String email) {
        super(phone, name, email);
    }

    @Override
    public final ContactPerson withEmail(String email) {
        return new AutoValue_ContactPerson(this.phone(), this.name(), email);
    }

    @Override
    public final ContactPerson withPhone(String phone) {
        return new AutoValue_ContactPerson(phone, this.name(), this.email());
    }

    @Override
    public final ContactPerson withName(String name) {
        return new AutoValue_ContactPerson(this.phone(), name, this.email());
    }
}
