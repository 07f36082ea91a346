/*
 * Holds a user, an incident tracking session and a device as an immutable, null-free value under
 * UserConfigSnapshot, with settings() returning the incident. equals compares through the
 * accessors of any UserConfigSnapshot, so an object of another snapshot class with equal parts
 * compares equal here. hashCode and toString use the same three fields in the same order.
 */
package app.dataset;

import com.jalmetix.zachranka.core.data.model.user.User;

import app.model.Device;
import app.model.TrackingSession;

abstract class AbstractNgSosDataset extends UserConfigSnapshot {

    private final User user;

    private final TrackingSession incident;

    private final Device device;

    /**
     * The first null argument, taken in the order user, incident, device, decides the
     * NullPointerException message.
     */
    AbstractNgSosDataset(User user, TrackingSession incident, Device device) {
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
        if (o instanceof UserConfigSnapshot) {
            UserConfigSnapshot that = (UserConfigSnapshot) o;
            return (this.user.equals(that.user()))
                    && (this.incident.equals(that.settings()))
                    && (this.device.equals(that.device()));
        }
        return false;
    }

    @Override public int hashCode() {
        // Starting from 1, each field does h = (h * 1000003) ^ fieldHash. Objects that are equal
        // here therefore produce equal hashes.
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
        return "NgSosDataset{"
                + "user=" + user + ", "
                + "incident=" + incident + ", "
                + "device=" + device
                + "}";
    }

}
