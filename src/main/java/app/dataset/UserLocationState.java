/*
 * Immutable value of a date, a device and a user with copy-on-change with methods; it always
 * reports the unrestricted configuration and converts to JSON through the adapter nested in
 * GsonRegistrationDataset.
 */
package app.dataset;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.jalmetix.zachranka.core.data.model.user.User;

import app.config.Configurative;
import app.config.ConfigurativeRules;
import app.model.Device;

@AutoValue
public abstract class UserLocationState {

    public abstract org.threeten.bp.LocalDateTime date();

    public abstract Device device();

    public abstract User user();

    /**
     * Shared default built once at class load, using org.threeten.bp.LocalDateTime.MIN as the date; derive changes
     * through the with methods.
     */
    public static final UserLocationState DEFAULT = create(User.DEFAULT, Device.DEFAULT, org.threeten.bp.LocalDateTime.MIN);

    /**
     * The third argument, named location, becomes date(); parameters come in user, device, date
     * order, unlike the accessor order.
     */
    public static UserLocationState create(User user, Device device, org.threeten.bp.LocalDateTime location) {
        return new UserLocationStateValue(user, device, location);
    }

    public abstract UserLocationState withDate(org.threeten.bp.LocalDateTime date);

    public abstract UserLocationState withDevice(Device device);

    public abstract UserLocationState withUser(User user);

    /**
     * Ignores every field of this state; each instance returns the same
     * ConfigurativeRules.unrestrictedConfiguration.
     */
    public Configurative getConfig() {
        return ConfigurativeRules.unrestrictedConfiguration;
    }

    public static TypeAdapter<UserLocationState> typeAdapter(Gson gson) {
        return new GsonRegistrationDataset.RegistrationDatasetTypeAdapter(gson);
    }
}
