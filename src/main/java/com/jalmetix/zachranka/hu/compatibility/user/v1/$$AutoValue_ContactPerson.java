/*
 * Holds an immutable contact record of phone, name and email behind the ContactPerson accessors.
 * The constructor rejects a null phone, but name and email may be null. equals, hashCode and
 * toString all work from the same three fields, so instances with equal values compare equal and
 * hash alike.
 */
package com.jalmetix.zachranka.hu.compatibility.user.v1;

abstract class $$AutoValue_ContactPerson extends ContactPerson {

  private final String phone;

  private final String name;

  private final String email;

  $$AutoValue_ContactPerson(
      String phone,
      String name,
      String email) {
    // Phone is the only required field. equals and hashCode call methods on it without a null
    // check, so this guard keeps them from throwing.
    if (phone == null) {
      throw new NullPointerException("Null phone");
    }
    this.phone = phone;
    this.name = name;
    this.email = email;
  }

  @Override
  public String email() {
    return email;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ContactPerson) {
      ContactPerson that = (ContactPerson) o;
      // Compares against any ContactPerson through its accessors. Phone is compared directly,
      // while name and email use a null-aware test because either may be null.
      return (this.phone.equals(that.phone()))
           && (this.name == null ? that.name() == null : this.name.equals(that.name()))
           && (this.email == null ? that.email() == null : this.email.equals(that.email()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash, so field order
    // changes the result. A null field contributes 0.
    h *= 1000003;
    h ^= this.phone.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (email == null) ? 0 : this.email.hashCode();
    return h;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String phone() {
    return phone;
  }

  @Override
  public String toString() {
    return "ContactPerson{"
        + "phone=" + phone + ", "
        + "name=" + name + ", "
        + "email=" + email
        + "}";
  }

}
