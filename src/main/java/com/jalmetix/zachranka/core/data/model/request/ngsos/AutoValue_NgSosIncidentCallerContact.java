/*
 * Holds one contact's name, phone number and email. Each with-method returns a new instance that
 * copies the other two values from the accessors, so contacts already held in a caller's list are
 * never changed.
 */
package com.jalmetix.zachranka.core.data.model.request.ngsos;

final class AutoValue_NgSosIncidentCallerContact extends $AutoValue_NgSosIncidentCallerContact {

  /**
   * All three parameters are Strings in the order name, phone number, email, and a swap would
   * compile unnoticed.
   */
  AutoValue_NgSosIncidentCallerContact(
      String name,
      String phoneNumber,
      String email) {
    super(name, phoneNumber, email);
  }

  @Override
  public final NgSosIncidentCallerContact withEmail(String email) {
    return new AutoValue_NgSosIncidentCallerContact(
        this.name(),
        this.phoneNumber(),
        email);
  }

  @Override
  public final NgSosIncidentCallerContact withName(String name) {
    return new AutoValue_NgSosIncidentCallerContact(
        name,
        this.phoneNumber(),
        this.email());
  }

  @Override
  public final NgSosIncidentCallerContact withPhoneNumber(String phoneNumber) {
    return new AutoValue_NgSosIncidentCallerContact(
        this.name(),
        phoneNumber,
        this.email());
  }

}
