/*
 * Keeps a user, an incident tracking session and a device together as one immutable value with
 * value semantics. The constructor rejects nulls, so the accessors never return null, and equals,
 * hashCode and toString all read the same three fields. equals compares by accessor against any
 * UserConfig, so this object equals a UserConfig of another class whenever all three parts are
 * equal.
 */
package app.dataset;

import com.jalmetix.zachranka.core.data.model.user.User;

import app.model.Device;
import app.model.TrackingSession;

abstract class AbstractEmergencyDataset extends UserConfig {

    private final User user;

    private final TrackingSession incident;

    private final Device device;

    /**
     * The checks run user, incident, device in turn, so the message names the first null argument;
     * if all three are null the message is "Null user".
     */
    AbstractEmergencyDataset(
            User user,
            TrackingSession incident,
            Device device
    ) {
        if (user == null) {
            throw new NullPointerException("Null user");
        }
        this.user = user;
        if (incident == null) {
            throw new NullPointerException("Null incident");
        }
        this.incident = incident;
        if (device == null) {
            throw new NullPointerException("Null device");
        }
        this.device = device;
    }

    @Override public Device device() {
        return device;
    }

    @Override public TrackingSession settings() {
        return incident;
    }

    @Override public User user() {
        return user;
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UserConfig) {
            UserConfig that = (UserConfig) o;
            return (this.user.equals(that.user()))
                    && (this.incident.equals(that.settings()))
                    && (this.device.equals(that.device()));
        }
        return false;
    }

    @Override public int hashCode() {
        // Each field is folded in by multiplying by 1000003 and then XORing in its hash, with int
        // overflow wrapping. For example, the first step gives 1000003, and a user hash of 5 turns
        // it into 1000006. Changing the field order changes the result.
        int h = 1;
        h *= 1000003;
        h ^= this.user.hashCode();
        h *= 1000003;
        h ^= this.incident.hashCode();
        h *= 1000003;
        h ^= this.device.hashCode();
        return h;
    }

    @Override public String toString() {
        return "EmergencyDataset{"
                + "user=" + user + ", "
                + "incident=" + incident + ", "
                + "device=" + device
                + "}";
    }

}
