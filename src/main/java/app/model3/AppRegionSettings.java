/*
 * Adds two static region lists on top of the region stored by AppRegionStore; newRegionList gives
 * a fresh mutable list built from the default regions.
 */
package app.model3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AppRegionSettings extends AppRegionStore {

    public static List<AppRegion> availableRegions =
            Arrays.asList(AppRegion.getDefault(), AppRegion.CZECHIA, AppRegion.LOWER_AUSTRIA,
                    AppRegion.SLOVAKIA_MOUNTAIN_RESCUE);

    public static List<AppRegion> defaultRegions =
            Collections.singletonList(AppRegion.getDefault());

    /**
     * Passes the regions through a HashSet, so duplicates are dropped and order is not kept; with
     * the single default region, the result has one element.
     */
    public static List<AppRegion> newRegionList() {
        Set<AppRegion> set = new HashSet<>();
        set.addAll(defaultRegions);
        return new ArrayList<>(set);
    }
}
