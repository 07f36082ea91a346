/*
 * Holds an immutable user profile of fifteen fields behind the User accessors, including a
 * ContactPerson list, a TemporaryInfo, a MedicalInfo and an optional OAuthResponse. The
 * constructor rejects null for isRegistered, name, phone, isEmailPublic, notificationAreas,
 * contacts, temporaryInfo and medicalInfo; the other seven fields may be null. equals and hashCode
 * follow the same split, comparing required fields directly and optional ones null-aware. For
 * nested values they rely on those objects' own equals and hashCode, so two users match only when
 * their contacts and their temporary and medical info match value by value.
 */
package com.jalmetix.zachranka.hu.compatibility.user.v1;

import com.jalmetix.zachranka.hu.compatibility.data.model.enums.v1.Language;

import java.util.List;
import java.util.Set;

abstract class $$AutoValue_User extends User {

  private final Boolean isRegistered;

  private final String name;

  private final String phone;

  private final String email;

  private final Integer birthYear;

  private final String identificationNumber;

  private final String permanentResidence;

  private final Language preferredLanguage;

  private final Boolean isEmailPublic;

  private final String fcmToken;

  /**
   * Compared with Set equality, so the order of the area numbers does not matter. Each distinct
   * Integer counts once.
   */
  private final Set<Integer> notificationAreas;

  /**
   * Compared with List equality, so two users whose contacts hold the same entries in a different
   * order are not equal.
   */
  private final List<ContactPerson> contacts;

  private final TemporaryInfo temporaryInfo;

  private final OAuthResponse intraOAuth;

  private final MedicalInfo medicalInfo;

  $$AutoValue_User(
      Boolean isRegistered,
      String name,
      String phone,
      String email,
      Integer birthYear,
      String identificationNumber,
      String permanentResidence,
      Language preferredLanguage,
      Boolean isEmailPublic,
      String fcmToken,
      Set<Integer> notificationAreas,
      List<ContactPerson> contacts,
      TemporaryInfo temporaryInfo,
      OAuthResponse intraOAuth,
      MedicalInfo medicalInfo) {
    // Required checks are interleaved with the assignments of optional fields in parameter order.
    // The first null required argument aborts construction with a NullPointerException naming that
    // field.
    if (isRegistered == null) {
      throw new NullPointerException("Null isRegistered");
    }
    this.isRegistered = isRegistered;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (phone == null) {
      throw new NullPointerException("Null phone");
    }
    this.phone = phone;
    // email through preferredLanguage are optional and are stored without any check.
    this.email = email;
    this.birthYear = birthYear;
    this.identificationNumber = identificationNumber;
    this.permanentResidence = permanentResidence;
    this.preferredLanguage = preferredLanguage;
    if (isEmailPublic == null) {
      throw new NullPointerException("Null isEmailPublic");
    }
    this.isEmailPublic = isEmailPublic;
    this.fcmToken = fcmToken;
    if (notificationAreas == null) {
      throw new NullPointerException("Null notificationAreas");
    }
    this.notificationAreas = notificationAreas;
    if (contacts == null) {
      throw new NullPointerException("Null contacts");
    }
    this.contacts = contacts;
    if (temporaryInfo == null) {
      throw new NullPointerException("Null temporaryInfo");
    }
    this.temporaryInfo = temporaryInfo;
    // intraOAuth is the only nested object allowed to be null; temporaryInfo and medicalInfo must
    // always be present.
    this.intraOAuth = intraOAuth;
    if (medicalInfo == null) {
      throw new NullPointerException("Null medicalInfo");
    }
    this.medicalInfo = medicalInfo;
  }

  @Override
  public Integer birthYear() {
    return birthYear;
  }

