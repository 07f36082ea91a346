/*
 * Turns the user's saved contact people into request contacts, each with a name, phone number and
 * email.
 */
package com.jalmetix.zachranka.core.data.model.request.ngsos;

import com.google.auto.value.AutoValue;
import com.jalmetix.zachranka.core.data.model.user.ContactPerson;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.annotations.SerializedName;

import app.dataset.UserConfigSnapshot;

@AutoValue
public abstract class NgSosIncidentCallerContact {
    @SerializedName("name")
    public abstract String name();

    @SerializedName("phoneNumber")
    public abstract String phoneNumber();

    @SerializedName("email")
    public abstract String email();

    public abstract NgSosIncidentCallerContact withName(String data);

    public abstract NgSosIncidentCallerContact withPhoneNumber(String data);

    public abstract NgSosIncidentCallerContact withEmail(String data);

    public static NgSosIncidentCallerContact create(String name, String phoneNumber, String email) {
        return new AutoValue_NgSosIncidentCallerContact(name, phoneNumber, email);
    }

    /**
     * Copies the three values as they are, so a null phone or email stays null in the request.
     */
    public static NgSosIncidentCallerContact init(ContactPerson person) {
        return NgSosIncidentCallerContact.create(person.name(), person.phone(), person.email());
    }

    /**
     * Builds one entry for each person and keeps the order of configSnapshot.user().contacts(). A
     * user with no contacts gets an empty list, never null, but a null contacts list would throw a
     * NullPointerException in the loop.
     */
    public static List<NgSosIncidentCallerContact> initList(UserConfigSnapshot configSnapshot) {
        // A new ArrayList is created, so later changes to the returned list do not alter the
        // user's own contact list.
        List<NgSosIncidentCallerContact> contacts = new ArrayList<>();
        for (ContactPerson person : configSnapshot.user().contacts()) {
            contacts.add(NgSosIncidentCallerContact.init(person));
        }

        return contacts;
    }

    /**
     * Each contact is serialized with the keys name, phoneNumber and email.
     */
    public static TypeAdapter<NgSosIncidentCallerContact> typeAdapter(Gson gson) {
        return new $AutoValue_NgSosIncidentCallerContact.GsonTypeAdapter(gson);
    }
}
