/*
 * Lists the Area2 values that area loading works through, grouped by numeric type code, plus a
 * fixed set of four default countries.
 */
package app.geofence;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rescue.regions.AustriaRegion;
import rescue.regions.AustriaScope;
import rescue.regions.Country;
import rescue.regions.CzechRegion;
import rescue.regions.SlovakRegion;
import app.search.Area2;

public class AreaCatalog {
    /**
     * Groups are appended in the fixed order 2, 1, 0, whatever the order or repeats in types; an
     * empty list gives an empty, mutable ArrayList that callers may extend.
     */
    static List<Area2> getAreasForTypes(List<Integer> types){
        List<Area2> result = new ArrayList<>();
        if(types.contains(2)) {
            result.addAll(Arrays.asList(CzechRegion.values()));
            result.addAll(Arrays.asList(SlovakRegion.values()));
            result.addAll(Arrays.asList(AustriaScope.values()));
        }

        if(types.contains(1)) {
            result.addAll(Arrays.asList(AustriaRegion.orderedRegions()));
        }

        if(types.contains(0)) {
            result.addAll(Arrays.asList(Country.values()));
        }

        return result;
    }

    static List<Area2> getDefaultAreas(){
        return Arrays.asList(
                Country.CZECHIA,
                Country.SLOVAKIA,
                Country.AUSTRIA,
                Country.HUNGARY
        );
    }
}
