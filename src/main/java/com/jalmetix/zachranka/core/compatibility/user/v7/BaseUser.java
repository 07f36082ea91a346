/*
 * Declares the common user fields as abstract accessors with self-typed withers, so a subclass
 * such as User gets copies of its own type. It also adds two static helpers that convert between a
 * birth year and an age using the current calendar year.
 */
package com.jalmetix.zachranka.core.compatibility.user.v7;

import androidx.annotation.Nullable;

import java.util.Calendar;
import java.util.List;
import java.util.Set;

import app.model3.Language2;

public abstract class BaseUser<T extends BaseUser<T>> {

    public abstract Boolean isRegistered();

    public abstract String name();

    public abstract String phone();

    public abstract String email();

    public abstract Integer birthYear();

    public abstract String identificationNumber();

    public abstract String permanentResidence();

    public abstract Language2 preferredLanguage();

    public abstract Boolean isEmailPublic();

    public abstract String fcmToken();

    public abstract Set<Integer> notificationAreas();

    public abstract List<ContactPerson> contacts();

    public abstract TemporaryInfo temporaryInfo();

    public abstract OAuthResponse intraOAuth();

    public abstract T withIsRegistered(final Boolean isRegistered);

    public abstract T withName(final String name);

    public abstract T withPhone(final String phone);

    public abstract T withEmail(final String email);

    public abstract T withBirthYear(final Integer birthYear);

    public abstract T withIdentificationNumber(final String identificationNumber);

    public abstract T withPermanentResidence(final String permanentResidence);

    public abstract T withPreferredLanguage(final Language2 preferredLanguage);

    public abstract T withIsEmailPublic(final Boolean isEmailPublic);

    public abstract T withFcmToken(final String fcmToken);

    public abstract T withNotificationAreas(final Set<Integer> notificationAreas);

    public abstract T withContacts(final List<ContactPerson> contacts);

    public abstract T withTemporaryInfo(final TemporaryInfo temporaryInfo);

    public abstract T withIntraOAuth(final OAuthResponse intraOAuthResponse);

    /**
     * Subtracts birthYear from Calendar's current year and accepts only ages 0 to 150. A year 30
     * before the current one gives 30; a future year gives a negative age and returns null, as
     * does a null input.
     */
    public static Integer getAge(@Nullable Integer birthYear) {
        if (birthYear != null) {
            final int age = Calendar.getInstance().get(Calendar.YEAR) - birthYear;
            if (age >= 0 && age <= 150) {
                return age;
            }
        }
        return null;
    }

    /**
     * Inverse of getAge: age 30 gives the current year minus 30, while null or an age outside 0 to
     * 150 gives null. Each helper reads the year on its own, so near a year change each result
     * follows whichever year that call sees.
     */
    public static Integer getBirthYear(@Nullable Integer age) {
        if (age != null) {
            final Calendar cal = Calendar.getInstance();
            if (age >= 0 && age <= 150) {
                return cal.get(Calendar.YEAR) - age;
            }
        }
        return null;
    }
}
