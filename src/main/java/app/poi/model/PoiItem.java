/*
 * Read-only POI data: region, boxed title and icon ids, name, id.
 */
package app.poi.model;

import app.model3.AppRegion;

public interface PoiItem {

    AppRegion getCategory();

    Integer getTitleRes();

    String getName();

    Integer getIconRes();

    boolean isAedAvailable();
    int getId();
}
