/*
 * Holds one NgSosIncidentCallerContact: a required name and phone number and an optional email,
 * compared by all three values.
 */
package com.jalmetix.zachranka.core.data.model.request.ngsos;

/**
 * Value layer of NgSosIncidentCallerContact: holds the properties, with equals, hashCode and toString over all of them.
 */
abstract class $$AutoValue_NgSosIncidentCallerContact extends NgSosIncidentCallerContact {

  private final String name;

  private final String phoneNumber;

  private final String email;

  $$AutoValue_NgSosIncidentCallerContact(
      String name,
      String phoneNumber,
      String email) {
    // Name is checked before phone number, so a contact missing both fails with Null name. email
    // is stored without a check.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (phoneNumber == null) {
      throw new NullPointerException("Null phoneNumber");
    }
    this.phoneNumber = phoneNumber;
    this.email = email;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String phoneNumber() {
    return phoneNumber;
  }

  @Override
  public String email() {
    return email;
  }

  @Override
  public String toString() {
    return "NgSosIncidentCallerContact{"
        + "name=" + name + ", "
        + "phoneNumber=" + phoneNumber + ", "
        + "email=" + email
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NgSosIncidentCallerContact) {
      NgSosIncidentCallerContact that = (NgSosIncidentCallerContact) o;
      // email is compared with a null check because it alone may be null, while name and
      // phoneNumber are known to be non-null.
      return this.name.equals(that.name())
          && this.phoneNumber.equals(that.phoneNumber())
          && (this.email == null ? that.email() == null : this.email.equals(that.email()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For a contact without an email the last step XORs 0, so h is the previous value times
    // 1000003, wrapped to int.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= phoneNumber.hashCode();
    h$ *= 1000003;
    h$ ^= (email == null) ? 0 : email.hashCode();
    return h$;
  }
}
