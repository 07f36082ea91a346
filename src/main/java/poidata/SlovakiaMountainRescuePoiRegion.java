package poidata;

import app.poi.model.DescriptionHolder;
import rescue.regions.SlovakRegion;

/**
 * The point-of-interest regions of the Slovak mountain rescue region: its mountain rescue areas. Each constant carries the id of its region in the point-of-interest data
 * and takes its name from the matching mountain rescue area; fromId finds the constant of a region
 * id.
 */
public enum SlovakiaMountainRescuePoiRegion implements DescriptionHolder {
    /**
     * Ids 1 to 15 are the region ids of the point-of-interest data, matched by fromId rather than
     * by ordinal. Each must stay unique, because a duplicate would hide the later constant from
     * fromId.
     */
    HIGH_TATRAS(1, SlovakRegion.HIGH_TATRAS),
    PIENINY(2, SlovakRegion.PIENINY),
    WESTERN_TATRAS(3, SlovakRegion.WESTERN_TATRAS),
    LOW_TATRAS(4, SlovakRegion.LOW_TATRAS),
    GREAT_FATRA(5, SlovakRegion.GREAT_FATRA),
    LITTLE_FATRA(6, SlovakRegion.LITTLE_FATRA),
    LUCANSKA_LITTLE_FATRA(7, SlovakRegion.LUCANSKA_LITTLE_FATRA),
    MIDDLE_BESKYDY(8, SlovakRegion.MIDDLE_BESKYDY),
    SLOVAK_PARADISE(9, SlovakRegion.SLOVAK_PARADISE),
    POLONINY(10, SlovakRegion.POLONINY),
    KREMNICA_MOUNTAINS(11, SlovakRegion.KREMNICA_MOUNTAINS),
    KYSUCKE_BESKYDY(12, SlovakRegion.KYSUCKE_BESKYDY),
    KYSUCKA_VRCHOVINA(13, SlovakRegion.KYSUCKA_VRCHOVINA),
    MORAVIAN_SILESIAN_BESKYDY(14, SlovakRegion.MORAVIAN_SILESIAN_BESKYDY),
    JAVORNIKY(15, SlovakRegion.JAVORNIKY);

    private final int id;
    private final SlovakRegion area;

    SlovakiaMountainRescuePoiRegion(int id, SlovakRegion area) {
        this.id = id;
        this.area = area;
    }

    /**
     * The constant with the given region id, or null when there is no such region.
     */
    public static SlovakiaMountainRescuePoiRegion fromId(int id) {
        for (SlovakiaMountainRescuePoiRegion region : values()) {
            if (region.id == id) {
                return region;
            }
        }
        return null;
    }

    @Override
    public Integer descriptionRes() {
        // The description is taken from the rescue area, so each constant needs its matching
        // SlovakRegion entry.
        return area.description();
    }
}
