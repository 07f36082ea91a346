/*
 * Gathers the caller's profile for the incident: phone, name, email, identification number,
 * languages and age, plus nested residence, contacts, medical data and temporary data. init reads
 * these values from the snapshot's user and device and delegates each nested part to the init of
 * that part's class. Some of those init methods return null when the user has no such data, so a
 * built caller may have no residence or no temporary information.
 */
package com.jalmetix.zachranka.core.data.model.request.ngsos;

import com.google.auto.value.AutoValue;
import com.jalmetix.zachranka.core.data.model.user.User;

import java.util.Collections;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.annotations.SerializedName;

import app.dataset.UserConfigSnapshot;

@AutoValue
public abstract class NgSosIncidentCaller {
    /**
     * This is a list even though init always puts exactly one number in it.
     */
    @SerializedName("phoneNumbers")
    public abstract List<String> phoneNumbers();

    @SerializedName("fullname")
    public abstract String fullName();

    @SerializedName("gender")
    public abstract String gender();

    @SerializedName("email")
    public abstract String email();

    /**
     * The identification number is sent under the insuranceNumber key, and fullName above is sent
     * under fullname.
     */
    @SerializedName("insuranceNumber")
    public abstract String identificationNumber();

    @SerializedName("languages")
    public abstract List<String> languages();

    @SerializedName("age")
    public abstract Integer age();

    @SerializedName("permanentResidence")
    public abstract NgSosIncidentCallerPermanentResidence permanentResidence();

    @SerializedName("contacts")
    public abstract List<NgSosIncidentCallerContact> contacts();

    @SerializedName("medicData")
    public abstract NgSosIncidentCallerMedicalInfo medicalInfo();

    @SerializedName("temporaryInformation")
    public abstract NgSosIncidentCallerTemporaryInfo temporaryInfo();

    public abstract NgSosIncidentCaller withPhoneNumbers(List<String> data);

    public abstract NgSosIncidentCaller withFullName(String data);

    public abstract NgSosIncidentCaller withGender(String data);

    public abstract NgSosIncidentCaller withEmail(String data);

    public abstract NgSosIncidentCaller withAge(Integer data);

    public abstract NgSosIncidentCaller withpPermanentResidence(NgSosIncidentCallerPermanentResidence data);

    public abstract NgSosIncidentCaller withIdentificationNumber(String data);

    public abstract NgSosIncidentCaller withLanguages(List<String> data);

    public abstract NgSosIncidentCaller withContacts(List<NgSosIncidentCallerContact> data);

    public abstract NgSosIncidentCaller withMedicalInfo(NgSosIncidentCallerMedicalInfo data);

    public abstract NgSosIncidentCaller withTemporaryInfo(NgSosIncidentCallerTemporaryInfo data);

    public static NgSosIncidentCaller create(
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
        NgSosIncidentCallerTemporaryInfo temporaryInfo
    ) {
        // The arguments are positional and follow the declaration order of the abstract
        // properties; two adjacent String parameters swapped here would still compile.
        return new AutoValue_NgSosIncidentCaller(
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
            temporaryInfo
        );
    }

    /**
     * The phone and the language are each wrapped in a one-element list, and
     * Collections.singletonList accepts null, so a missing phone gives a list holding null rather
     * than an empty list. Gender is always Unknown. The language tag is the same value
     * NgSosIncidentAppInfo sends. Age is computed from the stored birth year by User.getAge
     * instead of being read directly.
     */
    public static NgSosIncidentCaller init(UserConfigSnapshot configSnapshot) {
        return NgSosIncidentCaller.create(
            Collections.singletonList(configSnapshot.user().phone()),
            configSnapshot.user().name(),
            "Unknown",
            configSnapshot.user().email(),
            configSnapshot.user().identificationNumber(),
            Collections.singletonList(configSnapshot.device().getLanguage().getLocale().toLanguageTag()),
            User.getAge(configSnapshot.user().birthYear()),
            NgSosIncidentCallerPermanentResidence.init(configSnapshot),
            NgSosIncidentCallerContact.initList(configSnapshot),
            NgSosIncidentCallerMedicalInfo.init(configSnapshot),
            NgSosIncidentCallerTemporaryInfo.init(configSnapshot)
        );
    }

    /**
     * The generated adapter handles the nested parts through adapters it looks up in the given
     * Gson instance.
     */
    public static TypeAdapter<NgSosIncidentCaller> typeAdapter(Gson gson) {
        return new $AutoValue_NgSosIncidentCaller.GsonTypeAdapter(gson);
    }
}
