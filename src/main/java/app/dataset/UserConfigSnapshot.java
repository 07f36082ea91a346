/*
 * Immutable value holding a device, tracking settings and a user; the with methods return modified
 * copies built by UserConfigSnapshotValue, and JSON conversion goes through the adapter nested in
 * GsonNgSosDataset.
 */
package app.dataset;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.jalmetix.zachranka.core.data.model.user.User;

import app.model.Device;
import app.model.TrackingSession;

@AutoValue
public abstract class UserConfigSnapshot {
    public abstract Device device();

    public abstract TrackingSession settings();

    public abstract User user();

    /**
     * Built once at class load from the three defaults and shared by all callers; derive changed
     * values through the with methods.
     */
    public static final UserConfigSnapshot DEFAULT = create(User.DEFAULT, TrackingSession.createDefault(), Device.DEFAULT);

    public static UserConfigSnapshot create(User user, TrackingSession settings, Device device) {
        return new UserConfigSnapshotValue(user, settings, device);
    }

    public abstract UserConfigSnapshot withDevice(Device device);

    public abstract UserConfigSnapshot withSettings(TrackingSession settings);

    public abstract UserConfigSnapshot withUser(User user);

    public static TypeAdapter<UserConfigSnapshot> typeAdapter(Gson gson) {
        return new GsonNgSosDataset.NgSosDatasetTypeAdapter(gson);
    }
}
