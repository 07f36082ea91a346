/*
 * Concrete UserConfigSnapshot whose with methods each build a new instance that replaces one part
 * and carries the other two over from the current accessors, leaving the receiver unchanged;
 * storage and JSON handling come from GsonNgSosDataset.
 */
package app.dataset;

import com.jalmetix.zachranka.core.data.model.user.User;

import app.model.Device;
import app.model.TrackingSession;

final class UserConfigSnapshotValue extends GsonNgSosDataset {

    UserConfigSnapshotValue(User user, TrackingSession settings, Device device) {
        super(user, settings, device);
    }

    @Override
    public final UserConfigSnapshot withDevice(Device device) {
        return new UserConfigSnapshotValue(user(), settings(), device);
    }

    @Override
    public final UserConfigSnapshot withSettings(TrackingSession settings) {
        return new UserConfigSnapshotValue(user(), settings, device());
    }

    @Override
    public final UserConfigSnapshot withUser(User user) {
        return new UserConfigSnapshotValue(user, settings(), device());
    }
}
