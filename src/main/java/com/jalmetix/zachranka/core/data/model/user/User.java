package com.jalmetix.zachranka.core.data.model.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import app.model3.Language2;

/**
 * Base User model.
 */
@AutoValue
public abstract class User {

  /**
   * DEFAULT holds one mutable set and list, shared by every user copied from it with with-methods.
   */
  public static final User DEFAULT =
      create(
          false /*isActive*/,
          "" /*name*/,
          "" /*phone*/,
          null /*email*/,
          null /*birthYear*/,
          null /*weight*/,
          null /*height*/,
          null /*identificationNumber*/,
          null /*permanentResidence*/,
          null /*preferredLanguage*/,
          false /*isEmailPublic*/,
          null /*fcmToken*/,
          new HashSet<>() /*notificationAreas*/,
          new ArrayList<>() /*contacts*/,
          MedicalInfo.DEFAULT /*medicalInfo*/,
          TemporaryInfo.DEFAULT /*temporaryInfo*/,
          null /*intraOAuth*/);

  /**
   * Age is this year in UTC minus birthYear, e.g. 2000 gives the current year minus 2000. Results
   * outside 0 to 150, such as future years, return null.
   */
  public static Integer getAge(@Nullable final Integer birthYear) {
    if (birthYear != null) {
      final int age =
          Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.YEAR) - birthYear;
      if (age >= 0 && age <= 150) {
        return age;
      }
    }

    return null;
  }

  /**
   * Inverse of getAge over the same 0 to 150 range; the result is only a year, so it can be one
   * off from the true birth year.
   */
  @Nullable
  public static Integer getBirthYear(@Nullable Integer age) {
    if (age != null) {
      final Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
      if (age >= 0 && age <= 150) {
        return now.get(Calendar.YEAR) - age;
      }
    }

    return null;
  }

  /**
   * The first parameter is stored as isRegistered.
   */
  @NonNull
  public static User create(
      @Nullable final Boolean isActive,
      @Nullable final String name,
      @NonNull final String phone,
      @Nullable final String email,
      @Nullable final Integer birthYear,
      @Nullable final Integer weight,
      @Nullable final Integer height,
      @Nullable final String identificationNumber,
      @Nullable final String permanentResidence,
      @Nullable final Language2 preferredLanguage,
      @Nullable final Boolean isEmailPublic,
      @Nullable final String fcmToken,
      @NonNull final Set<Integer> notificationAreas,
      @NonNull final List<ContactPerson> contacts,
      @NonNull final MedicalInfo medicalInfo,
      @Nullable final TemporaryInfo temporaryInfo,
      @Nullable final OAuthResponse intraOAuth) {
    return new AutoValue_User(
        isActive,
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

  @Nullable
  public abstract Boolean isRegistered();

  @Nullable
  public abstract String name();

  @NonNull
  public abstract String phone();

  @Nullable
  public abstract String email();

  @Nullable
  public abstract Integer birthYear();

  @Nullable
  public abstract Integer weight();

  @Nullable
  public abstract Integer height();

  /**
   * @return string representing users identification number, optional.
   */
  @Nullable
  public abstract String identificationNumber();

  /**
   * @return string representing users permanent address, optional.
   */
  @Nullable
  public abstract String permanentResidence();

  @Nullable
  public abstract Language2 preferredLanguage();

  /**
   * @return boolean that represents if user wants to make his email publicly visible.
   */
  @Nullable
  public abstract Boolean isEmailPublic();

  /**
   * @return string representing users Firebase Cloud Messaging token.
   */
  @Nullable
  public abstract String fcmToken();

  /**
   * @return array of integers representing areas where users wants to be notified of emergencies.
   */
  @NonNull
  public abstract Set<Integer> notificationAreas();

  /**
   * @return array of ContactPerson objects representing contact persons of user.
   */
  @NonNull
  public abstract List<ContactPerson> contacts();

  /**
   * @return object representing medical info about user.
   */
  @NonNull
  public abstract MedicalInfo medicalInfo();

  /**
   * @return object representing temporary info about user.
   */
  @Nullable
  public abstract TemporaryInfo temporaryInfo();

  /**
   * @return intra OAuth 2.0 authentication token, optional.
   */
  @Nullable
  public abstract OAuthResponse intraOAuth();

  /**
   * Returns instance of this class with provided name.
   *
   * @param newName New name to set for this object.
   * @return Current object with changed name.
   */
  @NonNull
  public abstract User withName(@Nullable final String newName);

  @NonNull
  public abstract User withPhone(@Nullable final String newPhone);

  /**
   * Returns instance of this class with provided email.
   *
   * @param newEmail New email to set for this object.
   * @return Current object with changed email.
   */
  @NonNull
  public abstract User withEmail(@Nullable final String newEmail);

  /**
   * Returns instance of this class with provided birth year.
   *
   * @param newBirthYear New birthYear to set for this object.
   * @return Current object with changed birth year.
   */
  @NonNull
  public abstract User withBirthYear(@Nullable final Integer newBirthYear);

  @NonNull
  public abstract User withWeight(@Nullable final Integer weight);

  @NonNull
  public abstract User withHeight(@Nullable final Integer height);

  @NonNull
  public abstract User withIdentificationNumber(@Nullable final String newIdNumber);

  @NonNull
  public abstract User withPermanentResidence(@Nullable final String newPermanentResidence);

  @NonNull
  public abstract User withPreferredLanguage(@Nullable final Language2 language);

  @NonNull
  public abstract User withIsEmailPublic(@Nullable final Boolean isEmailPublic);

  @NonNull
  public abstract User withIsRegistered(@Nullable final Boolean isRegistered);

  @NonNull
  public abstract User withFcmToken(@Nullable final String fcmToken);

  @NonNull
  public abstract User withNotificationAreas(@NonNull final Set<Integer> notificationAreas);

  @NonNull
  public abstract User withContacts(@NonNull final List<ContactPerson> contacts);

  @NonNull
  public abstract User withMedicalInfo(@NonNull final MedicalInfo medicalInfo);

  @NonNull
  public abstract User withTemporaryInfo(@NonNull final TemporaryInfo temporaryInfo);

  /**
   * The generated implementation accepts null and clears the OAuth response despite this
   * annotation.
   */
  @NonNull
  public abstract User withIntraOAuth(@NonNull final OAuthResponse oAuth);

  public static TypeAdapter<User> typeAdapter(@NonNull final Gson gson) {
    return new $AutoValue_User.GsonTypeAdapter(gson);
  }
}
