/*
 * Reads and writes the current AppRegion in AppPreferences under one fixed key. The store field
 * must be injected first, or either method throws a NullPointerException.
 */
package app.model3;

import preferences.AppPreferences;

public class AppRegionStore {
    AppPreferences store;

    public AppRegion getAppRegion() {
        return store.get("com.jalmetix.zachranka.hu.locator.poiAppRegion", AppRegion.getDefault());
    }

    public void setAppRegion(AppRegion appRegion) {
        store.put("com.jalmetix.zachranka.hu.locator.poiAppRegion", appRegion);
    }

}
