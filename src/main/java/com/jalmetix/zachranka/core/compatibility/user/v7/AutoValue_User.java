/*
 * Concrete immutable user record with eighteen fields, all handed to the superclass constructor in
 * one fixed order. Each of its eighteen withers builds a fresh instance by calling every accessor
 * of this one and swapping in a single argument. The receiver never changes, so callers chain
 * withers to change several fields. Adding, removing or reordering a field means editing the
 * constructor and every wither's argument list together, because a value placed in the wrong slot
 * of the same type still compiles.
 */
package com.jalmetix.zachranka.core.compatibility.user.v7;

import java.util.List;
import java.util.Set;

import app.model3.Language2;

final class AutoValue_User extends $AutoValue_User {

  /**
   * This order puts temporaryInfo and intraOAuth before medicalInfo and zdravelOAuth, and every
   * wither here follows it. Nothing in this class checks or copies any value.
   */
  AutoValue_User(
      final Boolean isRegistered,
      final String name,
      final String phone,
      final String email,
      final Integer birthYear,
      final String identificationNumber,
      final String permanentResidence,
      final Language2 preferredLanguage,
      final Boolean isEmailPublic,
      final String fcmToken,
      final Set<Integer> notificationAreas,
      final List<ContactPerson> contacts,
      final TemporaryInfo temporaryInfo,
      final OAuthResponse intraOAuth,
      final MedicalInfo medicalInfo,
      final OAuthResponse zdravelOAuth,
      final String educationPhone,
      final String educationActivationCode) {
    super(isRegistered, name, phone, email, birthYear, identificationNumber, permanentResidence,
        preferredLanguage, isEmailPublic, fcmToken, notificationAreas, contacts, temporaryInfo,
        intraOAuth, medicalInfo, zdravelOAuth, educationPhone, educationActivationCode);
  }

  /**
   * Replaces the eighteenth and last argument and takes the other seventeen values from this
   * instance's accessors. A null code therefore yields a copy whose educationActivationCode() is
   * null and whose other fields are equal.
   */
  @Override
  public final com.jalmetix.zachranka.core.compatibility.user.v7.User withEducationActivationCode(
      final String educationActivationCode) {
    return new AutoValue_User(this.isRegistered(), this.name(), this.phone(), this.email(),
        this.birthYear(), this.identificationNumber(), this.permanentResidence(),
        this.preferredLanguage(), this.isEmailPublic(), this.fcmToken(), this.notificationAreas(),
        this.contacts(), this.temporaryInfo(), this.intraOAuth(), this.medicalInfo(),
        this.zdravelOAuth(), this.educationPhone(), educationActivationCode);
  }

  /**
   * Swaps the seventeenth slot. The neighbouring educationActivationCode is also a String, so
   * exchanging these two positions would still compile but mix up the values.
   */
  @Override
  public final com.jalmetix.zachranka.core.compatibility.user.v7.User withEducationPhone(
      final String educationPhone) {
    return new AutoValue_User(this.isRegistered(), this.name(), this.phone(), this.email(),
        this.birthYear(), this.identificationNumber(), this.permanentResidence(),
        this.preferredLanguage(), this.isEmailPublic(), this.fcmToken(), this.notificationAreas(),
        this.contacts(), this.temporaryInfo(), this.intraOAuth(), this.medicalInfo(),
        this.zdravelOAuth(), educationPhone, this.educationActivationCode());
  }

  /**
   * medicalInfo sits fifteenth, after intraOAuth and before zdravelOAuth. User.create lists it
   * before temporaryInfo instead, but this method follows the constructor order.
   */
  @Override
  public final com.jalmetix.zachranka.core.compatibility.user.v7.User withMedicalInfo(
      final MedicalInfo medicalInfo) {
    return new AutoValue_User(this.isRegistered(), this.name(), this.phone(), this.email(),
        this.birthYear(), this.identificationNumber(), this.permanentResidence(),
        this.preferredLanguage(), this.isEmailPublic(), this.fcmToken(), this.notificationAreas(),
        this.contacts(), this.temporaryInfo(), this.intraOAuth(), medicalInfo, this.zdravelOAuth(),
        this.educationPhone(), this.educationActivationCode());
  }

