/*
 * Bundles a user, a device, a list of areas and an app region as one value under UserDetails. All
 * four are required non-null. equals, hashCode and toString use them in the order user, device,
 * areas, region, and equals accepts any UserDetails, comparing through its accessors.
 */
package app.dataset;

import com.jalmetix.zachranka.core.data.model.data.intra.Area;
import com.jalmetix.zachranka.core.data.model.user.User;

import java.util.List;

import app.model.Device;
import app.model3.AppRegion;

abstract class AbstractUserDetailsDataset extends UserDetails {

    private final User user;

    private final Device device;

    /**
     * The list reference is kept as passed, not copied. If the caller changes the list through its
     * own reference, the change shows in areas(), equals and hashCode.
     */
    private final List<Area> areas;

    private final AppRegion region;

    /**
     * Only null is rejected, so an empty areas list is accepted. Checks run user, device, areas,
     * region, and the first null argument names the message.
     */
    AbstractUserDetailsDataset(User user, Device device, List<Area> areas, AppRegion region) {
        if (user == null) {
            throw new NullPointerException("Null user");
        }
        this.user = user;
        if (device == null) {
            throw new NullPointerException("Null device");
        }
        this.device = device;
        if (areas == null) {
            throw new NullPointerException("Null areas");
        }
        this.areas = areas;
        if (region == null) {
            throw new NullPointerException("Null region");
        }
        this.region = region;
    }

    @Override public List<Area> areas() {
        return areas;
    }

    @Override public Device device() {
        return device;
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // areas are compared with List.equals, which is order-sensitive, so a list [A, B] does not
        // equal [B, A].
        if (o instanceof UserDetails) {
            UserDetails that = (UserDetails) o;
            return (this.user.equals(that.user()))
                    && (this.device.equals(that.device()))
                    && (this.areas.equals(that.areas()))
                    && (this.region.equals(that.region()));
        }
        return false;
    }

    @Override public AppRegion region() {
        return region;
    }

    @Override public User user() {
        return user;
    }

    @Override public int hashCode() {
        // The four field hashes are mixed as in the other datasets. areas contributes
        // List.hashCode, which also depends on element order.
        int h = 1;
        h *= 1000003;
        h ^= this.user.hashCode();
        h *= 1000003;
        h ^= this.device.hashCode();
        h *= 1000003;
        h ^= this.areas.hashCode();
        h *= 1000003;
        h ^= this.region.hashCode();
        return h;
    }

    @Override public String toString() {
        return "UserDetailsDataset{"
                + "user=" + user + ", "
                + "device=" + device + ", "
                + "areas=" + areas + ", "
                + "region=" + region
                + "}";
    }
}
