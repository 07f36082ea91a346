/*
 * Concrete UserLocationState: each with method builds a new instance that replaces one of user,
 * device or date and copies the rest from this one, leaving it unchanged; storage comes from
 * GsonRegistrationDataset.
 */
package app.dataset;

import com.jalmetix.zachranka.core.data.model.user.User;

import app.model.Device;

final class UserLocationStateValue extends GsonRegistrationDataset {

    UserLocationStateValue(User user, Device device, org.threeten.bp.LocalDateTime date) {
        super(user, device, date);
    }

    @Override
    public final UserLocationState withDate(org.threeten.bp.LocalDateTime date) {
        return new UserLocationStateValue(user(), device(), date);
    }

    @Override
    public final UserLocationState withDevice(Device device) {
        return new UserLocationStateValue(user(), device, date());
    }

    @Override
    public final UserLocationState withUser(User user) {
        return new UserLocationStateValue(user, device(), date());
    }
}
