package com.jalmetix.zachranka.core.data.model.user;

import static app.location.ObjectUtils.equalsNullSafe;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Equality is defined by hand below from name, phone and email; hashCode is not overridden in this
 * class.
 */
@AutoValue
public abstract class ContactPerson implements Parcelable {

  /**
   * The builder takes its starting values from this instance, so a builder with no calls builds
   * empty name and phone with no email.
   */
  public static final ContactPerson DEFAULT = ContactPerson.create("", "", null);

  /**
   * Two contacts whose email is null on both sides are equal; a null email never equals an empty
   * string.
   */
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }

    final ContactPerson contactPersonParsed = (ContactPerson) obj;
    return equalsNullSafe(name(), contactPersonParsed.name())
        && equalsNullSafe(phone(), contactPersonParsed.phone())
        && equalsNullSafe(email(), contactPersonParsed.email());
  }

  @NonNull
  public static ContactPerson create(
      @NonNull final String name, @NonNull final String phone, @Nullable final String email) {
    return new AutoValue_ContactPerson(name, phone, email);
  }

  /**
   * Gets Name of the contact person.
   *
   * @return Name of the contact person
   */
  @NonNull
  public abstract String name();

  /**
   * Gets phone of the contact person.
   *
   * @return phone of the contact person.
   */
  @NonNull
  public abstract String phone();

  /**
   * Gets email of the contact person.
   *
   * @return email of the contact person.
   */
  @Nullable
  public abstract String email();

  /**
   * Returns instance of this class with provided name.
   *
   * @param newName New name to set for this object.
   * @return Current object with changed name.
   */
  @NonNull
  public abstract ContactPerson withName(@NonNull final String newName);

  /**
   * Returns instance of this class with provided phone number.
   *
   * @param newPhone New phone number to set for this object.
   * @return Current object with changed phone number.
   */
  @NonNull
  public abstract ContactPerson withPhone(@NonNull final String newPhone);

  /**
   * Returns instance of this class with provided email.
   *
   * @param newEmail New email to set for this object.
   * @return Current object with changed email.
   */
  @NonNull
  public abstract ContactPerson withEmail(@Nullable final String newEmail);

  public static TypeAdapter<ContactPerson> typeAdapter(@NonNull final Gson gson) {
    return new $$AutoValue_ContactPerson.GsonTypeAdapter(gson);
  }

  @NonNull
  public static ContactPerson.Builder builder() {
    // Every builder starts from DEFAULT's values, so build() never fails for a missing name or
    // phone.
    return new $$$AutoValue_ContactPerson.Builder()
        .name(DEFAULT.name())
        .phone(DEFAULT.phone())
        .email(DEFAULT.email());
  }

  @AutoValue.Builder
  public abstract static class Builder {
    @NonNull
    public abstract ContactPerson.Builder name(@NonNull final String name);

    @NonNull
    public abstract ContactPerson.Builder phone(@NonNull final String phone);

    @NonNull
    public abstract ContactPerson.Builder email(@Nullable final String email);

    @NonNull
    public abstract ContactPerson build();
  }
}