  /**
   * zdravelOAuth goes in the sixteenth slot, between medicalInfo and educationPhone. intraOAuth,
   * the other OAuthResponse, keeps its value from this instance.
   */
  @Override
  public final com.jalmetix.zachranka.core.compatibility.user.v7.User withZdravelOAuth(
      final OAuthResponse zdravelOAuth) {
    return new AutoValue_User(this.isRegistered(), this.name(), this.phone(), this.email(),
        this.birthYear(), this.identificationNumber(), this.permanentResidence(),
        this.preferredLanguage(), this.isEmailPublic(), this.fcmToken(), this.notificationAreas(),
        this.contacts(), this.temporaryInfo(), this.intraOAuth(), this.medicalInfo(), zdravelOAuth,
        this.educationPhone(), this.educationActivationCode());
  }

  /**
   * Stores the Integer as given, including null. No range check happens here; BaseUser.getAge is
   * where a year giving an age outside 0 to 150 maps to null.
   */
  @Override
  public final com.jalmetix.zachranka.core.compatibility.user.v7.User withBirthYear(
      final Integer birthYear) {
    return new AutoValue_User(this.isRegistered(), this.name(), this.phone(), this.email(),
        birthYear, this.identificationNumber(), this.permanentResidence(), this.preferredLanguage(),
        this.isEmailPublic(), this.fcmToken(), this.notificationAreas(), this.contacts(),
        this.temporaryInfo(), this.intraOAuth(), this.medicalInfo(), this.zdravelOAuth(),
        this.educationPhone(), this.educationActivationCode());
  }

  /**
   * Passes the given list reference to the constructor as it is, making no copy in this method,
   * and places it in the twelfth slot.
   */
  @Override
  public final com.jalmetix.zachranka.core.compatibility.user.v7.User withContacts(
      final List<ContactPerson> contacts) {
    return new AutoValue_User(this.isRegistered(), this.name(), this.phone(), this.email(),
        this.birthYear(), this.identificationNumber(), this.permanentResidence(),
        this.preferredLanguage(), this.isEmailPublic(), this.fcmToken(), this.notificationAreas(),
        contacts, this.temporaryInfo(), this.intraOAuth(), this.medicalInfo(), this.zdravelOAuth(),
        this.educationPhone(), this.educationActivationCode());
  }

  /**
   * email is the fourth argument, between phone and birthYear. isEmailPublic, at position nine, is
   * carried over unchanged, so the two can be set independently.
   */
  @Override
  public final com.jalmetix.zachranka.core.compatibility.user.v7.User withEmail(
      final String email) {
    return new AutoValue_User(this.isRegistered(), this.name(), this.phone(), email,
        this.birthYear(), this.identificationNumber(), this.permanentResidence(),
        this.preferredLanguage(), this.isEmailPublic(), this.fcmToken(), this.notificationAreas(),
        this.contacts(), this.temporaryInfo(), this.intraOAuth(), this.medicalInfo(),
        this.zdravelOAuth(), this.educationPhone(), this.educationActivationCode());
  }

  /**
   * Replaces the tenth argument, fcmToken, and carries notificationAreas over from this instance,
   * so changing the token leaves the set of areas as it was.
   */
  @Override
  public final com.jalmetix.zachranka.core.compatibility.user.v7.User withFcmToken(
      final String fcmToken) {
    return new AutoValue_User(this.isRegistered(), this.name(), this.phone(), this.email(),
        this.birthYear(), this.identificationNumber(), this.permanentResidence(),
        this.preferredLanguage(), this.isEmailPublic(), fcmToken, this.notificationAreas(),
        this.contacts(), this.temporaryInfo(), this.intraOAuth(), this.medicalInfo(),
        this.zdravelOAuth(), this.educationPhone(), this.educationActivationCode());
  }

