package app.dataset;

import com.jalmetix.zachranka.core.data.model.user.User;

import app.model.Device;

/**
 * Immutable value: each with method returns a new instance with one field swapped and the rest
 * carried over.
 */
final class UserLocationStateValue extends GsonRegistrationDataset {

    UserLocationStateValue(User user, Device device, org.threeten.bp.LocalDateTime location) {
        super(user, device, location);
    }

    @Override
    public final UserLocationState withLocation(org.threeten.bp.LocalDateTime location) {
        return new UserLocationStateValue(user(), device(), location);
    }

    @Override
    public final UserLocationState withDevice(Device device) {
        return new UserLocationStateValue(user(), device, location());
    }

    @Override
    public final UserLocationState withUser(User user) {
        return new UserLocationStateValue(user, device(), location());
    }
}
