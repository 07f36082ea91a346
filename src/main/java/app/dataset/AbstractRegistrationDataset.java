/*
 * Stores a user, a device and a date-time as an immutable value under UserLocationState, with
 * value semantics. equals accepts any UserLocationState and compares user, device and date through
 * its accessors. hashCode mixes the same three fields in the same order, so equal objects hash
 * alike. toString labels the value RegistrationDataset.
 */
package app.dataset;

import com.jalmetix.zachranka.core.data.model.user.User;

import app.model.Device;

/**
 * Holds user, device and date, all required.
 */
abstract class AbstractRegistrationDataset extends UserLocationState {

    private final User user;

    private final Device device;

    private final org.threeten.bp.LocalDateTime date;

    /**
     * Nulls are checked in the order user, device, date; a call with only date null passes the
     * first two checks and fails with "Null date".
     */
    AbstractRegistrationDataset(
            User user,
            Device device,
            org.threeten.bp.LocalDateTime date
    ) {
        if (user == null) {
            throw new NullPointerException("Null user");
        }
        this.user = user;
        if (device == null) {
            throw new NullPointerException("Null device");
        }
        this.device = device;
        if (date == null) {
            throw new NullPointerException("Null date");
        }
        this.date = date;
    }

    @Override public org.threeten.bp.LocalDateTime date() {
        return date;
    }

    @Override public Device device() {
        return device;
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UserLocationState) {
            UserLocationState that = (UserLocationState) o;
            return (this.user.equals(that.user()))
                    && (this.device.equals(that.device()))
                    && (this.date.equals(that.date()));
        }
        return false;
    }

    @Override public User user() {
        return user;
    }

    @Override public int hashCode() {
        // Each field multiplies the running value by 1000003 and XORs in its own hash, starting
        // from 1. The product wraps on int overflow, which does no harm to a hash.
        int h = 1;
        h *= 1000003;
        h ^= this.user.hashCode();
        h *= 1000003;
        h ^= this.device.hashCode();
        h *= 1000003;
        h ^= this.date.hashCode();
        return h;
    }

    @Override public String toString() {
        return "RegistrationDataset{"
                + "user=" + user + ", "
                + "device=" + device + ", "
                + "date=" + date
                + "}";
    }
}
