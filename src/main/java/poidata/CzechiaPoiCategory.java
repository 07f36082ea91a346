package poidata;

import app.model3.AppRegion;
import app.poi.model.PoiItem;
import hu.mentok.eletmento.R;

/**
 * The point-of-interest categories of the Czech region. Each constant carries the id of its category in the
 * region's point-of-interest data and the title shown for it; fromId finds the constant of a
 * category id.
 */
public enum CzechiaPoiCategory implements PoiItem {
    /**
     * fromId returns the first constant with a matching id, so ids must stay unique. Only AED is
     * marked as a defibrillator category.
     */
    AED(1, R.string.h3_locator_aed, true),
    HOSPITAL(2, R.string.h3_locator_hospitals, false),
    PHARMACY(3, R.string.h3_locator_chemistsemergency, false),
    DENTIST(4, R.string.h3_locator_dentistsemergency, false),
    MOUNTAIN_RESCUE(5, R.string.h3_locator_mountainrescue, false),
    REGIONAL_EMERGENCY_DEPARTMENT(6, R.string.h3_locator_regionalemergencydepartments, false),
    WATER_RESCUE(7, R.string.h3_locator_waterrescue, false);

    private final int id;
    private final int titleRes;
    private final boolean aedAvailable;

    CzechiaPoiCategory(int id, int titleRes, boolean aedAvailable) {
        this.id = id;
        this.titleRes = titleRes;
        this.aedAvailable = aedAvailable;
    }

    /**
     * The constant with the given category id, or null when the region has no such category.
     */
    public static CzechiaPoiCategory fromId(int id) {
        // A linear scan over the seven constants; the first one with a matching id wins.
        for (CzechiaPoiCategory category : values()) {
            if (category.id == id) {
                return category;
            }
        }
        return null;
    }

    @Override
    public AppRegion getCategory() {
        // The same for every constant: all of them belong to the Czech region.
        return AppRegion.CZECHIA;
    }

    @Override
    public Integer getTitleRes() {
        return titleRes;
    }

    @Override
    public String getName() {
        // The constant's name, e.g. "HOSPITAL", so renaming the constant changes it.
        return name();
    }

    /**
     * No own marker icon; the map draws its default marker.
     */
    @Override
    public Integer getIconRes() {
        // Null for every category, so the map uses its default marker throughout.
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