  @Override
  public List<ContactPerson> contacts() {
    return contacts;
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
    if (o instanceof User) {
      User that = (User) o;
      // Reads the other object only through its accessors, so any User whose values are equal
      // matches, whatever its concrete class. The comparison stops at the first field that
      // differs.
      return (this.isRegistered.equals(that.isRegistered()))
           && (this.name.equals(that.name()))
           && (this.phone.equals(that.phone()))
           && (this.email == null ? that.email() == null : this.email.equals(that.email()))
           && (this.birthYear == null ? that.birthYear() == null : this.birthYear.equals(that.birthYear()))
           && (this.identificationNumber == null ? that.identificationNumber() == null : this.identificationNumber.equals(that.identificationNumber()))
           && (this.permanentResidence == null ? that.permanentResidence() == null : this.permanentResidence.equals(that.permanentResidence()))
           && (this.preferredLanguage == null ? that.preferredLanguage() == null : this.preferredLanguage.equals(that.preferredLanguage()))
           && (this.isEmailPublic.equals(that.isEmailPublic()))
           && (this.fcmToken == null ? that.fcmToken() == null : this.fcmToken.equals(that.fcmToken()))
           && (this.notificationAreas.equals(that.notificationAreas()))
           && (this.contacts.equals(that.contacts()))
           && (this.temporaryInfo.equals(that.temporaryInfo()))
           && (this.intraOAuth == null ? that.intraOAuth() == null : this.intraOAuth.equals(that.intraOAuth()))
           && (this.medicalInfo.equals(that.medicalInfo()));
    }
    return false;
  }

  @Override
  public String fcmToken() {
    return fcmToken;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Uses the same multiply-by-1000003-then-XOR fold as the other value types, over all fifteen
    // fields in declaration order. Nested objects and collections contribute their own hashCode.
    h *= 1000003;
    h ^= this.isRegistered.hashCode();
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.phone.hashCode();
    h *= 1000003;
    // For a null email the XOR with 0 leaves h unchanged, so null and an email whose hash happens
    // to be 0 hash the same. equals still tells the two apart.
    h ^= (email == null) ? 0 : this.email.hashCode();
    h *= 1000003;
    h ^= (birthYear == null) ? 0 : this.birthYear.hashCode();
    h *= 1000003;
    h ^= (identificationNumber == null) ? 0 : this.identificationNumber.hashCode();
    h *= 1000003;
    h ^= (permanentResidence == null) ? 0 : this.permanentResidence.hashCode();
    h *= 1000003;
    h ^= (preferredLanguage == null) ? 0 : this.preferredLanguage.hashCode();
    h *= 1000003;
    h ^= this.isEmailPublic.hashCode();
    h *= 1000003;
    h ^= (fcmToken == null) ? 0 : this.fcmToken.hashCode();
    h *= 1000003;
    h ^= this.notificationAreas.hashCode();
    h *= 1000003;
    h ^= this.contacts.hashCode();
    h *= 1000003;
    h ^= this.temporaryInfo.hashCode();
    h *= 1000003;
    h ^= (intraOAuth == null) ? 0 : this.intraOAuth.hashCode();
    h *= 1000003;
    h ^= this.medicalInfo.hashCode();
    return h;
  }

  @Override
  public String identificationNumber() {
    return identificationNumber;
  }

  @Override
  public OAuthResponse intraOAuth() {
    return intraOAuth;
  }

  @Override
  public Boolean isEmailPublic() {
    return isEmailPublic;
  }

  @Override
  public Boolean isRegistered() {
    return isRegistered;
  }

  @Override
  public MedicalInfo medicalInfo() {
    return medicalInfo;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public Set<Integer> notificationAreas() {
    return notificationAreas;
  }

  @Override
  public String permanentResidence() {
    return permanentResidence;
  }

  @Override
  public String phone() {
    return phone;
  }

  @Override
  public Language preferredLanguage() {
    return preferredLanguage;
  }

  @Override
  public TemporaryInfo temporaryInfo() {
    return temporaryInfo;
  }

  @Override
  public String toString() {
    // Nested objects and both collections are rendered through their own toString. An optional
    // field that is null prints as null.
    return "User{"
        + "isRegistered=" + isRegistered + ", "
        + "name=" + name + ", "
        + "phone=" + phone + ", "
        + "email=" + email + ", "
        + "birthYear=" + birthYear + ", "
        + "identificationNumber=" + identificationNumber + ", "
        + "permanentResidence=" + permanentResidence + ", "
        + "preferredLanguage=" + preferredLanguage + ", "
        + "isEmailPublic=" + isEmailPublic + ", "
        + "fcmToken=" + fcmToken + ", "
        + "notificationAreas=" + notificationAreas + ", "
        + "contacts=" + contacts + ", "
        + "temporaryInfo=" + temporaryInfo + ", "
        + "intraOAuth=" + intraOAuth + ", "
        + "medicalInfo=" + medicalInfo
        + "}";
  }

}
