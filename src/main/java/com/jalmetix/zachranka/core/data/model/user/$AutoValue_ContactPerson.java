/*
 * Adds copy-with methods to ContactPerson. Each builds a new AutoValue_ContactPerson from this
 * object's phone, name and email with exactly one value replaced. The constructor order is phone,
 * name, email, and the original instance is left unchanged.
 */
package com.jalmetix.zachranka.core.data.model.user;

abstract class $AutoValue_ContactPerson extends $$AutoValue_ContactPerson {

    $AutoValue_ContactPerson(String phone, String name, String email) {
        super(phone, name, email);
    }

    @Override
    public final ContactPerson withEmail(String email) {
        return new AutoValue_ContactPerson(phone(), name(), email);
    }

    @Override
    public final ContactPerson withName(String name) {
        return new AutoValue_ContactPerson(phone(), name, email());
    }

    @Override
    public final ContactPerson withPhone(String phone) {
        return new AutoValue_ContactPerson(phone, name(), email());
    }

}
