package app.geometry;

import com.jalmetix.common.location.LatLng;

/**
 * Spherical distance on the app's own LatLng; the work is done by the maps utility library.
 */
public final class SphericalUtil {

    private SphericalUtil() {
    }

    /**
     * Distance in meters.
     */
    public static double computeDistanceBetween(LatLng from, LatLng to) {
        return com.google.maps.android.SphericalUtil.computeDistanceBetween(PolyUtil.toMaps(from), PolyUtil.toMaps(to));
    }
}
