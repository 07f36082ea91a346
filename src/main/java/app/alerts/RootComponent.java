package app.alerts;

import com.jalmetix.zachranka.core.data.model.data.intra.Area;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import app.model3.AppRegion;
import app.realm2.IntraRealmSource;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Reads the alert areas stored per region in the intra Realm. The areas returned are unmanaged
 * copies tagged with their region, so they stay usable after the Realm is closed.
 */
@Singleton
public class RootComponent {

    private final IntraRealmSource realmSource;
    private final AppData userStore;

    @Inject
    public RootComponent(IntraRealmSource realmSource, AppData userStore) {
        this.realmSource = realmSource;
        this.userStore = userStore;
    }

    /**
     * The area with the id, or null when the region holds none (or cannot be opened).
     */
    public Area getArea(int areaId, AppRegion region) {
        Realm realm = null;
        try {
            realm = realmSource.createRealm(region);
            Area area = realm.where(Area.class).equalTo("areaId", areaId).findFirst();
            // An unmanaged copy tagged with its region, so it outlives the Realm.
            return area != null ? realm.copyFromRealm(area).withStore(region) : null;
        } catch (Throwable throwable) {
            // Any failure to open or read the region counts as no such area.
            return null;
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Every area of the region, or an empty list when the region cannot be opened.
     */
    public List<Area> getAreas(AppRegion region) {
        Realm realm = null;
        try {
            realm = realmSource.createRealm(region);
            RealmResults<Area> results = realm.where(Area.class).findAll();
            List<Area> areas = new ArrayList<>();
            for (Area area : realm.copyFromRealm(results)) {
                areas.add(area.withStore(region));
            }
            return areas;
        } catch (Throwable throwable) {
            return Collections.emptyList();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * The areas the user gets alerts for, as the region holds them; ids the region does not hold
     * are left out.
     */
    public List<Area> getScopesFor(AppRegion region) {
        // Ids come from the user's stored notification areas.
        Set<Integer> areaIds = userStore.getUser().notificationAreas();
        List<Area> scopes = new ArrayList<>();
        // Each id opens and closes the region's Realm on its own.
        for (Integer areaId : areaIds) {
            Area area = getArea(areaId, region);
            if (area != null) {
                scopes.add(area);
            }
        }
        return scopes;
    }
}
