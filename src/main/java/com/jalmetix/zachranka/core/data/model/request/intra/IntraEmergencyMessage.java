/*
 * Builds the emergency request for the intra service from a UserConfig and carries it as an
 * immutable value that Gson writes through typeAdapter. init reads the device and the last saved
 * location, turns each Double reading into a BigDecimal via toDecimal, picks the language code and
 * passes all thirteen values to create. The JSON keys come from the @SerializedName on each
 * accessor, so renaming a method leaves the wire format as it is, but editing an annotation
 * changes it.
 */
package com.jalmetix.zachranka.core.data.model.request.intra;

import com.google.auto.value.AutoValue;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

import app.dataset.UserConfig;
import app.model.Device;
import app.model.LocationFix;
import app.model3.Platform;

import org.threeten.bp.LocalDateTime;

/**
 * Emergency message for the intra service: the device, its last known position and the caller's
 * language. Immutable; the with methods return a modified copy.
 */
@AutoValue
public abstract class IntraEmergencyMessage {

    /**
     * The type id sent with every emergency message of the app.
     */
    public static final int TYPE_EMERGENCY = 1;

    /**
     * Parameters follow the order of the accessors below and are passed on in that same order.
     * Swapping two BigDecimal or two String arguments therefore compiles without error and sends
     * the values under the wrong keys.
     */
    public static IntraEmergencyMessage create(String deviceId, String deviceName, String appVersion,
                                               String systemVersion, Platform platform, BigDecimal latitude,
                                               BigDecimal longitude, BigDecimal altitude, BigDecimal accuracy,
                                               LocalDateTime locationUpdated, BigDecimal batteryLevel,
                                               String language, int type) {
        return new AutoValue_IntraEmergencyMessage(deviceId, deviceName, appVersion, systemVersion, platform,
                latitude, longitude, altitude, accuracy, locationUpdated, batteryLevel, language, type);
    }

    public abstract IntraEmergencyMessage withDeviceId(String device_id);

    @SerializedName("device_id")
    public abstract String deviceId();

    public abstract IntraEmergencyMessage withDeviceName(String device_name);

    @SerializedName("device_name")
    public abstract String deviceName();

    public abstract IntraEmergencyMessage withAppVersion(String app_version);

    @SerializedName("app_version")
    public abstract String appVersion();

    public abstract IntraEmergencyMessage withSystemVersion(String system_version);

    @SerializedName("system_version")
    public abstract String systemVersion();

    public abstract IntraEmergencyMessage withPlatform(Platform platform);

    @SerializedName("platform")
    public abstract Platform platform();

    public abstract IntraEmergencyMessage withLatitude(BigDecimal latitude);

    @SerializedName("latitude")
    public abstract BigDecimal latitude();

    public abstract IntraEmergencyMessage withLongitude(BigDecimal longitude);

    @SerializedName("longitude")
    public abstract BigDecimal longitude();

    public abstract IntraEmergencyMessage withAltitude(BigDecimal altitude);

    @SerializedName("altitude")
    public abstract BigDecimal altitude();

    public abstract IntraEmergencyMessage withAccuracy(BigDecimal accuracy);

    @SerializedName("accuracy")
    public abstract BigDecimal accuracy();

    public abstract IntraEmergencyMessage withLocationUpdated(LocalDateTime location_updated);

    @SerializedName("location_updated")
    public abstract LocalDateTime locationUpdated();

    public abstract IntraEmergencyMessage withBatteryLevel(BigDecimal battery_level);

    @SerializedName("battery_level")
    public abstract BigDecimal batteryLevel();

    public abstract IntraEmergencyMessage withLanguage(String language);

    @SerializedName("language")
    public abstract String language();

    public abstract IntraEmergencyMessage withType(int type);

    /**
     * Sent under the key type_id, and init always sets it to TYPE_EMERGENCY.
     */
    @SerializedName("type_id")
    public abstract int type();

    /**
     * Takes the position from the session's last location; before the first fix the empty fix is
     * sent. The user's preferred language wins over the device's language.
     */
    public static IntraEmergencyMessage init(final UserConfig config) {
        final Device device = config.device();
        // getLastLocation is called twice, once to test and once to use. The fallback keeps the
        // reads below from dereferencing a null fix.
        final LocationFix location = config.settings().getLastLocation() != null
                ? config.settings().getLastLocation()
                : LocationFix.EMPTY;

        // The coordinates, the accuracy and the battery level each go through toDecimal, so a
        // missing reading is sent as null rather than as zero. The fix's time is passed on
        // unchanged.
        return IntraEmergencyMessage.create(device.getUuid(), device.getModel(), device.getAppVersion(),
                device.getSystemVersion(), device.getPlatform(),
                toDecimal(location.getLatitude()), toDecimal(location.getLongitude()),
                toDecimal(location.getAltitude()), toDecimal(location.getAccuracy()), location.getTime(),
                toDecimal(device.getBattery()),
                (config.user().preferredLanguage() != null
                        ? config.user().preferredLanguage()
                        : device.getLanguage()).getCode(),
                TYPE_EMERGENCY);
    }

    /**
     * BigDecimal.valueOf uses the shortest decimal string of the double, so 49.19 becomes 49.19
     * with scale 2 instead of the long binary expansion that new BigDecimal(49.19) would give.
     */
    private static BigDecimal toDecimal(Double value) {
        return value != null ? BigDecimal.valueOf(value) : null;
    }

    public static TypeAdapter<IntraEmergencyMessage> typeAdapter(final Gson gson) {
        return new $AutoValue_IntraEmergencyMessage.GsonTypeAdapter(gson);
    }
}
