/*
 * Stores a contact's phone, name and optional email, with hashCode and toString over all three. It
 * also provides the mutable Builder that assembles them. phone and name are required both by the
 * constructor and by the builder's build, while email may be null.
 */
package com.jalmetix.zachranka.core.data.model.user;

abstract class $$$AutoValue_ContactPerson extends ContactPerson {

  private final String phone;

  private final String name;

  private final String email;

  $$$AutoValue_ContactPerson(String phone, String name, String email) {
    if (phone == null) {
      throw new NullPointerException("Null phone");
    }
    this.phone = phone;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.email = email;
  }

  @Override
  public String email() {
    return email;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= phone.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    // A null email contributes 0, so a contact without an email still hashes without error.
    h ^= (email == null) ? 0 : email.hashCode();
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

  /**
   * Setters store their value and return the same builder for chaining. Required values are
   * checked twice: the setters reject null, and build reports any value that was never set.
   */
  static class Builder extends ContactPerson.Builder {

    private String phone;
    private String name;
    private String email;

    @Override
    public ContactPerson build() {
      if (phone != null && name != null) {
        return new AutoValue_ContactPerson(phone, name, email);
      }
      // Every missing property is listed; if neither was set, the message is Missing required
      // properties: phone name.
      StringBuilder missing = new StringBuilder();
      if (phone == null) {
        missing.append(" phone");
      }
      if (name == null) {
        missing.append(" name");
      }
      throw new IllegalStateException("Missing required properties:" + missing);
    }

    @Override
    public ContactPerson.Builder email(String email) {
      this.email = email;
      return this;
    }

    @Override
    public ContactPerson.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }

    @Override
    public ContactPerson.Builder phone(String phone) {
      if (phone == null) {
        throw new NullPointerException("Null phone");
      }
      this.phone = phone;
      return this;
    }
  }
}
