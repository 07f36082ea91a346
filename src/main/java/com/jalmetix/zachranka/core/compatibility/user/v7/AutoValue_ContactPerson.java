/*
 * Concrete ContactPerson whose with-methods each return a new instance that copies phone, name and
 * email with one value replaced, leaving the receiver unchanged.
 */
package com.jalmetix.zachranka.core.compatibility.user.v7;

final class AutoValue_ContactPerson extends $AutoValue_ContactPerson {

  AutoValue_ContactPerson(
      String phone,
      String name,
      String email) {
    super(phone, name, email);
  }

  /**
   * Arguments go to the constructor in phone, name, email order.
   */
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