  /**
   * identificationNumber is the sixth argument, and permanentResidence, the String after it, is
   * taken from this instance. The return type is User rather than BaseUser, so this call chains
   * directly with User-only withers such as withMedicalInfo.
   */
  @Override
  public final com.jalmetix.zachranka.core.compatibility.user.v7.User withIdentificationNumber(
      final String identificationNumber) {
    return new AutoValue_User(this.isRegistered(), this.name(), this.phone(), this.email(),
        this.birthYear(), identificationNumber, this.permanentResidence(),
        this.preferredLanguage(), this.isEmailPublic(), this.fcmToken(), this.notificationAreas(),
        this.contacts(), this.temporaryInfo(), this.intraOAuth(), this.medicalInfo(),
        this.zdravelOAuth(), this.educationPhone(), this.educationActivationCode());
  }

  /**
   * Returns a copy holding the new intraOAuth in slot fourteen, right after temporaryInfo. A null
   * argument is passed through, so the copy then reports no intra token.
   */
  @Override
  public final com.jalmetix.zachranka.core.compatibility.user.v7.User withIntraOAuth(
      final OAuthResponse intraOAuth) {
    return new AutoValue_User(this.isRegistered(), this.name(), this.phone(), this.email(),
        this.birthYear(), this.identificationNumber(), this.permanentResidence(),
        this.preferredLanguage(), this.isEmailPublic(), this.fcmToken(), this.notificationAreas(),
        this.contacts(), this.temporaryInfo(), intraOAuth, this.medicalInfo(), this.zdravelOAuth(),
        this.educationPhone(), this.educationActivationCode());
  }

  /**
   * Passes the Boolean straight through as the ninth argument, so null is stored as null rather
   * than treated as false.
   */
  @Override
  public final com.jalmetix.zachranka.core.compatibility.user.v7.User withIsEmailPublic(
      final Boolean isEmailPublic) {
    return new AutoValue_User(this.isRegistered(), this.name(), this.phone(), this.email(),
        this.birthYear(), this.identificationNumber(), this.permanentResidence(),
        this.preferredLanguage(), isEmailPublic, this.fcmToken(), this.notificationAreas(),
        this.contacts(), this.temporaryInfo(), this.intraOAuth(), this.medicalInfo(),
        this.zdravelOAuth(), this.educationPhone(), this.educationActivationCode());
  }

  /**
   * isRegistered is the first argument. As with the other Boolean fields, a null argument is not
   * replaced by a default.
   */
  @Override
  public final com.jalmetix.zachranka.core.compatibility.user.v7.User withIsRegistered(
      final Boolean isRegistered) {
    return new AutoValue_User(isRegistered, this.name(), this.phone(), this.email(),
        this.birthYear(), this.identificationNumber(), this.permanentResidence(),
        this.preferredLanguage(), this.isEmailPublic(), this.fcmToken(), this.notificationAreas(),
        this.contacts(), this.temporaryInfo(), this.intraOAuth(), this.medicalInfo(),
        this.zdravelOAuth(), this.educationPhone(), this.educationActivationCode());
  }

  /**
   * name fills the second slot. User.DEFAULT starts with an empty name, and this method sets it
   * without rebuilding the other seventeen values by hand.
   */
  @Override
  public final com.jalmetix.zachranka.core.compatibility.user.v7.User withName(final String name) {
    return new AutoValue_User(this.isRegistered(), name, this.phone(), this.email(),
        this.birthYear(), this.identificationNumber(), this.permanentResidence(),
        this.preferredLanguage(), this.isEmailPublic(), this.fcmToken(), this.notificationAreas(),
        this.contacts(), this.temporaryInfo(), this.intraOAuth(), this.medicalInfo(),
        this.zdravelOAuth(), this.educationPhone(), this.educationActivationCode());
  }

