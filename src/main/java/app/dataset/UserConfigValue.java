/*
 * Concrete UserConfig: each with method returns a new UserConfigValue with one part replaced and
 * the others read from this instance, which is never changed itself; the fields come from
 * GsonEmergencyDataset.
 */
package app.dataset;

import com.jalmetix.zachranka.core.data.model.user.User;

import app.model.Device;
import app.model.TrackingSession;

final class UserConfigValue extends GsonEmergencyDataset {

    UserConfigValue(User user, TrackingSession settings, Device device) {
        super(user, settings, device);
    }

    @Override
    public final UserConfig withDevice(Device device) {
        return new UserConfigValue(user(), settings(), device);
    }

    @Override
    public final UserConfig withSettings(TrackingSession settings) {
        return new UserConfigValue(user(), settings, device());
    }

    @Override
    public final UserConfig withUser(User user) {
        return new UserConfigValue(user, settings(), device());
    }
}
