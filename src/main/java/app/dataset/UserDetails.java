/*
 * Immutable value grouping a user, a device, a list of areas and a region, with copy-on-change
 * with methods and a Gson adapter from UserDetailsBase; it also derives the region's configuration
 * and a notification flag for each area.
 */
package app.dataset;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.jalmetix.zachranka.core.data.model.data.intra.Area;
import com.jalmetix.zachranka.core.data.model.user.User;

import java.util.ArrayList;
import java.util.List;

import app.areas.AreaInfo;
import app.config.Configurative;
import app.model.Device;
import app.model3.AppRegion;

@AutoValue
public abstract class UserDetails {
    public abstract User user();

    public abstract Device device();

    public abstract List<Area> areas();

    public abstract AppRegion region();

    public static final UserDetails DEFAULT = create(User.DEFAULT, Device.DEFAULT, new ArrayList<>(), AppRegion.getDefault());

    public static UserDetails create(User user, Device device, List<Area> areas, AppRegion region) {
        return new UserDetailsValue(user, device, areas, region);
    }

    public abstract UserDetails withUser(User user);

    public abstract UserDetails withDevice(Device device);

    public abstract UserDetails withAreas(List<Area> areas);

    public abstract UserDetails withRegion(AppRegion region);

    /**
     * Throws NullPointerException when region() is null, which the adapter produces for JSON that
     * has no region.
     */
    public Configurative getRegionConfig(){
        return region().getConfig();
    }

    /**
     * Pairs each area id with whether the user's notificationAreas contains it, in areas() order;
     * for areas 5 and 7 with only 7 selected it yields (5,false),(7,true), and no areas yields an
     * empty list.
     */
    public List<AreaInfo> getAreaNotifications(){
        List<AreaInfo> result = new ArrayList<>();
        for(Area a:areas()){
            result.add(
                    AreaInfo.create(a.realmGet$areaId(),
                            this.user().notificationAreas().contains(a.realmGet$areaId())));
        }
        return result;
    }

    public static TypeAdapter<UserDetails> typeAdapter(Gson gson) {
        return new UserDetailsBase.UserDetailsAdapter(gson);
    }
}
