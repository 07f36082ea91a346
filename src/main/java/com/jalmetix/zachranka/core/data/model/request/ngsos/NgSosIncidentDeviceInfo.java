/*
 * Describes the sending device: its id, model name, battery level, network type, platform name and
 * system version, all read from the snapshot's device when init runs. The battery level is the
 * only derived value; it is clamped and then converted to a BigDecimal by NumberRounder.
 */
package com.jalmetix.zachranka.core.data.model.request.ngsos;

import com.google.auto.value.AutoValue;

import java.math.BigDecimal;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.annotations.SerializedName;

import app.format.NumberRounder;

import app.dataset.UserConfigSnapshot;

@AutoValue
public abstract class NgSosIncidentDeviceInfo {
    @SerializedName("deviceId")
    public abstract String identifier();

    @SerializedName("deviceName")
    public abstract String name();

    /**
     * A BigDecimal, so Gson writes the rounded value in its exact decimal form rather than as a
     * binary double.
     */
    @SerializedName("batteryLevel")
    public abstract BigDecimal batteryLevel();

    @SerializedName("internetConnectionType")
    public abstract String networkType();

    @SerializedName("system")
    public abstract String system();

    @SerializedName("systemVersion")
    public abstract String systemVersion();

    public abstract NgSosIncidentDeviceInfo withIdentifier(String data);

    public abstract NgSosIncidentDeviceInfo withName(String data);

    public abstract NgSosIncidentDeviceInfo withBatteryLevel(BigDecimal data);

    public abstract NgSosIncidentDeviceInfo withNetworkType(String data);

    public abstract NgSosIncidentDeviceInfo withSystem(String data);

    public abstract NgSosIncidentDeviceInfo withSystemVersion(String data);

    public static NgSosIncidentDeviceInfo create(
        String identifier,
        String name,
        BigDecimal batteryLevel,
        String networkType,
        String system,
        String systemVersion
    ) {
        // The arguments are positional in declaration order, and five of the six are Strings, so a
        // swap would still compile.
        return new AutoValue_NgSosIncidentDeviceInfo(
            identifier,
            name,
            batteryLevel,
            networkType,
            system,
            systemVersion
        );
    }

    /**
     * Math.max raises a negative battery reading to 0.0 before rounding, so -1 becomes 0.0, while
     * a reading of 0.87 reaches NumberRounder unchanged with precision 1. A NaN reading stays NaN,
     * because Math.max returns NaN. The network type and the platform are sent through getApiName
     * and getDisplayName rather than their Java names.
     */
    public static NgSosIncidentDeviceInfo init(UserConfigSnapshot configSnapshot) {
        return NgSosIncidentDeviceInfo.create(
            configSnapshot.device().getUuid(),
            configSnapshot.device().getModel(),
            NumberRounder.roundNumber(Math.max(configSnapshot.device().getBattery().doubleValue(), 0.0), 1, true),
            configSnapshot.device().getNetworkType().getApiName(),
            configSnapshot.device().getPlatform().getDisplayName(),
            configSnapshot.device().getSystemVersion()
        );
    }

    public static TypeAdapter<NgSosIncidentDeviceInfo> typeAdapter(Gson gson) {
        return new $AutoValue_NgSosIncidentDeviceInfo.GsonTypeAdapter(gson);
    }
}
