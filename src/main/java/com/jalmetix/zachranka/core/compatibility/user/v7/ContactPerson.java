/*
 * Immutable contact entry with optional name, phone and email, built through create and serialized
 * through the Gson adapter nested in $AutoValue_ContactPerson.
 */
package com.jalmetix.zachranka.core.compatibility.user.v7;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class ContactPerson {
    /**
     * Shared empty contact holding one empty string and two nulls, for which isEmpty() returns
     * true.
     */
    public static final ContactPerson DEFAULT = create("", null, null);

    @Nullable
    public abstract String name();

    @Nullable
    public abstract String phone();

    @Nullable
    public abstract String email();

    @SuppressWarnings("UnusedReturnValue")
    public abstract ContactPerson withName(String name);

    @SuppressWarnings("UnusedReturnValue")
    public abstract ContactPerson withPhone(String phone);

    @SuppressWarnings("UnusedReturnValue")
    public abstract ContactPerson withEmail(String email);

    public static TypeAdapter<ContactPerson> typeAdapter(final Gson gson) {
        return new $AutoValue_ContactPerson.GsonTypeAdapter(gson);
    }

    /**
     * Arguments arrive in the order phone, name, email and are passed through in that same order.
     */
    public static ContactPerson create(@Nullable String phone,
                                       @Nullable String name,
                                       @Nullable String email) {
        return new AutoValue_ContactPerson(phone, name, email);
    }

    /**
     * Ignores email. Name "" with phone "123" is not empty, while a contact that has only an email
     * counts as empty.
     */
    public boolean isEmpty() {
        return (name() == null || name().isEmpty()) && (phone() == null || phone().isEmpty());
    }
}
