/*
 * Concrete AreaInfo instantiated by create() and by the JSON adapter.
 */
package app.areas;

final class AutoValueAreaInfo extends AreaInfoAdapters {

    AutoValueAreaInfo(Integer areaId, Boolean selected) {
        super(areaId, selected);
    }

}
