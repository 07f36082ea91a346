/*
 * Holds an immutable caller with eleven values: phone numbers, name, gender, email, identification
 * number, languages, age, permanent residence, contacts, medical info and temporary info. Each
 * with-method builds a new instance through the constructor, copying ten values from the accessors
 * and swapping in one, so the original stays as it was. Three of the values are themselves
 * immutable objects with their own with-methods. To change something inside one of them, build a
 * new inner object and pass it to the matching with-method here.
 */
package com.jalmetix.zachranka.core.data.model.request.ngsos;

import java.util.List;

final class AutoValue_NgSosIncidentCaller extends $AutoValue_NgSosIncidentCaller {

  /**
   * Four Strings sit next to each other here: fullName, gender, email and identificationNumber. A
   * swap among them still compiles but stores data under the wrong accessor, so every call below
   * keeps this exact order.
   */
  AutoValue_NgSosIncidentCaller(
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
    super(
        phoneNumbers,
        fullName,
        gender,
        email,
        identificationNumber,
        languages,
        age,
        permanentResidence,
        contacts,
        medicalInfo,
        temporaryInfo);
  }

  /**
   * Age is a boxed Integer, so null passes through as a value distinct from zero, and no range is
   * checked in this method.
   */
  @Override
  public final NgSosIncidentCaller withAge(Integer age) {
    return new AutoValue_NgSosIncidentCaller(
        this.phoneNumbers(),
        this.fullName(),
        this.gender(),
        this.email(),
        this.identificationNumber(),
        this.languages(),
        age,
        this.permanentResidence(),
        this.contacts(),
        this.medicalInfo(),
        this.temporaryInfo());
  }

  /**
   * The whole contact list is replaced. To add one contact, the caller builds a list holding the
   * old entries plus the new one.
   */
  @Override
  public final NgSosIncidentCaller withContacts(List<NgSosIncidentCallerContact> contacts) {
    return new AutoValue_NgSosIncidentCaller(
        this.phoneNumbers(),
        this.fullName(),
        this.gender(),
        this.email(),
        this.identificationNumber(),
        this.languages(),
        this.age(),
        this.permanentResidence(),
        contacts,
        this.medicalInfo(),
        this.temporaryInfo());
  }

  @Override
  public final NgSosIncidentCaller withEmail(String email) {
    return new AutoValue_NgSosIncidentCaller(
        this.phoneNumbers(),
        this.fullName(),
        this.gender(),
        email,
        this.identificationNumber(),
        this.languages(),
        this.age(),
        this.permanentResidence(),
        this.contacts(),
        this.medicalInfo(),
        this.temporaryInfo());
  }

  @Override
  public final NgSosIncidentCaller withFullName(String fullName) {
    return new AutoValue_NgSosIncidentCaller(
        this.phoneNumbers(),
        fullName,
        this.gender(),
        this.email(),
        this.identificationNumber(),
        this.languages(),
        this.age(),
        this.permanentResidence(),
        this.contacts(),
        this.medicalInfo(),
        this.temporaryInfo());
  }

  @Override
  public final NgSosIncidentCaller withGender(String gender) {
    return new AutoValue_NgSosIncidentCaller(
        this.phoneNumbers(),
        this.fullName(),
        gender,
        this.email(),
        this.identificationNumber(),
        this.languages(),
        this.age(),
        this.permanentResidence(),
        this.contacts(),
        this.medicalInfo(),
        this.temporaryInfo());
  }

  /**
   * Only the identification number changes; the phone numbers and email are read from the current
   * accessors.
   */
  @Override
  public final NgSosIncidentCaller withIdentificationNumber(String identificationNumber) {
    return new AutoValue_NgSosIncidentCaller(
        this.phoneNumbers(),
        this.fullName(),
        this.gender(),
        this.email(),
        identificationNumber,
        this.languages(),
        this.age(),
        this.permanentResidence(),
        this.contacts(),
        this.medicalInfo(),
        this.temporaryInfo());
  }

  @Override
  public final NgSosIncidentCaller withLanguages(List<String> languages) {
    return new AutoValue_NgSosIncidentCaller(
        this.phoneNumbers(),
        this.fullName(),
        this.gender(),
        this.email(),
        this.identificationNumber(),
        languages,
        this.age(),
        this.permanentResidence(),
        this.contacts(),
        this.medicalInfo(),
        this.temporaryInfo());
  }

  /**
   * Example: when medicalInfo() is not null,
   * caller.withMedicalInfo(caller.medicalInfo().withDiabetes(true)) yields a new caller and a new
   * medical info, and both originals keep their old values.
   */
  @Override
  public final NgSosIncidentCaller withMedicalInfo(NgSosIncidentCallerMedicalInfo medicalInfo) {
    return new AutoValue_NgSosIncidentCaller(
        this.phoneNumbers(),
        this.fullName(),
        this.gender(),
        this.email(),
        this.identificationNumber(),
        this.languages(),
        this.age(),
        this.permanentResidence(),
        this.contacts(),
        medicalInfo,
        this.temporaryInfo());
  }

  /**
   * The phone-number list is replaced as a unit, in the same way as contacts and languages.
   */
  @Override
  public final NgSosIncidentCaller withPhoneNumbers(List<String> phoneNumbers) {
    return new AutoValue_NgSosIncidentCaller(
        phoneNumbers,
        this.fullName(),
        this.gender(),
        this.email(),
        this.identificationNumber(),
        this.languages(),
        this.age(),
        this.permanentResidence(),
        this.contacts(),
        this.medicalInfo(),
        this.temporaryInfo());
  }

  /**
   * Only the temporary info is replaced. Its text and validity time are set through that type's
   * own with-methods before it is passed here.
   */
  @Override
  public final NgSosIncidentCaller withTemporaryInfo(NgSosIncidentCallerTemporaryInfo temporaryInfo) {
    return new AutoValue_NgSosIncidentCaller(
        this.phoneNumbers(),
        this.fullName(),
        this.gender(),
        this.email(),
        this.identificationNumber(),
        this.languages(),
        this.age(),
        this.permanentResidence(),
        this.contacts(),
        this.medicalInfo(),
        temporaryInfo);
  }

  /**
   * Swaps in a new residence object. Its two address lines are changed through that type's
   * with-methods, and the caller's other ten values are copied over.
   */
  @Override
  public final NgSosIncidentCaller withpPermanentResidence(NgSosIncidentCallerPermanentResidence permanentResidence) {
    return new AutoValue_NgSosIncidentCaller(
        this.phoneNumbers(),
        this.fullName(),
        this.gender(),
        this.email(),
        this.identificationNumber(),
        this.languages(),
        this.age(),
        permanentResidence,
        this.contacts(),
        this.medicalInfo(),
        this.temporaryInfo());
  }

}
