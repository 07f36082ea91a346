/*
 * Abstract IntraUser value with ten fields and their JSON keys, built and serialized through the
 * adapter in AutoValueIntraUser. It reports itself as a NetworkResponse that is always OK.
 */
package app.areas;

import com.google.auto.value.AutoValue;
import com.jalmetix.zachranka.core.data.model.response.NetworkResponse;

import java.util.Set;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import app.model3.Platform;
import org.threeten.bp.LocalDateTime;

@AutoValue
public abstract class IntraUser implements NetworkResponse {

    /**
     * Each call creates a new adapter bound to the given Gson, which that adapter uses to look up
     * its field adapters.
     */
    public static TypeAdapter<IntraUser> typeAdapter(Gson gson) {
        return new AutoValueIntraUser.IntraUserTypeAdapter(gson);
    }

    /**
     * Always true whatever the field values, so any IntraUser that parses counts as a successful
     * response.
     */
    @Override
    public boolean isResponseOk() {
        return true;
    }

    @SerializedName("device_id")
    public abstract String getDeviceId();

    @SerializedName("device_name")
    public abstract String getDeviceName();

    @SerializedName("app_version")
    public abstract String getAppVersion();

    @SerializedName("system_version")
    public abstract String getSystemVersion();

    @SerializedName("platform")
    public abstract Platform getPlatform();

    @SerializedName("fcm_token")
    public abstract String getFcmToken();

    @SerializedName("language")
    public abstract String getLanguage();

    @SerializedName("created")
    public abstract LocalDateTime getCreated();

    @SerializedName("updated")
    public abstract LocalDateTime getUpdated();

    @SerializedName("areas")
    public abstract Set<Integer> getAreas();

}
