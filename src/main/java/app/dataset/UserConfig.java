/*
 * Immutable value holding a device, tracking settings and a user; the with methods return modified
 * copies built by UserConfigValue, and JSON conversion goes through the adapter nested in
 * GsonEmergencyDataset.
 */
package app.dataset;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.jalmetix.zachranka.core.data.model.user.User;

import app.model.Device;
import app.model.TrackingSession;

@AutoValue
public abstract class UserConfig {
    public abstract Device device();

    public abstract TrackingSession settings();

    public abstract User user();

    public static final UserConfig DEFAULT = create(User.DEFAULT, TrackingSession.createDefault(), Device.DEFAULT);

    /**
     * Parameters come in user, settings, device order, which differs from the accessor order
     * above.
     */
    public static UserConfig create(User user, TrackingSession settings, Device device) {
        return new UserConfigValue(user, settings, device);
    }

    public abstract UserConfig withDevice(Device device);

    public abstract UserConfig withSettings(TrackingSession settings);

    public abstract UserConfig withUser(User user);

    public static TypeAdapter<UserConfig> typeAdapter(Gson gson) {
        return new GsonEmergencyDataset.EmergencyDatasetTypeAdapter(gson);
    }
}
