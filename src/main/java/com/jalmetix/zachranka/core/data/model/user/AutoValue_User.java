/*
 * Implements User as a chain of immutable copies. The constructor hands all seventeen values, in
 * one fixed order, to $AutoValue_User. Each with-method reads the sixteen values it keeps through
 * the accessors on this, then calls that constructor with one argument replaced. No method here
 * changes this, so callers must use the returned User. Slots are matched by position only, so the
 * argument order in the constructor and in every with-method must stay the same as in the super
 * call.
 */
package com.jalmetix.zachranka.core.data.model.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Set;

import app.model3.Language2;

// CHECKSTYLE:OFF Generated code

final class AutoValue_User extends $AutoValue_User {
  /**
   * Takes the properties in the same order as User.create, whose first argument is named isActive
   * but lands in the isRegistered slot. Neighbouring slots share types: name, phone and email are
   * all String, and birthYear, weight and height are all Integer. Swapping two of them still
   * compiles and stores the values in the wrong properties.
   */
  AutoValue_User(
      @Nullable Boolean isRegistered,
      @Nullable String name,
      @Nullable String phone,
      @Nullable String email,
      @Nullable Integer birthYear,
      @Nullable Integer weight,
      @Nullable Integer height,
      @Nullable String identificationNumber,
      @Nullable String permanentResidence,
      @Nullable Language2 preferredLanguage,
      @Nullable Boolean isEmailPublic,
      @Nullable String fcmToken,
      Set<Integer> notificationAreas,
      List<ContactPerson> contacts,
      @Nullable MedicalInfo medicalInfo,
      @Nullable TemporaryInfo temporaryInfo,
      @Nullable OAuthResponse intraOAuth) {
    super(
        isRegistered,
        name,
        phone,
        email,
        birthYear,
        weight,
        height,
        identificationNumber,
        permanentResidence,
        preferredLanguage,
        isEmailPublic,
        fcmToken,
        notificationAreas,
        contacts,
        medicalInfo,
        temporaryInfo,
        intraOAuth);
  }

  /**
   * Stores the year exactly as given, with no range check; User.getAge later returns null for it
   * when the current UTC year minus this value is below 0 or above 150.
   */
  @Override
  @NonNull
  public final User withBirthYear(@Nullable final Integer birthYear) {
    return new AutoValue_User(
        isRegistered(),
        name(),
        phone(),
        email(),
        birthYear,
        weight(),
        height(),
        identificationNumber(),
        permanentResidence(),
        preferredLanguage(),
        isEmailPublic(),
        fcmToken(),
        notificationAreas(),
        contacts(),
        medicalInfo(),
        temporaryInfo(),
        intraOAuth());
  }

  /**
   * The given list becomes the whole contacts value and nothing is merged with contacts(), so
   * adding one ContactPerson means passing a list that already holds the old ones.
   */
  @Override
  @NonNull
  public final User withContacts(@NonNull final List<ContactPerson> contacts) {
    return new AutoValue_User(
        isRegistered(),
        name(),
        phone(),
        email(),
        birthYear(),
        weight(),
        height(),
        identificationNumber(),
        permanentResidence(),
        preferredLanguage(),
        isEmailPublic(),
        fcmToken(),
        notificationAreas(),
        contacts,
        medicalInfo(),
        temporaryInfo(),
        intraOAuth());
  }

  /**
   * Changes only the address: isEmailPublic() keeps its old value, so clearing the email with null
   * leaves that flag as it was.
   */
  @Override
  @NonNull
  public final User withEmail(@Nullable final String email) {
    return new AutoValue_User(
        isRegistered(),
        name(),
        phone(),
        email,
        birthYear(),
        weight(),
        height(),
        identificationNumber(),
        permanentResidence(),
        preferredLanguage(),
        isEmailPublic(),
        fcmToken(),
        notificationAreas(),
        contacts(),
        medicalInfo(),
        temporaryInfo(),
        intraOAuth());
  }

  /**
   * Only the twelfth slot changes; a null token is forwarded as the new fcmToken value.
   */
  @Override
  @NonNull
  public final User withFcmToken(@Nullable final String fcmToken) {
    return new AutoValue_User(
        isRegistered(),
        name(),
        phone(),
        email(),
        birthYear(),
        weight(),
        height(),
        identificationNumber(),
        permanentResidence(),
        preferredLanguage(),
        isEmailPublic(),
        fcmToken,
        notificationAreas(),
        contacts(),
        medicalInfo(),
        temporaryInfo(),
        intraOAuth());
  }

