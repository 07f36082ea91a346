/*
 * Concrete UserDetails whose with methods each return a new instance with one part swapped and the
 * other three copied from this one's accessors; the receiver is never modified. It is also what
 * the Gson adapter in UserDetailsBase creates when reading.
 */
package app.dataset;

import com.jalmetix.zachranka.core.data.model.data.intra.Area;
import com.jalmetix.zachranka.core.data.model.user.User;

import java.util.List;

import app.model.Device;
import app.model3.AppRegion;

final class UserDetailsValue extends UserDetailsBase {

    UserDetailsValue(User user, Device device, List<Area> areas, AppRegion region) {
        super(user, device, areas, region);
    }

    @Override
    public final UserDetails withAreas(List<Area> areas) {
        return new UserDetailsValue(user(), device(), areas, region());
    }

    @Override
    public final UserDetails withDevice(Device device) {
        return new UserDetailsValue(user(), device, areas(), region());
    }

    @Override
    public final UserDetails withRegion(AppRegion region) {
        return new UserDetailsValue(user(), device(), areas(), region);
    }

    @Override
    public final UserDetails withUser(User user) {
        return new UserDetailsValue(user, device(), areas(), region());
    }
}
