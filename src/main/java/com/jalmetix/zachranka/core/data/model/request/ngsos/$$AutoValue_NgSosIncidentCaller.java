/*
 * Holds the caller part of an NgSosIncidentCaller with value semantics. Six properties are
 * required (phoneNumbers, fullName, gender, languages, contacts and medicalInfo), and the
 * constructor throws for a null one. email, identificationNumber, age, permanentResidence and
 * temporaryInfo may be null. equals and hashCode guard these optional ones with null checks and
 * call the required ones directly.
 */
package com.jalmetix.zachranka.core.data.model.request.ngsos;

import java.util.List;

/**
 * Value layer of NgSosIncidentCaller: holds the properties, with equals, hashCode and toString over all of them.
 */
abstract class $$AutoValue_NgSosIncidentCaller extends NgSosIncidentCaller {

  /**
   * Stored as passed, not copied, and the same holds for languages and contacts. Changing the
   * caller's list later changes this value's equality and hash.
   */
  private final List<String> phoneNumbers;

  private final String fullName;

  private final String gender;

  private final String email;

  private final String identificationNumber;

  private final List<String> languages;

  /**
   * Boxed so that an unknown age can be null instead of a made-up number such as 0.
   */
  private final Integer age;

  private final NgSosIncidentCallerPermanentResidence permanentResidence;

  /**
   * The list is required but may be empty, since only null is rejected.
   */
  private final List<NgSosIncidentCallerContact> contacts;

  private final NgSosIncidentCallerMedicalInfo medicalInfo;

  private final NgSosIncidentCallerTemporaryInfo temporaryInfo;

  $$AutoValue_NgSosIncidentCaller(
      List<String> phoneNumbers,
      String fullName,
      String gender,
      String email,
      String identificationNumber,
      List<String> languages,
      Integer age,
      NgSosIncidentCallerPermanentResidence permanentResidence,
      List<NgSosIncidentCallerContact> contacts,
      NgSosIncidentCallerMedicalInfo medicalInfo,
      NgSosIncidentCallerTemporaryInfo temporaryInfo) {
    // Required and optional checks are interleaved in parameter order, and an optional argument is
    // simply stored. For example, a null email and a null age pass, while a null gender throws
    // Null gender.
    if (phoneNumbers == null) {
      throw new NullPointerException("Null phoneNumbers");
    }
    this.phoneNumbers = phoneNumbers;
    if (fullName == null) {
      throw new NullPointerException("Null fullName");
    }
    this.fullName = fullName;
    if (gender == null) {
      throw new NullPointerException("Null gender");
    }
    this.gender = gender;
    this.email = email;
    this.identificationNumber = identificationNumber;
    if (languages == null) {
      throw new NullPointerException("Null languages");
    }
    this.languages = languages;
    this.age = age;
    this.permanentResidence = permanentResidence;
    if (contacts == null) {
      throw new NullPointerException("Null contacts");
    }
    this.contacts = contacts;
    if (medicalInfo == null) {
      throw new NullPointerException("Null medicalInfo");
    }
    this.medicalInfo = medicalInfo;
    this.temporaryInfo = temporaryInfo;
  }

  @Override
  public List<String> phoneNumbers() {
    return phoneNumbers;
  }

  @Override
  public String fullName() {
    return fullName;
  }

  @Override
  public String gender() {
    return gender;
  }

  @Override
  public String email() {
    return email;
  }

  @Override
  public String identificationNumber() {
    return identificationNumber;
  }

  @Override
  public List<String> languages() {
    return languages;
  }

  @Override
  public Integer age() {
    return age;
  }

  @Override
  public NgSosIncidentCallerPermanentResidence permanentResidence() {
    return permanentResidence;
  }

  @Override
  public List<NgSosIncidentCallerContact> contacts() {
    return contacts;
  }

  @Override
  public NgSosIncidentCallerMedicalInfo medicalInfo() {
    return medicalInfo;
  }

  @Override
  public NgSosIncidentCallerTemporaryInfo temporaryInfo() {
    return temporaryInfo;
  }

  @Override
  public String toString() {
    // Optional properties that are null print as null, for example email=null.
    return "NgSosIncidentCaller{"
        + "phoneNumbers=" + phoneNumbers + ", "
        + "fullName=" + fullName + ", "
        + "gender=" + gender + ", "
        + "email=" + email + ", "
        + "identificationNumber=" + identificationNumber + ", "
        + "languages=" + languages + ", "
        + "age=" + age + ", "
        + "permanentResidence=" + permanentResidence + ", "
        + "contacts=" + contacts + ", "
        + "medicalInfo=" + medicalInfo + ", "
        + "temporaryInfo=" + temporaryInfo
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NgSosIncidentCaller) {
      NgSosIncidentCaller that = (NgSosIncidentCaller) o;
      // Optional properties are equal when both are null or both are equal. A null on only one
      // side makes the callers differ, so a caller without an email never equals one with an
      // email.
      return this.phoneNumbers.equals(that.phoneNumbers())
          && this.fullName.equals(that.fullName())
          && this.gender.equals(that.gender())
          && (this.email == null ? that.email() == null : this.email.equals(that.email()))
          && (this.identificationNumber == null ? that.identificationNumber() == null : this.identificationNumber.equals(that.identificationNumber()))
          && this.languages.equals(that.languages())
          && (this.age == null ? that.age() == null : this.age.equals(that.age()))
          && (this.permanentResidence == null ? that.permanentResidence() == null : this.permanentResidence.equals(that.permanentResidence()))
          && this.contacts.equals(that.contacts())
          && this.medicalInfo.equals(that.medicalInfo())
          && (this.temporaryInfo == null ? that.temporaryInfo() == null : this.temporaryInfo.equals(that.temporaryInfo()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Null optional properties add 0. With email null, the step after gender just multiplies by
    // 1000003 and XORs nothing, which matches equals treating two null emails as the same.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= phoneNumbers.hashCode();
    h$ *= 1000003;
    h$ ^= fullName.hashCode();
    h$ *= 1000003;
    h$ ^= gender.hashCode();
    h$ *= 1000003;
    h$ ^= (email == null) ? 0 : email.hashCode();
    h$ *= 1000003;
    h$ ^= (identificationNumber == null) ? 0 : identificationNumber.hashCode();
    h$ *= 1000003;
    h$ ^= languages.hashCode();
    h$ *= 1000003;
    h$ ^= (age == null) ? 0 : age.hashCode();
    h$ *= 1000003;
    h$ ^= (permanentResidence == null) ? 0 : permanentResidence.hashCode();
    h$ *= 1000003;
    h$ ^= contacts.hashCode();
    h$ *= 1000003;
    h$ ^= medicalInfo.hashCode();
    h$ *= 1000003;
    h$ ^= (temporaryInfo == null) ? 0 : temporaryInfo.hashCode();
    return h$;
  }
}
