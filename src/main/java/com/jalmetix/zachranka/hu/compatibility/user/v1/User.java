/*
 * Immutable user profile holding BaseUser's fourteen components plus medicalInfo, built through
 * create and serialised by Gson through typeAdapter; DEFAULT is the blank starting profile.
 */
package com.jalmetix.zachranka.hu.compatibility.user.v1;

import com.google.auto.value.AutoValue;
import com.jalmetix.zachranka.hu.compatibility.data.model.enums.v1.Language;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class User extends BaseUser<User> {
    /**
     * Not registered, empty name and phone, email not public, empty HashSet and ArrayList, default
     * medical and temporary info, and every other component null.
     */
    public static final User DEFAULT = User.create(false, "", "", null, null, null, null, null, false, null, new HashSet<>(), new ArrayList<>(), MedicalInfo.DEFAULT, TemporaryInfo.DEFAULT, null);

    public abstract MedicalInfo medicalInfo();
    public abstract User withMedicalInfo(MedicalInfo newValue);

    public static User create(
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
            MedicalInfo medicalInfo,
            TemporaryInfo temporaryInfo,
            OAuthResponse intraOAuth) {
        // create takes medicalInfo before temporaryInfo and intraOAuth but the constructor expects
        // temporaryInfo, intraOAuth, medicalInfo, so this call reorders them; a wrong order here
        // would fail to compile because the three types differ.
        return new AutoValue_User(
                isRegistered,
                name,
                phone,
                email,
                birthYear,
                identificationNumber,
                permanentResidence,
                preferredLanguage,
                isEmailPublic,
                fcmToken,
                notificationAreas,
                contacts,
                temporaryInfo,
                intraOAuth,
                medicalInfo);
    }

    public static TypeAdapter<User> typeAdapter(Gson gson) {
        return new AutoValue_User.GsonTypeAdapter(gson);
    }
}
