/*
 * Describes the sending application: the default region code, a fixed client type, the app version
 * and the device language as a BCP 47 language tag, all read at the moment init is called.
 */
package com.jalmetix.zachranka.core.data.model.request.ngsos;

import com.google.auto.value.AutoValue;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.annotations.SerializedName;

import app.dataset.UserConfigSnapshot;

import app.model3.AppRegion;

@AutoValue
public abstract class NgSosIncidentAppInfo {
    /**
     * The Java property region is written under the code key, and its value is the region's code
     * string.
     */
    @SerializedName("code")
    public abstract String region();

    @SerializedName("type")
    public abstract String type();

    @SerializedName("version")
    public abstract String version();

    @SerializedName("language")
    public abstract String language();

    public abstract NgSosIncidentAppInfo withLanguage(String data);

    public abstract NgSosIncidentAppInfo withRegion(String data);

    public abstract NgSosIncidentAppInfo withType(String data);

    public abstract NgSosIncidentAppInfo withVersion(String data);

    public static NgSosIncidentAppInfo create(String region, String type, String version, String language) {
        return new AutoValue_NgSosIncidentAppInfo(region, type, version, language);
    }

    /**
     * The region comes from AppRegion.getDefault() rather than from the snapshot, so it follows
     * whatever default is set at call time. The type is always Mobile, and toLanguageTag turns a
     * Czech locale for the Czech Republic into cs-CZ.
     */
    public static NgSosIncidentAppInfo init(UserConfigSnapshot configSnapshot) {
        return NgSosIncidentAppInfo.create(
            AppRegion.getDefault().getCodeString(),
            "Mobile",
            configSnapshot.device().getAppVersion(),
            configSnapshot.device().getLanguage().getLocale().toLanguageTag()
        );
    }

    /**
     * The generated adapter serializes the four strings under their annotated keys.
     */
    public static TypeAdapter<NgSosIncidentAppInfo> typeAdapter(Gson gson) {
        return new $AutoValue_NgSosIncidentAppInfo.GsonTypeAdapter(gson);
    }
}
