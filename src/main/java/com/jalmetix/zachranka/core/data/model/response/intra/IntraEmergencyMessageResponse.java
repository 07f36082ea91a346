/*
 * Immutable value for an emergency message as received over the network. It carries the sending
 * app and device, the platform, a location fix with optional accuracy, altitude, latitude and
 * longitude, an optional battery level, the receipt time and an optional language code. It is
 * built through create or through the Gson adapter from typeAdapter, and it always reports itself
 * as a valid response.
 */
package com.jalmetix.zachranka.core.data.model.response.intra;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.jalmetix.zachranka.core.data.model.response.NetworkResponse;

import org.threeten.bp.LocalDateTime;

import app.model3.Language2;
import app.model3.Platform;

@AutoValue
public abstract class IntraEmergencyMessageResponse implements NetworkResponse {
  /**
   * No field is checked, so any instance counts as ok, even one with every location value null.
   */
  @Override
  public boolean isResponseOk() {
    return true;
  }

  /**
   * Argument order follows the accessors: latitude comes before received and longitude after it.
   * Swapping two Double arguments still compiles, so check the order when editing calls.
   */
  public static IntraEmergencyMessageResponse create(String appVersion, String deviceId,
      String deviceName, String systemVersion, Platform platform, LocalDateTime locationUpdated,
      @Nullable Double accuracy, @Nullable Double altitude, @Nullable Double batteryLevel,
      @Nullable Double latitude, LocalDateTime received, @Nullable Double longitude,
      @Nullable String userLanguage) {
    return new AutoValue_IntraEmergencyMessageResponse(appVersion, deviceId, deviceName,
        systemVersion, platform, locationUpdated, accuracy, altitude, batteryLevel, latitude,
        received, longitude, userLanguage);
  }

  @SerializedName("app_version") public abstract String appVersion();

  @SerializedName("device_id") public abstract String deviceId();

  @SerializedName("device_name") public abstract String deviceName();

  @SerializedName("system_version") public abstract String systemVersion();

  @SerializedName("platform") public abstract Platform platform();

  @SerializedName("location_updated") public abstract LocalDateTime locationUpdated();

  @SerializedName("accuracy") @Nullable public abstract Double accuracy();

  @SerializedName("altitude") @Nullable public abstract Double altitude();

  @SerializedName("battery_level") @Nullable public abstract Double batteryLevel();

  @SerializedName("latitude") @Nullable public abstract Double latitude();

  @SerializedName("received") public abstract LocalDateTime received();

  @SerializedName("longitude") @Nullable public abstract Double longitude();

  /**
   * Kept as the raw code from the "language" key; language() turns it into a Language2.
   */
  @SerializedName("language") @Nullable public abstract String userLanguage();

  /**
   * A missing code goes straight to Language2.getDefault(). Any non-null code goes through
   * Language2.fromCodeOrDefault.
   */
  public Language2 language() {
    if (userLanguage() != null) {
      return Language2.fromCodeOrDefault(userLanguage());
    } else {
      return Language2.getDefault();
    }
  }

  /**
   * Each call builds a new adapter bound to the given Gson.
   */
  public static TypeAdapter<IntraEmergencyMessageResponse> typeAdapter(Gson gson) {
    return new AutoValue_IntraEmergencyMessageResponse.GsonTypeAdapter(gson);
  }
}