  /**
   * Replaces the eleventh argument with the given set reference, which this method neither copies
   * nor checks for null.
   */
  @Override
  public final com.jalmetix.zachranka.core.compatibility.user.v7.User withNotificationAreas(
      final Set<Integer> notificationAreas) {
    return new AutoValue_User(this.isRegistered(), this.name(), this.phone(), this.email(),
        this.birthYear(), this.identificationNumber(), this.permanentResidence(),
        this.preferredLanguage(), this.isEmailPublic(), this.fcmToken(), notificationAreas,
        this.contacts(), this.temporaryInfo(), this.intraOAuth(), this.medicalInfo(),
        this.zdravelOAuth(), this.educationPhone(), this.educationActivationCode());
  }

  /**
   * permanentResidence is the seventh argument, after identificationNumber. The result is a new
   * User, so callers must keep the returned value to see the change.
   */
  @Override
  public final com.jalmetix.zachranka.core.compatibility.user.v7.User withPermanentResidence(
      final String permanentResidence) {
    return new AutoValue_User(this.isRegistered(), this.name(), this.phone(), this.email(),
        this.birthYear(), this.identificationNumber(), permanentResidence,
        this.preferredLanguage(), this.isEmailPublic(), this.fcmToken(), this.notificationAreas(),
        this.contacts(), this.temporaryInfo(), this.intraOAuth(), this.medicalInfo(),
        this.zdravelOAuth(), this.educationPhone(), this.educationActivationCode());
  }

  /**
   * phone is third and holds the user's own phone. educationPhone, in slot seventeen, is a
   * separate value that this method copies unchanged.
   */
  @Override
  public final com.jalmetix.zachranka.core.compatibility.user.v7.User withPhone(
      final String phone) {
    return new AutoValue_User(this.isRegistered(), this.name(), phone, this.email(),
        this.birthYear(), this.identificationNumber(), this.permanentResidence(),
        this.preferredLanguage(), this.isEmailPublic(), this.fcmToken(), this.notificationAreas(),
        this.contacts(), this.temporaryInfo(), this.intraOAuth(), this.medicalInfo(),
        this.zdravelOAuth(), this.educationPhone(), this.educationActivationCode());
  }

  /**
   * Places the Language2 value in the eighth slot without any check, so null is kept as given.
   */
  @Override
  public final com.jalmetix.zachranka.core.compatibility.user.v7.User withPreferredLanguage(
      final Language2 preferredLanguage) {
    return new AutoValue_User(this.isRegistered(), this.name(), this.phone(), this.email(),
        this.birthYear(), this.identificationNumber(), this.permanentResidence(),
        preferredLanguage, this.isEmailPublic(), this.fcmToken(), this.notificationAreas(),
        this.contacts(), this.temporaryInfo(), this.intraOAuth(), this.medicalInfo(),
        this.zdravelOAuth(), this.educationPhone(), this.educationActivationCode());
  }

  /**
   * temporaryInfo is thirteenth, before intraOAuth. Passing null stores null, whereas User.DEFAULT
   * uses TemporaryInfo.DEFAULT for this field.
   */
  @Override
  public final com.jalmetix.zachranka.core.compatibility.user.v7.User withTemporaryInfo(
      final TemporaryInfo temporaryInfo) {
    return new AutoValue_User(this.isRegistered(), this.name(), this.phone(), this.email(),
        this.birthYear(), this.identificationNumber(), this.permanentResidence(),
        this.preferredLanguage(), this.isEmailPublic(), this.fcmToken(), this.notificationAreas(),
        this.contacts(), temporaryInfo, this.intraOAuth(), this.medicalInfo(), this.zdravelOAuth(),
        this.educationPhone(), this.educationActivationCode());
  }
}
