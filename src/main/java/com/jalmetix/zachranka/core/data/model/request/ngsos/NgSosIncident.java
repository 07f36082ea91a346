/*
 * Models the body of an incident request as an immutable AutoValue value. Its generated Gson
 * adapter writes each property under its @SerializedName key. init builds a complete request from
 * one UserConfigSnapshot and hands each nested part to the init of that part's own class, so every
 * part reflects the same snapshot. The with methods let a caller replace one part afterwards, such
 * as the verification tokens or the emergency service, without rebuilding the rest.
 */
package com.jalmetix.zachranka.core.data.model.request.ngsos;

import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.annotations.SerializedName;

import app.dataset.UserConfigSnapshot;

import emergency.EmergencyService;

@AutoValue
public abstract class NgSosIncident {
    /**
     * init fills this with the settings tracking id, so two requests built from the same snapshot
     * carry the same requested incident id.
     */
    @SerializedName("requestedIncidentId")
    public abstract String identifier();

    @SerializedName("appInfo")
    public abstract NgSosIncidentAppInfo appInfo();

    @SerializedName("deviceInfo")
    public abstract NgSosIncidentDeviceInfo deviceInfo();

    @SerializedName("caller")
    public abstract NgSosIncidentCaller caller();

    @SerializedName("classification")
    public abstract NgSosIncidentClassification classification();

    @SerializedName("position")
    public abstract NgSosIncidentPosition position();

    @SerializedName("phoneNumberVerificationTokens")
    public abstract List<String> phoneNumberVerificationTokens();

    @SerializedName("requestedEmergencyService")
    public abstract EmergencyService emergencyService();

    /**
     * AutoValue implements each with method; it returns a new instance that differs only in that
     * property and leaves the receiver unchanged.
     */
    public abstract NgSosIncident withIdentifier(String data);

    public abstract NgSosIncident withAppInfo(NgSosIncidentAppInfo data);

    public abstract NgSosIncident withDeviceInfo(NgSosIncidentDeviceInfo data);

    public abstract NgSosIncident withCaller(NgSosIncidentCaller data);

    public abstract NgSosIncident withClassification(NgSosIncidentClassification data);

    public abstract NgSosIncident withPosition(NgSosIncidentPosition data);

    public abstract NgSosIncident withPhoneNumberVerificationTokens(List<String> data);

    public abstract NgSosIncident withEmergencyService(EmergencyService data);

    public static NgSosIncident create(
        String identifier,
        NgSosIncidentAppInfo appInfo,
        NgSosIncidentDeviceInfo deviceInfo,
        NgSosIncidentCaller caller,
        NgSosIncidentClassification classification,
        NgSosIncidentPosition position,
        List<String> phoneNumberVerificationTokens,
        EmergencyService emergencyService
    ) {
        // The generated constructor takes arguments by position in the order the abstract
        // properties are declared above, so keep the two orders aligned when adding or moving a
        // property.
        return new AutoValue_NgSosIncident(
            identifier,
            appInfo,
            deviceInfo,
            caller,
            classification,
            position,
            phoneNumberVerificationTokens,
            emergencyService
        );
    }

    public static NgSosIncident init(UserConfigSnapshot configSnapshot) {
        // The service is always the medical one when built here; to request a different one,
        // replace it afterwards with withEmergencyService.
        EmergencyService emService = EmergencyService.EMERGENCY_MEDICAL;

        // The tokens start as an immutable empty list from Collections.emptyList, so set new
        // tokens with withPhoneNumberVerificationTokens instead of adding to the returned list.
        return NgSosIncident.create(
            configSnapshot.settings().getTrackingId(),
            NgSosIncidentAppInfo.init(configSnapshot),
            NgSosIncidentDeviceInfo.init(configSnapshot),
            NgSosIncidentCaller.init(configSnapshot),
            NgSosIncidentClassification.init(configSnapshot),
            NgSosIncidentPosition.init(configSnapshot),
            Collections.emptyList(),
            emService
        );
    }

    /**
     * Returns the adapter generated by the AutoValue Gson extension; it uses the given Gson
     * instance to look up adapters for the nested property types.
     */
    public static TypeAdapter<NgSosIncident> typeAdapter(Gson gson) {
        return new $AutoValue_NgSosIncident.GsonTypeAdapter(gson);
    }
}
