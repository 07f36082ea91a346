/*
 * Holds the two required address lines of a caller's permanent residence as an immutable value,
 * and rejects a null line with a NullPointerException that names it. The accessors publish the
 * lines under userAddressLine1 and userAddressLine2, and equals and hashCode compare both.
 */
package com.jalmetix.zachranka.core.data.model.request.ngsos;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_NgSosIncidentCallerPermanentResidence extends NgSosIncidentCallerPermanentResidence {

  private final String addressLine1;
  private final String addressLine2;

  $$AutoValue_NgSosIncidentCallerPermanentResidence(String addressLine1, String addressLine2) {
    if (addressLine1 == null) {
      throw new NullPointerException("Null addressLine1");
    }
    this.addressLine1 = addressLine1;
    if (addressLine2 == null) {
      throw new NullPointerException("Null addressLine2");
    }
    this.addressLine2 = addressLine2;
  }

  @Override
  @SerializedName("userAddressLine1")
  public String addressLine1() {
    return addressLine1;
  }

  @Override
  @SerializedName("userAddressLine2")
  public String addressLine2() {
    return addressLine2;
  }

  @Override
  public String toString() {
    return "NgSosIncidentCallerPermanentResidence{"
        + "addressLine1=" + addressLine1 + ", "
        + "addressLine2=" + addressLine2
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any NgSosIncidentCallerPermanentResidence implementation, so equality depends only
    // on the two line values read through its accessors.
    if (o instanceof NgSosIncidentCallerPermanentResidence) {
      NgSosIncidentCallerPermanentResidence that = (NgSosIncidentCallerPermanentResidence) o;
      return (this.addressLine1.equals(that.addressLine1()))
           && (this.addressLine2.equals(that.addressLine2()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // addressLine1 is folded first and addressLine2 second, so swapping the two lines generally
    // yields a different hash.
    int h = 1;
    h *= 1000003;
    h ^= this.addressLine1.hashCode();
    h *= 1000003;
    h ^= this.addressLine2.hashCode();
    return h;
  }

}
