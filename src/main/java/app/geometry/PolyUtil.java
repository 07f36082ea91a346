/*
 * Adapts the point-in-polygon and point-on-path tests to the app's LatLng. Each call converts the
 * query point and the whole list through LatLngMapper, then delegates to the maps utility
 * library's PolyUtil with the geodesic flag unchanged.
 */
package app.geometry;

import com.jalmetix.common.location.LatLng;

import java.util.ArrayList;
import java.util.List;

import location2.LatLngMapper;

/**
 * Polygon and path tests on the app's own LatLng; the work is done by the maps utility library.
 */
public final class PolyUtil {

    private PolyUtil() {
    }

    public static boolean containsLocation(LatLng point, List<LatLng> polygon, boolean geodesic) {
        return com.google.maps.android.PolyUtil.containsLocation(LatLngMapper.toGoogleLatLng(point), toMaps(polygon), geodesic);
    }

    public static boolean isLocationOnPath(LatLng point, List<LatLng> polyline, boolean geodesic) {
        return com.google.maps.android.PolyUtil.isLocationOnPath(LatLngMapper.toGoogleLatLng(point), toMaps(polyline), geodesic);
    }

    /**
     * Builds a new list on every call, so the cost grows with the list length. The list is
     * presized to the input size.
     */
    static List<com.google.android.gms.maps.model.LatLng> toMaps(List<LatLng> latLngs) {
        List<com.google.android.gms.maps.model.LatLng> result = new ArrayList<>(latLngs.size());
        for (LatLng latLng : latLngs) {
            result.add(LatLngMapper.toGoogleLatLng(latLng));
        }
        return result;
    }
}
