package poi;

import app.model3.AppRegion;
import app.poi.model.PoiItem;
import hu.mentok.eletmento.R;

/**
 * The point-of-interest categories of the Lower Austrian region (its locator opens the defibrillators directly). Each constant carries the id of its category in the
 * region's point-of-interest data and the title shown for it; fromId finds the constant of a
 * category id.
 */
public enum PoiCategory implements PoiItem {
    /**
     * The only category of this region, so fromId returns null for every id but 1. The last value
     * marks it as a defibrillator category.
     */
    AED(1, R.string.h3_locator_aed, true);

    private final int id;
    private final int titleRes;
    private final boolean aedAvailable;

    PoiCategory(int id, int titleRes, boolean aedAvailable) {
        this.id = id;
        this.titleRes = titleRes;
        this.aedAvailable = aedAvailable;
    }

    /**
     * The constant with the given category id, or null when the region has no such category.
     */
    public static PoiCategory fromId(int id) {
        for (PoiCategory category : values()) {
            if (category.id == id) {
                return category;
            }
        }
        return null;
    }

    @Override
    public AppRegion getCategory() {
        // The same for every constant: all of them belong to Lower Austria.
        return AppRegion.LOWER_AUSTRIA;
    }

    @Override
    public Integer getTitleRes() {
        return titleRes;
    }

    @Override
    public String getName() {
        // The constant's name, e.g. "AED", so renaming the constant changes it.
        return name();
    }

    /**
     * No own marker icon; the map draws its default marker.
     */
    @Override
    public Integer getIconRes() {
        return null;
    }

    @Override
    public boolean isAedAvailable() {
        return aedAvailable;
    }

    @Override
    public int getId() {
        return id;
    }
}
