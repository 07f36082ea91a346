/*
 * Holds the caller's permanent residence as two address lines; init puts the whole stored
 * residence string into the first line and leaves the second empty.
 */
package com.jalmetix.zachranka.core.data.model.request.ngsos;

import com.google.auto.value.AutoValue;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.annotations.SerializedName;

import app.dataset.UserConfigSnapshot;

@AutoValue
public abstract class NgSosIncidentCallerPermanentResidence {
    /**
     * The two lines are sent as userAddressLine1 and userAddressLine2.
     */
    @SerializedName("userAddressLine1")
    public abstract String addressLine1();

    @SerializedName("userAddressLine2")
    public abstract String addressLine2();

    public abstract NgSosIncidentCallerPermanentResidence withAdressLine1(String data);

    public abstract NgSosIncidentCallerPermanentResidence withAdressLine2(String data);

    public static NgSosIncidentCallerPermanentResidence create(String addressLine1, String addressLine2) {
        return new AutoValue_NgSosIncidentCallerPermanentResidence(addressLine1, addressLine2);
    }

    public static NgSosIncidentCallerPermanentResidence init(UserConfigSnapshot configSnapshot) {
        // A null or empty residence returns null instead of an object with blank lines, so the
        // caller then carries no residence object. For any non-empty string s, the result has the
        // lines s and "".
        if (configSnapshot.user().permanentResidence() == null || configSnapshot.user().permanentResidence().isEmpty()) {
            return null;
        }

        return NgSosIncidentCallerPermanentResidence.create(configSnapshot.user().permanentResidence(), "");
    }

    /**
     * The generated adapter writes both lines as JSON strings.
     */
    public static TypeAdapter<NgSosIncidentCallerPermanentResidence> typeAdapter(Gson gson) {
        return new $AutoValue_NgSosIncidentCallerPermanentResidence.GsonTypeAdapter(gson);
    }
}