  /**
   * Height sits right after weight and both are Integer, so the order must hold here and in
   * withWeight; e.g. withHeight(180) on a user with weight 80 yields weight 80 and height 180.
   */
  @Override
  @NonNull
  public final User withHeight(@Nullable final Integer height) {
    return new AutoValue_User(
        isRegistered(),
        name(),
        phone(),
        email(),
        birthYear(),
        weight(),
        height,
        identificationNumber(),
        permanentResidence(),
        preferredLanguage(),
        isEmailPublic(),
        fcmToken(),
        notificationAreas(),
        contacts(),
        medicalInfo(),
        temporaryInfo(),
        intraOAuth());
  }

  /**
   * Identification number is the eighth slot, between height and permanentResidence, and is one of
   * six String slots the compiler cannot tell apart.
   */
  @Override
  @NonNull
  public final User withIdentificationNumber(@Nullable final String identificationNumber) {
    return new AutoValue_User(
        isRegistered(),
        name(),
        phone(),
        email(),
        birthYear(),
        weight(),
        height(),
        identificationNumber,
        permanentResidence(),
        preferredLanguage(),
        isEmailPublic(),
        fcmToken(),
        notificationAreas(),
        contacts(),
        medicalInfo(),
        temporaryInfo(),
        intraOAuth());
  }

  /**
   * The OAuth response is the last argument and its tokens are not checked here; callers needing a
   * usable token test isAccessTokenValid or isRefreshTokenValid on intraOAuth() themselves.
   */
  @Override
  @NonNull
  public final User withIntraOAuth(@Nullable final OAuthResponse intraOAuth) {
    return new AutoValue_User(
        isRegistered(),
        name(),
        phone(),
        email(),
        birthYear(),
        weight(),
        height(),
        identificationNumber(),
        permanentResidence(),
        preferredLanguage(),
        isEmailPublic(),
        fcmToken(),
        notificationAreas(),
        contacts(),
        medicalInfo(),
        temporaryInfo(),
        intraOAuth);
  }

  /**
   * The value is a nullable Boolean, so true, false and null are three distinct stored states;
   * User.DEFAULT starts with false.
   */
  @Override
  @NonNull
  public final User withIsEmailPublic(@Nullable final Boolean isEmailPublic) {
    return new AutoValue_User(
        isRegistered(),
        name(),
        phone(),
        email(),
        birthYear(),
        weight(),
        height(),
        identificationNumber(),
        permanentResidence(),
        preferredLanguage(),
        isEmailPublic,
        fcmToken(),
        notificationAreas(),
        contacts(),
        medicalInfo(),
        temporaryInfo(),
        intraOAuth());
  }

  /**
   * isRegistered is the first slot; the copy carries over every other value, including intraOAuth,
   * unchanged.
   */
  @Override
  @NonNull
  public final User withIsRegistered(@Nullable final Boolean isRegistered) {
    return new AutoValue_User(
        isRegistered,
        name(),
        phone(),
        email(),
        birthYear(),
        weight(),
        height(),
        identificationNumber(),
        permanentResidence(),
        preferredLanguage(),
        isEmailPublic(),
        fcmToken(),
        notificationAreas(),
        contacts(),
        medicalInfo(),
        temporaryInfo(),
        intraOAuth());
  }

  /**
   * Replaces the whole MedicalInfo; to flip one flag, derive the new value from medicalInfo()
   * first, e.g. medicalInfo().update(5, true) sets both speechIssues and deaf to true before it is
   * passed here.
   */
  @Override
  @NonNull
  public final User withMedicalInfo(@Nullable final MedicalInfo medicalInfo) {
    return new AutoValue_User(
        isRegistered(),
        name(),
        phone(),
        email(),
        birthYear(),
        weight(),
        height(),
        identificationNumber(),
        permanentResidence(),
        preferredLanguage(),
        isEmailPublic(),
        fcmToken(),
        notificationAreas(),
        contacts(),
        medicalInfo,
        temporaryInfo(),
        intraOAuth());
  }

