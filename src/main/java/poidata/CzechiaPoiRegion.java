package poidata;

import app.poi.model.DescriptionHolder;
import rescue.regions.CzechRegion;

/**
 * The point-of-interest regions of the Czech region: its mountain rescue areas. Each constant carries the id of its region in the point-of-interest data
 * and takes its name from the matching mountain rescue area; fromId finds the constant of a region
 * id.
 */
public enum CzechiaPoiRegion implements DescriptionHolder {
    /**
     * The ids are the region ids of the point-of-interest data, not the ordinals. fromId matches
     * on them, so reordering constants is harmless but changing an id is not.
     */
    SUMAVA(1, CzechRegion.SUMAVA),
    ORE_MOUNTAINS(2, CzechRegion.ORE_MOUNTAINS),
    JIZERA_MOUNTAINS(3, CzechRegion.JIZERA_MOUNTAINS),
    GIANT_MOUNTAINS(4, CzechRegion.GIANT_MOUNTAINS),
    ORLIC_MOUNTAINS(5, CzechRegion.ORLIC_MOUNTAINS),
    JESENIKY(6, CzechRegion.JESENIKY),
    BESKYDY(7, CzechRegion.BESKYDY);

    private final int id;
    private final CzechRegion area;

    CzechiaPoiRegion(int id, CzechRegion area) {
        this.id = id;
        this.area = area;
    }

    /**
     * The constant with the given region id, or null when there is no such region.
     */
    public static CzechiaPoiRegion fromId(int id) {
        for (CzechiaPoiRegion region : values()) {
            if (region.id == id) {
                return region;
            }
        }
        return null;
    }

    @Override
    public Integer descriptionRes() {
        // The description comes from the matching rescue area, so each constant needs its
        // CzechRegion entry.
        return area.description();
    }
}
