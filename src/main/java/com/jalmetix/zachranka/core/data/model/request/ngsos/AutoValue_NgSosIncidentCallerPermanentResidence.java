/*
 * Holds a permanent address as two String lines. Each with-method returns a new instance with one
 * line replaced and the other copied from its accessor.
 */
package com.jalmetix.zachranka.core.data.model.request.ngsos;

final class AutoValue_NgSosIncidentCallerPermanentResidence extends $AutoValue_NgSosIncidentCallerPermanentResidence {

  AutoValue_NgSosIncidentCallerPermanentResidence(
      String addressLine1,
      String addressLine2) {
    super(addressLine1, addressLine2);
  }

  /**
   * Replaces the first line only; the second line comes from addressLine2(), so the two lines stay
   * in their slots.
   */
  @Override
  public final NgSosIncidentCallerPermanentResidence withAdressLine1(String addressLine1) {
    return new AutoValue_NgSosIncidentCallerPermanentResidence(
        addressLine1,
        this.addressLine2());
  }

  @Override
  public final NgSosIncidentCallerPermanentResidence withAdressLine2(String addressLine2) {
    return new AutoValue_NgSosIncidentCallerPermanentResidence(
        this.addressLine1(),
        addressLine2);
  }

}