  /**
   * Name is the second slot and its accessor is marked Nullable, unlike phone.
   */
  @Override
  @NonNull
  public final User withName(@Nullable final String name) {
    return new AutoValue_User(
        isRegistered(),
        name,
        phone(),
        email(),
        birthYear(),
        weight(),
        height(),
        identificationNumber(),
        permanentResidence(),
        preferredLanguage(),
        isEmailPublic(),
        fcmToken(),
        notificationAreas(),
        contacts(),
        medicalInfo(),
        temporaryInfo(),
        intraOAuth());
  }

  /**
   * The given set replaces the stored one outright; being a Set, each area id counts once however
   * often it was added.
   */
  @Override
  @NonNull
  public final User withNotificationAreas(@NonNull final Set<Integer> notificationAreas) {
    return new AutoValue_User(
        isRegistered(),
        name(),
        phone(),
        email(),
        birthYear(),
        weight(),
        height(),
        identificationNumber(),
        permanentResidence(),
        preferredLanguage(),
        isEmailPublic(),
        fcmToken(),
        notificationAreas,
        contacts(),
        medicalInfo(),
        temporaryInfo(),
        intraOAuth());
  }

  /**
   * Residence is the ninth slot and is passed unchecked, so an empty string and null stay distinct
   * values.
   */
  @Override
  @NonNull
  public final User withPermanentResidence(@Nullable final String permanentResidence) {
    return new AutoValue_User(
        isRegistered(),
        name(),
        phone(),
        email(),
        birthYear(),
        weight(),
        height(),
        identificationNumber(),
        permanentResidence,
        preferredLanguage(),
        isEmailPublic(),
        fcmToken(),
        notificationAreas(),
        contacts(),
        medicalInfo(),
        temporaryInfo(),
        intraOAuth());
  }

  /**
   * Phone is the third slot, right after name and before email, all three String.
   */
  @Override
  @NonNull
  public final User withPhone(@Nullable final String phone) {
    return new AutoValue_User(
        isRegistered(),
        name(),
        phone,
        email(),
        birthYear(),
        weight(),
        height(),
        identificationNumber(),
        permanentResidence(),
        preferredLanguage(),
        isEmailPublic(),
        fcmToken(),
        notificationAreas(),
        contacts(),
        medicalInfo(),
        temporaryInfo(),
        intraOAuth());
  }

  @Override
  @NonNull
  public final User withPreferredLanguage(@Nullable final Language2 preferredLanguage) {
    return new AutoValue_User(
        isRegistered(),
        name(),
        phone(),
        email(),
        birthYear(),
        weight(),
        height(),
        identificationNumber(),
        permanentResidence(),
        preferredLanguage,
        isEmailPublic(),
        fcmToken(),
        notificationAreas(),
        contacts(),
        medicalInfo(),
        temporaryInfo(),
        intraOAuth());
  }

  /**
   * The note is stored whatever its validUntil; TemporaryInfo.isValid decides later whether it
   * still applies, and TemporaryInfo.DEFAULT, with a null validUntil, never does.
   */
  @Override
  @NonNull
  public final User withTemporaryInfo(@Nullable final TemporaryInfo temporaryInfo) {
    return new AutoValue_User(
        isRegistered(),
        name(),
        phone(),
        email(),
        birthYear(),
        weight(),
        height(),
        identificationNumber(),
        permanentResidence(),
        preferredLanguage(),
        isEmailPublic(),
        fcmToken(),
        notificationAreas(),
        contacts(),
        medicalInfo(),
        temporaryInfo,
        intraOAuth());
  }

  /**
   * Each call builds a fresh object, so a chain such as withWeight(80).withHeight(180) makes two
   * new Users, and only the last one is returned.
   */
  @Override
  @NonNull
  public final User withWeight(@Nullable final Integer weight) {
    return new AutoValue_User(
        isRegistered(),
        name(),
        phone(),
        email(),
        birthYear(),
        weight,
        height(),
        identificationNumber(),
        permanentResidence(),
        preferredLanguage(),
        isEmailPublic(),
        fcmToken(),
        notificationAreas(),
        contacts(),
        medicalInfo(),
        temporaryInfo(),
        intraOAuth());
  }
}
// CHECKSTYLE:ON
