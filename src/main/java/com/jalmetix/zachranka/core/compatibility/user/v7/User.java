/*
 * Concrete user type that extends BaseUser with medical info, a second OAuth token and two
 * education fields. Instances come from create, from DEFAULT plus withers, or from the Gson
 * adapter nested in $AutoValue_User.
 */
package com.jalmetix.zachranka.core.compatibility.user.v7;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import app.model3.Language2;

@AutoValue
public abstract class User extends BaseUser<User> {
    /**
     * Starting point for a new user: unregistered, with empty name and phone, email hidden, an
     * empty mutable set and list, and default medical and temporary info. The last four create
     * arguments, both tokens and both education fields, are null.
     */
    public static final User DEFAULT = create(false, "", "", null, null, null, null, null, false, null, new HashSet<>(), new ArrayList<>(), MedicalInfo.DEFAULT, TemporaryInfo.DEFAULT, null, null, null, null);

    @Nullable
    public abstract OAuthResponse zdravelOAuth();

    @Nullable
    public abstract MedicalInfo medicalInfo();

    @SuppressWarnings("UnusedReturnValue")
    public abstract User withZdravelOAuth(final OAuthResponse zdravelOAuthResponse);

    @SuppressWarnings("UnusedReturnValue")
    public abstract User withMedicalInfo(final MedicalInfo medicalInfo);

    public abstract String educationPhone();

    public abstract String educationActivationCode();

    public abstract User withEducationPhone(final String phone);

    public abstract User withEducationActivationCode(final String code);


    public static TypeAdapter<User> typeAdapter(final Gson gson) {
        return new $AutoValue_User.GsonTypeAdapter(gson);
    }

    /**
     * The parameters list medicalInfo before temporaryInfo, but the constructor expects
     * temporaryInfo thirteenth and medicalInfo fifteenth, so the body reorders them. Callers must
     * follow this method's order, not the constructor's, and nothing here checks any argument for
     * null.
     */
    public static User create(Boolean isRegistered,
                              @Nullable String name,
                              @Nullable String phone,
                              @Nullable String email,
                              @Nullable Integer birthYear,
                              @Nullable String identificationNumber,
                              @Nullable String permanentResidence,
                              @Nullable Language2 preferredLanguage,
                              Boolean isEmailPublic,
                              @Nullable String fcmToken,
                              Set<Integer> notificationAreas,
                              List<ContactPerson> contacts,
                              MedicalInfo medicalInfo,
                              TemporaryInfo temporaryInfo,
                              OAuthResponse intraOAuthResponse,
                              OAuthResponse zdravelOAuthResponse,
                              String educationPhone,
                              String educationActivationCode
    ) {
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
                intraOAuthResponse,
                medicalInfo,
                zdravelOAuthResponse,
                educationPhone,
                educationActivationCode
        );
    }
}
