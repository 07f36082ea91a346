/*
 * Base for user profiles typed on its own subclass T, so with-methods return the concrete type and
 * can be chained. Besides the fourteen accessor and with pairs, two static helpers convert between
 * birth year and age against the current UTC calendar year, both returning null for ages outside 0
 * to 150.
 */
package com.jalmetix.zachranka.hu.compatibility.user.v1;

import com.jalmetix.zachranka.hu.compatibility.data.model.enums.v1.Language;

import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

public abstract class BaseUser<T extends BaseUser<T>> {
    public abstract Boolean isRegistered();
    public abstract String name();
    public abstract String phone();
    public abstract String email();
    public abstract Integer birthYear();
    public abstract String identificationNumber();
    public abstract String permanentResidence();
    public abstract Language preferredLanguage();
    public abstract Boolean isEmailPublic();
    public abstract String fcmToken();
    public abstract Set<Integer> notificationAreas();
    public abstract List<ContactPerson> contacts();
    public abstract TemporaryInfo temporaryInfo();
    public abstract OAuthResponse intraOAuth();

    // Modifications
    public abstract T withIsRegistered(Boolean value);
    public abstract T withName(String value);
    public abstract T withPhone(String value);
    public abstract T withEmail(String value);
    public abstract T withBirthYear(Integer value);
    public abstract T withIdentificationNumber(String value);
    public abstract T withPermanentResidence(String value);
    public abstract T withPreferredLanguage(Language value);
    public abstract T withIsEmailPublic(Boolean value);
    public abstract T withFcmToken(String value);
    public abstract T withNotificationAreas(Set<Integer> areas);
    public abstract T withContacts(List<ContactPerson> contacts);
    public abstract T withTemporaryInfo(TemporaryInfo temporaryInfo);
    public abstract T withIntraOAuth(OAuthResponse oAuthResponse);

    // Utils
    public static Integer getAge(Integer birthYear) {
        if (birthYear == null) return null;

        // Only calendar years are compared, so the birthday itself is ignored; a birthYear of the
        // current year minus 30 gives 30, while a future birthYear gives a negative age and thus
        // null.
        int age = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.YEAR) - birthYear;

        if (age < 0 || age > 150) return null;

        return age;
    }

    public static Integer getBirthYear(Integer age) {
        if (age == null) return null;

        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));

        // Inverse of getAge: age 30 yields the current year minus 30, so getAge(getBirthYear(a))
        // returns a within the same UTC year.
        if (age < 0 || age > 150) return null;

        return calendar.get(Calendar.YEAR) - age;
    }
}
