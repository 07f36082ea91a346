/*
 * Immutable contact entry of phone, name and email, built through create and serialised by Gson
 * through typeAdapter. DEFAULT has an empty phone and no name or email, which isEmpty counts as
 * empty.
 */
package com.jalmetix.zachranka.hu.compatibility.user.v1;

import com.google.auto.value.AutoValue;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class ContactPerson {
    public static final ContactPerson DEFAULT = ContactPerson.create("", null, null);

    public static ContactPerson create(String phone, String name, String email) {
        return new AutoValue_ContactPerson(phone, name, email);
    }
    public static TypeAdapter<ContactPerson> typeAdapter(Gson gson) {
        return new AutoValue_ContactPerson.GsonTypeAdapter(gson);
    }

    public abstract String phone();
    public abstract String name();
    public abstract String email();
    public abstract ContactPerson withPhone(String newPhone);
    public abstract ContactPerson withName(String newName);
    public abstract ContactPerson withEmail(String newEmail);

    public boolean isEmpty() {
        // Email is ignored, so a contact with only an email still counts as empty; phone() is
        // dereferenced without a null check.
        return (name() == null || name().isEmpty()) && phone().isEmpty();
    }
}
